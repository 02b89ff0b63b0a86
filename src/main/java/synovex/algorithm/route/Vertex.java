/*
 * Mutable 2D point for graph vertices, starting at the origin.
 */
package synovex.algorithm.route;

class Vertex //定义顶点的x，y值
{
    	double x = 0;
        double y = 0;
	
}
