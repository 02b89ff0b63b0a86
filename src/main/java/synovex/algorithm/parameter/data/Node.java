/*
 * Holds one pipe-network node with its name, three coordinates, flow and pressure. It is a plain
 * mutable record with no checks on any value.
 */
package synovex.algorithm.parameter.data;

/**
 * 管网节点：井、阀组、集气站或中央处理厂
 */
public class Node {
	private String name;
	private double xcoord;
	private double ycoord;
	/**
	 * Height coordinate, kept alongside the planar x and y.
	 */
	private double zcoord;
	private double flow;			//流量 m^3/d
	private double pressure;		//压力 MPa

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getXcoord() {
		return xcoord;
	}

	public void setXcoord(double xcoord) {
		this.xcoord = xcoord;
	}

	public double getYcoord() {
		return ycoord;
	}

	public void setYcoord(double ycoord) {
		this.ycoord = ycoord;
	}

	public double getZcoord() {
		return zcoord;
	}

	public void setZcoord(double zcoord) {
		this.zcoord = zcoord;
	}

	public double getFlow() {
		return flow;
	}

	public void setFlow(double flow) {
		this.flow = flow;
	}

	public double getPressure() {
		return pressure;
	}

	public void setPressure(double pressure) {
		this.pressure = pressure;
	}
}
