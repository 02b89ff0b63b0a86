/*
 * Polygon obstacle with Object_coord_num corners in sx/sy; consecutive indexes form edges,
 * wrapping last to first.
 */
package synovex.algorithm.route;

public class Obstacle {

        public int attrib;//标识任意一个多边形（取值为0表示不可穿越，取值为1表示可穿越）  		
		public int Object_coord_num;//多边形坐标数
        public double x[];
        public double y[];
        
        public double sx[];//障碍物的第n个坐标点                                
        public double sy[];
		
		
}
