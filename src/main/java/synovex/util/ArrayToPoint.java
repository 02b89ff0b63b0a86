/*
 * Turns rows of coordinates into Point objects that carry a type code. Each point gets the x and y
 * from its row, a single-space name and region number 0. Some overloads return a new list and
 * others append to a list the caller supplies.
 */
package synovex.util;

import java.util.ArrayList;

public class ArrayToPoint {
	
	//将double[][] a 矩阵内的坐标全部定义为
	//type 类型
	public static ArrayList<Point> type(double[][] a,int type){
		ArrayList<Point> nodeSet=new ArrayList<Point>();
		for(int i=0;i<a.length;i++){
			Point node=new Point();
			node.name=" ";
			node.x=a[i][0];
			node.y=a[i][1];
			node.regionNum=0;
			node.type=type;
			nodeSet.add(node);
		}
		return nodeSet;
	}
	
	
	//将double[][] a 矩阵内的坐标全部定义为
	//typeA 类型，将double[][] b 矩阵内的坐标全部定义为
	//typeB 类型
	public static ArrayList<Point> type(
			double[][] a,int typeA,double[][] b,int typeB){
		// All points from a come before all points from b, so a's points take list positions 0 to
		// a.length-1.
		ArrayList<Point> nodeSet=new ArrayList<Point>();
		for(int i=0;i<a.length;i++){
			Point node=new Point();
			node.name=" ";
			node.x=a[i][0];
			node.y=a[i][1];
			node.regionNum=0;
			node.type=typeA;
			nodeSet.add(node);
		}
		for(int i=0;i<b.length;i++){
			Point node=new Point();
			node.name=" ";
			node.x=b[i][0];
			node.y=b[i][1];
			node.regionNum=0;
			node.type=typeB;
			nodeSet.add(node);
		}
		return nodeSet;
	}
	
	
	
	//将double[][] a 矩阵内的坐标全部定义为
	//typeA 类型，并添加到nodeSet的尾部
	public static void type(ArrayList<Point> nodeSet,double[][] a,int typeA){
		for(int i=0;i<a.length;i++){
			Point node=new Point();
			node.name=" ";
			node.x=a[i][0];
			node.y=a[i][1];
			node.regionNum=0;
			node.type=typeA;
			nodeSet.add(node);
		}
	}
	
	
	
	//将double[][] a 矩阵内的点分为2类，类型
	//typeA，与类型typeB，并添加到nodeSet的尾部
	public static void addPoint(ArrayList<Point> nodeSet
			,double[][] a,int typeA,int typeB){
		// Every row except the last gets typeA, and the last row gets typeB. Three rows give
		// typeA, typeA, typeB. An empty array throws when the last row is read.
		for(int i=0;i<a.length-1;i++){
			Point node=new Point();
			node.name=" ";
			node.x=a[i][0];
			node.y=a[i][1];
			node.regionNum=0;
			node.type=typeA;
			nodeSet.add(node);
		}
		Point node=new Point();
		node.name=" ";
		node.x=a[a.length-1][0];
		node.y=a[a.length-1][1];
		node.regionNum=0;
		node.type=typeB;
		nodeSet.add(node);
	}
	
}
