/*
 * Mutable node record holding a name, coordinates, a type code and a region number.
 */
package synovex.util;

public class Point {
	public String name;

	public double x;         // X坐标值

	public double y;         // Y坐标值

	public double z;

	public int type;         //节点类型

	public int regionNum;  //子区域中心编号
	
}
