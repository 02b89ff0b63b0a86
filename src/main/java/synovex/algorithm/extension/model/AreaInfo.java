/*
 * Holds one block of new wells: its number, output bounds, coordinate bounds, a well string and
 * counts, plus a live list of its wells. Blocks sort by block number.
 */
package synovex.algorithm.extension.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 新井区块：区块内的新井及其产量、坐标范围，按区块号升序排列
 */
public class AreaInfo implements Comparable<Object> {
	private int areaName;
	private double qMax;
	private double qMin;
	private double xMax;
	private double xMin;
	private double yMax;
	private double yMin;
	private String wells;
	private int wellNum;
	private int groupNum;		//需新建的阀组数
	/**
	 * There is no setter; callers fill the block through the list returned by getList.
	 */
	private List<NewWell> list = new ArrayList<NewWell>();

	@Override
	public int compareTo(Object o) {
		// Integer.compare avoids the overflow a plain subtraction could hit. Any argument that is
		// not an AreaInfo makes the cast throw ClassCastException.
		return Integer.compare(this.areaName, ((AreaInfo) o).areaName);
	}

	public void addGroupNum(int num) {
		// Adds to the running count rather than replacing it; setGroupNum overwrites it.
		this.groupNum += num;
	}

	public int getAreaName() {
		return areaName;
	}

	public void setAreaName(int areaName) {
		this.areaName = areaName;
	}

	public double getqMax() {
		return qMax;
	}

	public void setqMax(double qMax) {
		this.qMax = qMax;
	}

	public double getqMin() {
		return qMin;
	}

	public void setqMin(double qMin) {
		this.qMin = qMin;
	}

	public double getxMax() {
		return xMax;
	}

	public void setxMax(double xMax) {
		this.xMax = xMax;
	}

	public double getxMin() {
		return xMin;
	}

	public void setxMin(double xMin) {
		this.xMin = xMin;
	}

	public double getyMax() {
		return yMax;
	}

	public void setyMax(double yMax) {
		this.yMax = yMax;
	}

	public double getyMin() {
		return yMin;
	}

	public void setyMin(double yMin) {
		this.yMin = yMin;
	}

	public String getWells() {
		return wells;
	}

	public void setWells(String wells) {
		this.wells = wells;
	}

	public int getWellNum() {
		return wellNum;
	}

	public void setWellNum(int wellNum) {
		this.wellNum = wellNum;
	}

	public int getGroupNum() {
		return groupNum;
	}

	public void setGroupNum(int groupNum) {
		this.groupNum = groupNum;
	}

	public List<NewWell> getList() {
		return list;
	}
}
