/*
 * Gathers candidate wells into one combination and caches its totals. process(maxNum) recomputes
 * total yield, summed distance, well count, a ';'-joined code string and the shortfall maxNum
 * minus yield. compareTo reads only these cached values, so process must run after the last add
 * and before sorting, or stale or zero totals are compared. process never reads uncheckedList.
 */
package synovex.algorithm.extension.model;

import java.util.ArrayList;
import java.util.List;

public class WellCombination implements Comparable<Object> {
	private List<WellRank> uncheckedList;
	private List<WellRank> list;
	private double distance;
	private double num;
	private double deviation;
	private String code;
	private String wells;
	private int wellNum;

	public WellCombination() {
		this.uncheckedList = new ArrayList<WellRank>();
		this.list = new ArrayList<WellRank>();
		this.distance = 0;
		this.num = 0;
		this.deviation = 0;
		this.code = "";
		this.wells = "";
		this.wellNum = 0;
	}

	public List<WellRank> getList() {
		return list;
	}

	public double getDistance() {
		return distance;
	}

	public double getNum() {
		return num;
	}

	public double getDeviation() {
		return deviation;
	}

	public boolean add(WellRank e) {
		return list.add(e);
	}

	public boolean addUncheckedList(WellRank e) {
		return uncheckedList.add(e);
	}

	public void process(double maxNum) {
		this.num = 0;
		this.distance = 0;
		this.wellNum = list.size();
		StringBuffer sb = new StringBuffer();
		for (WellRank entity : list) {
			this.num += entity.getYield();
			this.distance += entity.getDistance();
			sb.append(entity.getCode()).append(";");
		}
		this.wells = sb.toString();
		// For maxNum 100 and yields 40 and 35, num is 75 and deviation is 25; an overfull
		// combination gets a negative deviation.
		this.deviation = maxNum - num;
	}

	@Override
	public int compareTo(Object o) {
		WellCombination compareEntity = (WellCombination) o;
		double r = this.deviation - compareEntity.deviation;
		// A smaller deviation sorts first. On a tie, more wells sort first because the subtraction
		// is reversed; with counts 3 and 2, 2 - 3 = -1 puts this one first. A remaining tie is
		// broken by the shorter summed distance.
		r = (r == 0 ? compareEntity.wellNum - this.wellNum : r);
		r = (r == 0 ? this.distance - compareEntity.distance : r);
		return r > 0 ? 1 : (r == 0 ? 0 : -1);
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "WellCombination [distance=" + distance + ", num=" + num + ", deviation=" + deviation + ", code=" + code + ", wells=" + wells + ", wellNum=" + wellNum + "]";
	}

	public List<WellRank> getUncheckedList() {
		return uncheckedList;
	}

	public String getWells() {
		return wells;
	}

	public int getWellNum() {
		return wellNum;
	}
}
