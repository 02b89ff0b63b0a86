/*
 * Pairs a group with a distance so candidate groups can be sorted nearest first; the code and
 * position come from the wrapped group.
 */
package synovex.algorithm.extension.model;

/**
 * 气井到某一阀组的距离，按距离升序排列
 */
public class DistanceRank implements Comparable<Object> {
	private Group entity;
	private double distance;

	public DistanceRank(Group entity) {
		this.entity = entity;
		// The distance is 0 until setDistance is called, so it must be set before sorting.
		this.distance = 0;
	}

	@Override
	public int compareTo(Object o) {
		// The result is the sign of the difference, e.g. 3.5 against 2 gives 1.
		double r = this.distance - ((DistanceRank) o).distance;
//		升序
		return r > 0 ? 1 : (r == 0 ? 0 : -1);
	}

	public String getCode() {
		return entity.getCode();
	}

	public double getStationX() {
		return entity.getStationX();
	}

	public double getStationY() {
		return entity.getStationY();
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}
}
