/*
 * Holds a valve group, old or newly built, with its position, volume, status and the wells
 * attached to it. Identity is its position alone.
 */
package synovex.algorithm.extension.model;

/**
 * 阀组：老阀组或新建阀组
 */
public class Group {
	private String code;
	private double stationX;
	private double stationY;
	private double num;			//集气量
	private int status;			//开发状态，1为已建成
	private int wellNum;		//连接气井数量
	private String wells;		//连接的气井，以;分隔
	private double distance;

	public Group() {
		// Starts with no wells and status 0, meaning not yet built.
		this.wells = "";
		this.status = 0;
	}

	/**
	 * 由老井区井组表的一行创建：阀组编号、坐标X、坐标Y、集气量、开发状态、连接气井数量、连接的气井
	 */
	public Group(Object[] array) {
		this.code = (String) array[0];
		// Columns 1 to 3 must hold Double values, since the cast unboxes them.
		this.stationX = (double) array[1];
		this.stationY = (double) array[2];
		this.num = (double) array[3];
		// Status and well count arrive as Double and are truncated to int, e.g. 1.0 becomes 1.
		this.status = ((Double) array[4]).intValue();
		this.wellNum = ((Double) array[5]).intValue();
		// A null in the last column throws NullPointerException here.
		this.wells = array[6].toString();
	}

	/**
	 * 位于同一坐标的阀组视为同一个
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Group)) {
			return false;
		}
		Group g = (Group) o;
		// The code, volume and wells play no part, so two rows at the same position compare equal.
		return stationX == g.stationX && stationY == g.stationY;
	}

	@Override
	public int hashCode() {
		// Built from the same two coordinates that equals compares, keeping the two consistent.
		return 31 * Double.hashCode(stationX) + Double.hashCode(stationY);
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public double getStationX() {
		return stationX;
	}

	public void setStationX(double stationX) {
		this.stationX = stationX;
	}

	public double getStationY() {
		return stationY;
	}

	public void setStationY(double stationY) {
		this.stationY = stationY;
	}

	public double getNum() {
		return num;
	}

	public void setNum(double num) {
		this.num = num;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getWellNum() {
		return wellNum;
	}

	public void setWellNum(int wellNum) {
		this.wellNum = wellNum;
	}

	public String getWells() {
		return wells;
	}

	public void setWells(String wells) {
		this.wells = wells;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}
}
