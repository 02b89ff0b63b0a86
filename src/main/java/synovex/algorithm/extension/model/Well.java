/*
 * Holds the fields that new and old wells share. They are protected with getters only, so only
 * subclasses or classes in this package assign them.
 */
package synovex.algorithm.extension.model;

/**
 * 气井：新井与老井的共同部分
 */
public class Well {
	protected String code;
	protected double stationX;
	protected double stationY;
	protected double yield;		//年度平均日产气量
	protected int areaName;		//区块号（新井）
	protected int status;		//开发状态（老井）

	public String getCode() {
		return code;
	}

	public double getStationX() {
		return stationX;
	}

	public double getStationY() {
		return stationY;
	}

	public double getYield() {
		return yield;
	}

	public int getStatus() {
		return status;
	}

	public int getAreaName() {
		return areaName;
	}
}
