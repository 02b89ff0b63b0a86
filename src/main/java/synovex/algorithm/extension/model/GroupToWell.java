/*
 * Wraps an existing well group together with the new wells assigned to it. Counts and yields are
 * reported as the group's own figures plus totals over the added wells, and location and distance
 * are passed through to the group. process() fills in each added well's distance to the group's
 * station point, and compareTo orders groups by combined yield, ascending.
 */
package synovex.algorithm.extension.model;

import java.util.ArrayList;
import java.util.List;

public class GroupToWell implements Comparable<Object> {
	private Group entity;
	/**
	 * Starts empty; setList replaces it, and every count, yield and list method reads whichever
	 * list is current.
	 */
	private List<WellRank> list;

	public GroupToWell(Group group) {
		this.list = new ArrayList<WellRank>();
		entity = group;
	}

	public String getGroupCode() {
		return entity.getCode();
	}

//	各组合对二维平面约束点的x方向坐标（普通的x坐标值）
	public double getGroupStationX() {
		return entity.getStationX();
	}

//	各组合对二维平面约束点的y方向坐标（普通的y坐标值）
	public double getGroupStationY() {
		return entity.getStationY();
	}

//	项目数量（老井井组数量+新井区各井数量）
	public int getAllWellNum() {
		return entity.getWellNum()+list.size();
	}

//	老井井组数量
	public int getOldWellNum() {
		return entity.getWellNum();
	}

//	新井区各井数量
	public int getNewWellNum() {
		return list.size();
	}

//	气产量（老井井组产量+新井区各井产量）
	public double getAllNum() {
		return entity.getNum()+getNewNum();
	}

//	老井井组年度平均日产气量
	public double getOldNum() {
		return entity.getNum();
	}

//	新井区各井年度平均日产气量
	public double getNewNum() {
		// With an empty list this returns 0, so getAllNum equals getOldNum; for group 10 and wells
		// yielding 2 and 3, getAllNum gives 15.
		double newNum = 0;
		for (WellRank wr : this.list) {
			newNum += wr.getYield();
		}
		return newNum;
	}

	public int getStatus() {
		return this.entity.getStatus();
	}

	public List<WellRank> getList() {
		return list;
	}

	public void setList(List<WellRank> list) {
		this.list = list;
	}

	public boolean add(WellRank e) {
		return list.add(e);
	}

	public Group getEntity() {
		return entity;
	}

	public void setEntity(Group entity) {
		this.entity = entity;
	}

	public double getDistance() {
		return entity.getDistance();
	}

	public void setDistance(double distance) {
		entity.setDistance(distance);
	}

	@Override
	public int compareTo(Object o) {
		// Casts without checking, so comparing with any other type throws ClassCastException;
		// totals 12 versus 15 give -3, which returns -1.
		double r = this.getAllNum() - ((GroupToWell) o).getAllNum();
		// 升序
		return r > 0 ? 1 : (r == 0 ? 0 : -1);
	}

	public String getListStr() {
		StringBuffer sb = new StringBuffer();
		String wells = entity.getWells();
		sb.append(wells);
		// Adds a separator only when the group's string is non-blank and lacks a trailing ';';
		// "A;B" plus new well C yields "A;B;C;".
		if (wells.trim().length() > 0 && wells.charAt(wells.length() - 1) != ';') {
			sb.append(";");
		}
		for (WellRank wr : list) {
			sb.append(wr.getCode()).append(";");
		}
		return sb.toString();
	}

	public void process() {
		for (WellRank wr : list) {
			// Plain Euclidean distance: the station (0,0) and a well at (3,4) give 5; run this
			// before sorting the wells by distance.
			double l = Math.sqrt(Math.pow(entity.getStationX() - wr.getStationX(), 2) + Math.pow(entity.getStationY() - wr.getStationY(), 2));
			wr.setDistance(l);
		}
	}
}
