/*
 * Plain holder for one point's x and y coordinates.
 */
package synovex.algorithm.graphtheory;

class Point {
		double x; 
		double y; 
}
