/*
 * Builds the routing stage from a set of center networks and an obstacle layer read through JXL.
 * The constructor calls run, which gathers every center coordinate, flags each obstacle that
 * contains any of them, and adds each obstacle outline as a closed ring of nodes and edges. It
 * then builds one RouteMode for each center edge, adds its path to the shared node and edge lists,
 * and writes each center's path lengths back into its CenterMode. The RouteMode array is ready
 * only after the two-argument constructor has run.
 */
package synovex.subproblems;

import synovex.IO.JXL;
import synovex.algorithm.graphtheory.IsPointInPolygon;
import synovex.util.Point;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class RouteStage {
	private RouteMode[] routeMode;
	/**
	 * Every node added so far, in order of addition; the indices stored in allPipe point into this
	 * list.
	 */
	private ArrayList<Point> allNode=new ArrayList<Point>();
	/**
	 * Each entry holds two indices into allNode, shifted by addNodeAndPipe from a block's local
	 * numbering to the shared numbering.
	 */
	private ArrayList<int[]> allPipe=new ArrayList<int[]>();
	
	public RouteStage(){}
	
	public RouteStage(JXL jxl,ArrayList<CenterMode> all_CenterMode)throws FileNotFoundException, IOException{
		run(jxl, all_CenterMode);
	}
	
	private void run(JXL jxl, ArrayList<CenterMode> all_CenterMode)throws FileNotFoundException, IOException{
		//收集所有中心的节点
		int nodeNum=0;
		int pipeNum=0;
		ArrayList<double[]> cc=new ArrayList<double[]>();//所有中心
		for(int i=0;i<all_CenterMode.size();i++){
			for(int j=0;j<all_CenterMode.get(i).getAllCoordinate().length;j++){
				//收集所有中心的节点位置
				double a[]=new double[2];
				a[0]=all_CenterMode.get(i).getAllCoordinate()[j][0];
				a[1]=all_CenterMode.get(i).getAllCoordinate()[j][1];
				cc.add(a);
			}
			//收集所有的路线
			pipeNum=pipeNum+all_CenterMode.get(i).getPipeStartEnd().length;
		}
		
		//收集所有中心点
		nodeNum=cc.size();
		double[][] coordinate=new double[nodeNum][2];
		for(int i=0;i<nodeNum;i++){
			coordinate[i][0]=cc.get(i)[0];
			coordinate[i][1]=cc.get(i)[1];
		}
		
		//判断中心点是否在阻碍内
		IsPointInPolygon isPointInP=new IsPointInPolygon(jxl.getObstacle(), coordinate);
		// An obstacle gets attrib 1 as soon as any center point has position value 1 for it; the
		// inner break skips the remaining points once one is found.
		for(int i=0;i<jxl.getObstacle().length;i++){
			for(int j=0;j<coordinate.length;j++){
				if(isPointInP.pointPosition[i][j]==1){
					jxl.getObstacle()[i].attrib=1;
					break;
				}
			}
		}
		
		//收集所有阻碍点
		for(int i=0;i<jxl.getObject_Record_Num();i++){
			double[][] c=new double[jxl.getObstacle()[i].Object_coord_num][2];
			int[][] pipe=new int[jxl.getObstacle()[i].Object_coord_num][2];
			for(int j=0;j<c.length;j++){
				c[j][0]=jxl.getObstacle()[i].sx[j];
				c[j][1]=jxl.getObstacle()[i].sy[j];
				// The last vertex connects back to vertex 0 to close the ring, so 4 vertices give
				// edges (0,1), (1,2), (2,3), (3,0).
				if(j==c.length-1){
					pipe[j][0]=j;
					pipe[j][1]=0;
				}else{
					pipe[j][0]=j;
					pipe[j][1]=j+1;
				}
			}
			addNodeAndPipe(c, pipe);
		}
		//计算路线路径
		routeMode=new RouteMode[pipeNum];
		int routeModeIndex=0;
		for(int i=0;i<all_CenterMode.size();i++){
			double pathLength[]=new double[all_CenterMode.get(i).getPipeStartEnd().length];
			for(int j=0;j<all_CenterMode.get(i).getPipeStartEnd().length;j++){
				// Each route runs between the two coordinates named by one row of the center's
				// start–end table.
				routeMode[routeModeIndex]=new RouteMode(
						jxl,
				all_CenterMode.get(i).getAllCoordinate()[all_CenterMode.get(i).getPipeStartEnd()[j][0]],
				all_CenterMode.get(i).getAllCoordinate()[all_CenterMode.get(i).getPipeStartEnd()[j][1]]);
				addNodeAndPipe(routeMode[routeModeIndex].getPathPoint(),
						       routeMode[routeModeIndex].getPipeStartEnd());
				pathLength[j]=routeMode[routeModeIndex].getPathLength();
				routeModeIndex++;
			}
			// The lengths follow the same order as that center's start–end rows.
			all_CenterMode.get(i).setPipeRouteLength(pathLength);
		}
	}
	
	private void addNodeAndPipe(double[][] coordinate,int[][] pipeStartEnd){
		int m = pipeStartEnd.length;
		int n = coordinate.length;
		
		for(int i=0;i<m;i++){
			int[] a=new int[2];
			// The offset is read before the nodes are appended, because appending changes
			// allNode.size(). With 5 nodes already stored, a local edge (0,1) becomes (5,6).
			a[0]=pipeStartEnd[i][0]+allNode.size();
			a[1]=pipeStartEnd[i][1]+allNode.size();
			allPipe.add(a);
		}
		
		for(int i=0;i<n;i++){
			Point node=new Point();
			node.x=coordinate[i][0];
			node.y=coordinate[i][1];
			allNode.add(node);
		}
		
	}

	public RouteMode[] getRouteMode() {
		return routeMode;
	}
	
}
