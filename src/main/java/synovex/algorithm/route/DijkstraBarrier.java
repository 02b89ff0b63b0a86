/*
 * Finds a shortest polyline from a start point to an end point that avoids obstacle polygons. It
 * builds a visibility graph over the two points and every obstacle vertex, then runs Dijkstra on
 * it. The constructor copies obstacle data from JXL and runs the whole pipeline at once.
 * initialize lays out the vertex array and the GE edge matrix, and createCostMatrix fills the
 * pairwise edge weights. dijkstraOfTwoNodes collects the predecessor chain, which
 * runDijkstraBarrier turns into coordinates, segment index pairs and a total length. Both matrices
 * use LineLinkRectangle for visibility and the polygon adjacency rule for pairs on one polygon.
 */
package synovex.algorithm.route;

import synovex.IO.JXL;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class DijkstraBarrier {
	    /**
	     * Index i here is the polygon number that initialize uses to place vertices and that every
	     * adjacency test looks up.
	     */
	    public Obstacle[] Obstacle;

	    /**
	     * Only the first Object_Record_Num entries of Obstacle are visited by the loops.
	     */
	    public int Object_Record_Num = 1;  //多边形的个数
	    /**
	     * Static, so one array is held for the whole class, and each initialize call replaces it.
	     * Index 0 is the start, vertexNum-1 is the end, and obstacle vertices lie between them.
	     */
	    static Vertex[]  vertexs;//定义顶点向量
	    /**
	     * Holds the obstacle vertex total from JXL until initialize adds two for the start and end
	     * points.
	     */
	    public int vertexNum;//顶点数目
	    /**
	     * Start and end points as {x, y}; only indexes 0 and 1 are read.
	     */
	    double[] Vs;
	    double[] Vt;



	    public double[] dis ;//dis[v]表示Vs到v点的最短距离
	    public int[] used;//used[v]为1表示已经找到v到Vs的最短路径
	    public int[] level ;//level[v]表示从Vs到v最短路径上果v的前一个顶点的编号
		public double[][] cost ;//两点的距离矩阵
	    /**
	     * Filled by dijkstraOfTwoNodes in reverse order: the end index first, then predecessors
	     * back toward the start, never including the start index 0.
	     */
	    ArrayList<Integer> pathPoints=new ArrayList<Integer>();

	 
	    
	    /**
	     * After initialize, GE[i][j] is 1 only for two mutually visible, adjacent vertices of one
	     * polygon. runDijkstraBarrier then also sets 1 on each consecutive pair of the found path,
	     * directed from the end toward the start.
	     */
	    int[][] GE;//管网路径矩阵
	    /**
	     * Rows run from the end point back to the start point, and the last row is always vertex
	     * 0.
	     */
	    public double[][] resultPathPoint;//最短路径上的点
	    public double resultPathLength;//最短路径的总长度
	    /**
	     * Row i is {i, i+1}, the indexes into resultPathPoint of one path segment.
	     */
	    public int[][] resultPipeStartEnd;//最短管道的方向索引

	    public DijkstraBarrier(){
	    }
	    /**
	     * Precondition: jxl.getVertexNum() must equal the sum of Object_coord_num over the first
	     * Object_Record_Num obstacles, because initialize places those vertices from index 1 up to
	     * just before the end point.
	     */
	    public DijkstraBarrier(JXL jxl,double[] startPoint,double[] endPoint) throws FileNotFoundException, IOException {
	    	this.Obstacle=jxl.getObstacle();
	    	this.vertexNum=jxl.getVertexNum();
	    	this.Object_Record_Num = jxl.getObject_Record_Num();	         
	    	this.Vs=startPoint;
	    	this.Vt=endPoint;
	    	run();
	    }
	    
	    private void run() throws FileNotFoundException, IOException {
	    	runDijkstraBarrier();
		}
	     
		public void runDijkstraBarrier() throws FileNotFoundException, IOException {
			initialize();
			createCostMatrix();

			// 基于两点距离矩阵的Dijkstra算法求从Vs到Vt的最短路径
			this.dijkstraOfTwoNodes(0,vertexNum-1);
			
	        // The last pathPoints entry is the vertex right after the start, so it is linked to 0.
	        // Example: pathPoints [7,5,3] sets GE[7][5], GE[5][3] and GE[3][0].
	        for(int i=0;i<pathPoints.size();i++){
				if(i!=pathPoints.size()-1)
					GE[pathPoints.get(i)][pathPoints.get(i+1)]=1;
				else
					GE[pathPoints.get(i)][0]=1;
			}
	        // One extra row holds the start vertex, which pathPoints never contains. With
	        // pathPoints [7,5,3] the rows are vertices 7, 5, 3, 0.
	        resultPathPoint = new double[pathPoints.size()+1][2];
	        for(int i=0;i<pathPoints.size();i++){
	        	resultPathPoint[i][0]=vertexs[pathPoints.get(i)].x;
	        	resultPathPoint[i][1]=vertexs[pathPoints.get(i)].y;
	        }
        	resultPathPoint[pathPoints.size()][0]=vertexs[0].x;
        	resultPathPoint[pathPoints.size()][1]=vertexs[0].y;
        	// n points give n-1 segments; with four points the pairs are {0,1}, {1,2}, {2,3}.
        	resultPipeStartEnd = new int[resultPathPoint.length-1][2];
	        for(int i=0;i<resultPipeStartEnd.length;i++){
	        	resultPipeStartEnd[i][0]=i;
	        	resultPipeStartEnd[i][1]=i+1;
	        }
	        // Sums the Euclidean lengths of consecutive result points, computed separately from
	        // dis.
	        resultPathLength = 0.0;
		    for(int i=0;i<resultPathPoint.length-1;i++){
		    	resultPathLength += this.distance(resultPathPoint[i][0],resultPathPoint[i][1],resultPathPoint[i+1][0],resultPathPoint[i+1][1]);
		    }


		}
		
		 /**
		  * Lays out vertexs and allocates the per-vertex arrays, then fills GE with the unblocked
		  * polygon edges. It must run before createCostMatrix, which writes into the cost array
		  * allocated here.
		  */
		 private void initialize() throws FileNotFoundException, IOException  
		 {
			    
		       int i = 0;
		       int j = 0;
		       int offset = 0;
		       int count = 0;
		       // Adds slots for the start at 0 and the end at vertexNum-1.
		       vertexNum = vertexNum+2;	
		       vertexs = new Vertex[vertexNum];
		       for (i=0;i<vertexNum;i++){
		            vertexs[i] = new Vertex();
		       }
		       
		       vertexs[0].x = Vs[0];//定义起点坐标
		       vertexs[0].y = Vs[1];//定义起点坐标
		       vertexs[vertexNum-1].x = Vt[0];//定义终点坐标
		       vertexs[vertexNum-1].y = Vt[1];

		       // Copies polygons back to back from index 1. Example: polygons with 4 and 3
		       // vertices (vertexNum 9) go to 1..4 and 5..7, and the end is at 8.
		       for(i =0; i < Object_Record_Num; i++)  
		       {
		    	  count = Obstacle[i].Object_coord_num;//i为多边形的编号          	  
	              for(j = offset+1; j < (offset + count + 1); j++)//圈定每个多边形的边界
	              {
	                  vertexs[j].x = Obstacle[i].sx[j-offset-1];
	                  vertexs[j].y = Obstacle[i].sy[j-offset-1];
	              }
	              offset = offset+count;  
		        }
		   
		       
		        used = new int[vertexNum];
	            dis = new double[vertexNum];
				cost = new double[vertexNum][vertexNum];
	            level = new int[vertexNum];
	            GE = new int[vertexNum][vertexNum];
			   
		       for (i = 0; i < vertexNum; i++)  
		        {     
				        for (j = 0; j < vertexNum; j++)  
				        {
				           int r = -1;
				           int s = -1;
				           int p = -1;
				           int q = -1;
				           if (i != j)//两个点不同
				           {
				               if (LineLinkRectangle(vertexs[i], vertexs[j]))//两点能直接相连
				               {
		                           
	                               // Finds each endpoint's polygon and vertex index by exact
	                               // coordinate equality. If a coordinate appears more than once
	                               // the last match wins. -1 means no match, which is the case for
	                               // the start or end point unless it equals an obstacle vertex.
	                               for (int k = 0; k < Object_Record_Num; k++)
                                   {
                                      for (int h = 0; h < Obstacle[k].Object_coord_num; h++)
                                       {
                                        if (Obstacle[k].sx[h] == vertexs[i].x && Obstacle[k].sy[h] == vertexs[i].y)
                                             {
                                               r = k;
                                               p = h;
                                              }
                    		
                                        if (Obstacle[k].sx[h] == vertexs[j].x && Obstacle [k].sy[h] == vertexs[j].y)
                                              {
                                               s = k;
                                               q = h;
                                               }		     
                                         }
                                     }
		                       
		                       // Pairs on different polygons, or with one endpoint on no polygon,
		                       // are not polygon edges.
		                       if(s != r )//不是同一个多边形
		                       {
		                    		GE[i][j] = 0;
		                       }
		                       else
		                       {
		                    	   if(s == -1)//两个点都不是多边形的顶点
		                    	   {
		                		    	GE[i][j] = 0;
		                    	   }
		                    	   else
		                    	   {
		                    		   // Adjacency wraps around: with 4 vertices, indexes 3 and 0
		                    		   // are neighbours because (3+1)%4 == 0.
		                    		   if((p+1) % Obstacle[s].Object_coord_num== q ||(q+1) % Obstacle[s].Object_coord_num== p)//是一个多边形的相邻顶点
		                    		   {
		                    			   GE[i][j] = 1;
		                    		   }
		                    		   else
		                    		   {
		                    			   GE[i][j] = 0;
		                    		   }
		                    		  
		                    	   }
		                    	      
		                       }
				               }
				               else
				               {
				            	   GE[i][j] = 0;
				               }
				           }
				           else//两个点是同一个点
				           {
				               GE[i][j] = 0;
				           }
				       }
				}						
		}	
		 
		 //基于两点距离矩阵的Dijkstra算法求从Vs到Vt的最短路径，结果保存在pathPoints中。
				private void dijkstraOfTwoNodes(int source, int target) {

					// k keeps the last settled vertex across iterations and is the loop's exit
					// test; iter is only counted.
					int k =0;
			        int iter = 0;
			        for (int i = 0; i < vertexNum; i++)
			        {
			            // Seeds distances from the direct edges of source. level 0 means the
			            // predecessor is the source itself, which the back-walk below treats as
			            // its stop mark.
			            dis[i] = cost[source][i];
			            used[i] = 0;
			            level[i] = 0;
			        }

			        // Settling the source first keeps it out of the minimum search.
			        used[source] = 1;
			        dis[source] = 0;
					do
			        {

			            ++iter;
			            double min = Double.MAX_VALUE;
			            
						for (int j = 0; j < vertexNum; j++)
			            {
			                // Strict < makes the lowest index win among equal distances.
			                if (used[j] == 0 && dis[j] < min)
			                {
			                    min = dis[j];
			                    k = j;
			                }
			            }
			            // Blocked entries hold Double.MAX_VALUE, so a minimum still at that value
			            // means every unsettled vertex is unreachable. In that case level[target]
			            // was never set, the walk below yields only the target, and the result is
			            // the straight end-to-start segment.
			            if (min == Double.MAX_VALUE) {//余下的顶点都不可达，终点无绕行路径
			                break;
			            }

			            used[k] = 1;

			            for (int j = 0; j < vertexNum; j++)
			            {
			                // Skipping MAX_VALUE edges keeps a blocked weight from being added to
			                // dis[k].
			                if (used[j] == 0 && cost[k][j] < Double.MAX_VALUE)
			                {
			                    if (dis[k] + cost[k][j] < dis[j])
			                    {
			                        dis[j] = dis[k] + cost[k][j];
			                        level[j] = k;
			                    }
			                }
			            }
			        } while (k != target);

					// Follows predecessors from the end and stops at a vertex whose predecessor is
					// 0, so the source is never added. Example: level[7]=5, level[5]=3, level[3]=0
					// gives [7,5,3].
					pathPoints.add(target);
			        for (int j = vertexNum-1; level[j] != 0; j = level[j]) {
			        	pathPoints.add(level[j]);	
			        }            
				
		}
		 
		 /**
		  * Gives each ordered pair its straight-line distance when the pair is visible and is
		  * either not on one polygon or adjacent on it. Every other pair gets Double.MAX_VALUE,
		  * which Dijkstra treats as no edge. Relies on vertexs and cost from initialize.
		  */
		 private void createCostMatrix()
		    {
		        for (int i = 0; i < vertexNum; i++)
		            for (int j = 0; j < vertexNum; j++)
		            {
		                cost[i][j] = 0;
		            }

		        for (int i = 0; i < vertexNum; i++)
		        {
		            for (int j = 0; j < vertexNum; j++)
		            {
		                int r = -1;
		                int s = -1;
		                int p = -1;
		                int q = -1;
		                if (i != j)
		                {
		                    if (LineLinkRectangle(vertexs[i], vertexs[j]))
		                    {	
		                    	for (int k = 0; k < Object_Record_Num; k++)//依次为多边形
	                            {
	                               for (int h = 0; h < Obstacle[k].Object_coord_num; h++)
	                                {
	                                 if (Obstacle[k].sx[h] == vertexs[i].x && Obstacle[k].sy[h] == vertexs[i].y)
	                                      {
	                                        r = k;
	                                        p = h;
	                                       }
       		
	                                 if (Obstacle[k].sx[h] == vertexs[j].x && Obstacle[k].sy[h] == vertexs[j].y)
	                                       {
	                                        s = k;
	                                        q = h;
	                                        }		     
	                                  }
	                              }
		                       
		                       if(s != r )//不是同一个多边形
		                       {
		                    		cost[i][j] = PnToPnDistance(vertexs[i], vertexs[j]);
		                       }
		                       else//同一个多边形
		                       {
		                    	   if(s == -1)//两个点都不是多边形的顶点
		                    	   {
		                    		    cost[i][j] = PnToPnDistance(vertexs[i], vertexs[j]);
		                    	   }
		                    	   else//同一个多边形的不同点
		                    	   {
		                    		   if((p+1) % Obstacle[s].Object_coord_num== q || (q+1) % Obstacle[s].Object_coord_num== p)//是一个多边形的相邻顶点
		                    		   {
		                    			    cost[i][j] = PnToPnDistance(vertexs[i], vertexs[j]);
		                    		   }
		                    		   else
		                    		   {
		                    			    // Two non-adjacent vertices of one polygon are never
		                    			    // joined directly, even when LineLinkRectangle allowed
		                    			    // them.
		                    			    cost[i][j] = Double.MAX_VALUE;
		                    		   }		                    		  
		                    	   }
		                       }
		                    } 
		                    else//两点间有障碍物
		                    {
		                    	 cost[i][j] = Double.MAX_VALUE;
		                    }
		                }
		                else
		                {	
		                	// MAX_VALUE on the diagonal keeps a vertex from relaxing itself.
		                	cost[i][j] = Double.MAX_VALUE;
		                }
		            }
		        }
		    }
		 
		    	 
		     /**
		      * Returns false when segment p1-p2 crosses the interior of an edge of a polygon with
		      * attrib 0. It also returns false when other vertices lie on the segment and, once
		      * the start and end indices are dropped, exactly two of them are non-adjacent
		      * vertices of one polygon of any attrib. Touching an edge only at an endpoint does
		      * not block.
		      */
		     @SuppressWarnings("unused")
			private boolean LineLinkRectangle(Vertex p1, Vertex p2)//两点连线是否与障碍物相交，或者穿过管网
		        {
		            boolean canLink = true;
		            ArrayList<Integer> pointsOnLine = new ArrayList<Integer>();//两点确定的直线经过障碍物顶点
		            ArrayList<Integer> pointsAtObject = new ArrayList<Integer>();
		            ArrayList<Integer> whichPointsAtObject = new ArrayList<Integer>();
		            for (int i = 0; i < Object_Record_Num; i++)//依次为多边形
		            {	
		            	double q1 = 0;
		                double edgeRatio = 0;
		                for (int j = 0; j < Obstacle[i].Object_coord_num; j++)//依次为某多边形的各条边，且o1点和o2点相邻（例如o[9]和o[10]相邻，o[10]和o[0]相邻） 
		                {
		                    if (j == Obstacle[i].Object_coord_num-1)//一个多边形的最后一条边
		                    {
		                        // Same computation as the general branch below, with vertex 0 as
		                        // the far end of the edge.
		                        q1 = (Obstacle[i].sx[j] - p1.x) * (Obstacle[i].sy[j] - Obstacle[i].sy[0]) - (Obstacle[i].sx[j] - Obstacle[i].sx[0]) * (Obstacle[i].sy[j] - p1.y);
		                        double q2 = (p2.x - p1.x) * (Obstacle[i].sy[j] - Obstacle[i].sy[0]) - (Obstacle[i].sx[j] - Obstacle[i].sx[0]) * (p2.y - p1.y);
		                        double q3 = (p2.x - p1.x) * (Obstacle[i].sy[j] - p1.y) - (Obstacle[i].sx[j] - p1.x) * (p2.y - p1.y);
		                        double q4 = (p2.x - p1.x) * (Obstacle[i].sy[j] - Obstacle[i].sy[0]) - (Obstacle[i].sx[j] - Obstacle[i].sx[0]) * (p2.y - p1.y);
		                        q1 = q1 / q2;
		                        edgeRatio = q3 / q4;
		                    }
		                    else{
		                        // q1 becomes the crossing parameter along p1→p2 and edgeRatio the
		                        // one along the edge from vertex j to j+1, both from 2D cross
		                        // products. Example: p1 (0,0), p2 (2,0) and edge (1,-1)→(1,1) give
		                        // q1 = 0.5 and edgeRatio = 0.5.
		                        q1 = (Obstacle[i].sx[j] - p1.x) * (Obstacle[i].sy[j] - Obstacle[i].sy[j + 1]) - (Obstacle[i].sx[j] - Obstacle[i].sx[j + 1]) * (Obstacle[i].sy[j] - p1.y);
		                        double q2 = (p2.x - p1.x) * (Obstacle[i].sy[j] - Obstacle[i].sy[j + 1]) - (Obstacle[i].sx[j] - Obstacle[i].sx[j + 1]) * (p2.y - p1.y);
		                        double q3 = (p2.x - p1.x) * (Obstacle[i].sy[j] - p1.y) - (Obstacle[i].sx[j] - p1.x) * (p2.y - p1.y);
		                        double q4 = (p2.x - p1.x) * (Obstacle[i].sy[j] - Obstacle[i].sy[j + 1]) - (Obstacle[i].sx[j] - Obstacle[i].sx[j + 1]) * (p2.y - p1.y);
		                        q1 = q1 / q2;
		                        edgeRatio = q3 / q4;
		                    }
		                    
		                    // Both values strictly inside (0,1) means a crossing interior to both
		                    // segments. Parallel lines give a zero denominator, and the resulting
		                    // infinity or NaN fails every comparison, so parallel edges never
		                    // block here.
		                    if ((q1 > 0 && q1 < 1) && (edgeRatio > 0 && edgeRatio < 1) && (Obstacle[i].attrib == 0))
		                    {
		                        canLink = false;//两点连线与障碍物相交
		                        break;
		                    }
		                }
		            }
		            
		            if(canLink){
		                for (int k = 0; k < vertexNum; k++)//依次为顶点
		                {
		                	// y is the cross product of (vertex − p1) with the segment direction.
		                	// Exactly 0, with the vertex inside the bounding box, means the vertex
		                	// lies on the segment. p1 and p2 themselves match, so more than two
		                	// hits means another vertex is on the line.
		                	double y = (vertexs[k].y - p1.y) * (p1.x - p2.x) - (p1.y - p2.y) * (vertexs[k].x - p1.x);
		                    if (y == 0 && vertexs[k].y <=Math.max(p1.y,p2.y) && vertexs[k].y >=Math.min(p1.y,p2.y) 
		                    		&& vertexs[k].x <=Math.max(p1.x,p2.x) && vertexs[k].x >=Math.min(p1.x,p2.x) )
		                    {
		                        pointsOnLine.add(k);//记录两点确定的直线经过的顶点编号
		                    }
		                }
		            	
		    	        if (pointsOnLine.size() > 2)//两点确定的直线经过的顶点数大于2个时
		                {
		    	            // Drops the start (0) and end indices so that only obstacle vertices
		    	            // are mapped below; remove(indexOf) takes out one occurrence.
		    	            if(pointsOnLine.contains(0)){//pointsOnLine（含头，含尾）  ArrayList<Integer>
		    	            	pointsOnLine.remove(pointsOnLine.indexOf(0));
		    	            }
		    	            if(pointsOnLine.contains((vertexNum-1))){
		    	            	pointsOnLine.remove(pointsOnLine.indexOf(vertexNum-1));
		    	            }
		    	            
		    	            // Maps each remaining vertex to every (polygon, vertex index) pair
		    	            // with the same coordinates, kept as parallel lists.
		    	            for(int k=0;k<pointsOnLine.size();k++){
		    	            	for (int i = 0; i < Object_Record_Num; i++)//依次为多边形
		    		            {	            	
		    		                for (int h = 0; h < Obstacle[i].Object_coord_num; h++)
		    		                {
		    		                    if (Obstacle[i].sx[h] == vertexs[pointsOnLine.get(k)].x && Obstacle[i].sy[h] == vertexs[pointsOnLine.get(k)].y)
		    		                    {
		    		                        pointsAtObject.add(i);
		    		                        whichPointsAtObject.add(h);
		    		                    }
		    		                }
		    		            }
		    	            }
		                    
		                    for (int i = 0; i < Object_Record_Num; i++)//依次为多边形
		                    {	            	
		                        int n = 0;
		                        ArrayList<Integer> LL=new ArrayList<Integer>();
		                        
		                        for(int k=0;k<pointsAtObject.size();k++){
		                            if (pointsAtObject.get(k) == i)
		                            {
		                                n = n + 1;
		                                LL.add(k);  
		                            }	
		                        }
		                        
		                        // Only a count of exactly two is tested.
		                        if (n == 2)//某个编号为i的多边形上有两个点被包含在pointsAtObject中
		                        {	

		                        	int p=whichPointsAtObject.get(LL.get(0));
		                        	int q=whichPointsAtObject.get(LL.get(1));
		                        	
		                        	// Non-adjacent means the segment passes through two corners of
		                        	// this polygon that no edge joins.
		                        	if ((p+1) % Obstacle[i].Object_coord_num!= q && (q+1) % Obstacle[i].Object_coord_num!= p)//两点是一个多边形的非相邻顶点
			                    	{
		                        		canLink = false;
		                        		// Leaves only the polygon loop; canLink is already false
		                        		// and is returned.
		                        		break;
			                    	}
		                        }
		                    }
		                    
		                }
		            }
		            pointsOnLine.clear();
		            pointsAtObject.clear();
		            whichPointsAtObject.clear();
		            return canLink;
		        }
		     
		    
		    /**
		     * Euclidean distance, the same value distance() gives for the same points.
		     */
		    private double PnToPnDistance(Vertex p1, Vertex p2)
		    {
		        double c = Math.pow(p1.x - p2.x,2) + Math.pow(p1.y - p2.y,2);
		        c = Math.pow(c,0.5);
		        return c;
		    }
		    
		    /**
		     * Reorders sx and sy in place. It moves the lowest point (smallest y, then smallest x)
		     * to index 0, then selection-sorts the rest by increasing polar angle around it,
		     * nearer first on equal angle. It uses sy.length rather than Object_coord_num and
		     * leaves x and y untouched. It renumbers the vertices that the adjacency tests rely
		     * on.
		     */
		    public void counterclockwise(Obstacle poly) {
		    	int k = 0, top = 0, i, j;
		    	for (i = 0; i < poly.sy.length; i++) {
		    		if (poly.sy[i] < poly.sy[k] || (poly.sy[i] == poly.sy[k]&& poly.sx[i] < poly.sx[k]))
		    			k = i;
		    	}
		    	
		    	double temp1 = poly.sx[0];
		    	double temp2 = poly.sy[0];
		    	poly.sx[0] = poly.sx[k];
		    	poly.sy[0] = poly.sy[k];
		    	poly.sx[k] = temp1;
		    	poly.sy[k] = temp2;

		    	// Picks j over k when multiply(j, k, pivot) > 0, meaning j comes before k
		    	// counterclockwise around the pivot. Example: pivot (0,0), j (1,1), k (1,0) gives
		    	// -1, so k at angle 0 stays first.
		    	for (i = 1; i < poly.sy.length-1; i++) {
		    		k = i;
		    		for (j = i + 1; j < poly.sy.length; j++)
		    			if (multiply(poly.sx[j], poly.sy[j], poly.sx[k], poly.sy[k],poly.sx[0], poly.sy[0]) > 0|| 
		    				(multiply(poly.sx[j], poly.sy[j], poly.sx[k], poly.sy[k],poly.sx[0], poly.sy[0]) == 0&& distance(poly.sx[0],poly.sy[0], poly.sx[j], poly.sy[j]) 
		    					<distance(poly.sx[0], poly.sy[0],poly.sx[k], poly.sy[k])))
		    				k = j;
		    		temp1 = poly.sx[i ];
		    		temp2 = poly.sy[i ];
		    		poly.sx[i] = poly.sx[k];
		    		poly.sy[i] = poly.sy[k];
		    		poly.sx[k] = temp1;
		    		poly.sy[k] = temp2;
		    	}
		    }

		    /**
		     * Positive when the three points, taken in order, turn counterclockwise.
		     */
		    private double multiply(double x0, double y0, double x1, double y1, double x2, double y2)//向量(x1-x0,y1-y0)与(x2-x0,y2-y0)的叉积
		    {
		    	return ((x1 - x0) * (y2 - y0) - (x2 - x0) * (y1 - y0));
		    }
		    
		    /**
		     * Used for the result path length and for the collinear tie-break in counterclockwise.
		     */
		    private double distance(double x1, double y1, double x2, double y2)//两点间的距离
		    {
		    	return Math.pow((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2),0.5);
		    }
		    
	}
