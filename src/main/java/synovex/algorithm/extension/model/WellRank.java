/*
 * Pairs a well with a distance and passes code, location, yield, status and area through to it.
 * compareTo sorts ascending by distance, so a sorted list puts the nearest well first.
 */
package synovex.algorithm.extension.model;

public class WellRank implements Comparable<Object> {
	private Well entity;
	private double distance;

	public WellRank() {
		this.distance = 0;
	}

	/**
	 * Takes only the wrapped well; distance starts at 0 until something such as
	 * GroupToWell.process sets it.
	 */
	public WellRank(WellToGroup entity) {
		this.entity = entity.getEntity();		
		this.distance = 0;
	}

	public WellRank(Well entity, double distance) {
		this.entity = entity;
		this.distance = distance;
	}

	public String getCode() {
		return entity.code;
	}

	@Override
	public int compareTo(Object o) {
		double r = this.distance - ((WellRank) o).distance;
//		升序
		return r > 0 ? 1 : (r == 0 ? 0 : -1);
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public Well getEntity() {
		return entity;
	}

	public void setEntity(Well entity) {
		this.entity = entity;
	}

	public double getStationX() {
		return entity.getStationX();
	}

	public double getStationY() {
		return entity.getStationY();
	}

	public double getYield() {
		return entity.getYield();
	}

	public int getStatus() {
		return entity.getStatus();
	}

	public int getAreaName() {
		return entity.getAreaName();
	}

}
