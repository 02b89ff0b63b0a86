/*
 * Marks which points lie inside which obstacle polygon. The table is filled once in the
 * constructor, and a point inside several polygons gets a 1 in each of their rows.
 */
package synovex.algorithm.graphtheory;

import synovex.algorithm.route.Obstacle;

/**
 * 判断各点是否位于各障碍区多边形内
 */
public class IsPointInPolygon {
	public int[][] pointPosition;//pointPosition[障碍区][点]，1表示点在该多边形内

	public IsPointInPolygon(Obstacle[] obstacles, double[][] coordinate) {
		pointPosition = new int[obstacles.length][coordinate.length];
		for (int i = 0; i < obstacles.length; i++) {
			for (int j = 0; j < coordinate.length; j++) {
				if (isInside(obstacles[i], coordinate[j][0], coordinate[j][1])) {
					pointPosition[i][j] = 1;
				}
			}
		}
	}

	//射线法：向右的水平射线与多边形各边的交点个数为奇数时点在多边形内
	private boolean isInside(Obstacle obstacle, double x, double y) {
		boolean inside = false;
		int n = obstacle.Object_coord_num;
		// j trails i and starts at the last vertex, so the closing edge from the last vertex back
		// to the first is also tested.
		for (int i = 0, j = n - 1; i < n; j = i++) {
			double xi = obstacle.sx[i], yi = obstacle.sy[i];
			double xj = obstacle.sx[j], yj = obstacle.sy[j];
			// The first test keeps only edges that straddle the horizontal line through y. It also
			// guarantees yj differs from yi, so the division is safe. The second test compares x
			// with the edge's crossing point. For the square 0..2 and point (1,1), the edge at x=0
			// does not count and the edge at x=2 does, giving one crossing, so the point is
			// inside.
			if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
				inside = !inside;
			}
		}
		return inside;
	}
}
