/*
 * Tests that Msta builds a spanning tree from the plane coordinates alone, ignoring the third
 * column. It also tests that IsPointInPolygon marks which points fall inside a square and a
 * triangle.
 */
package synovex.algorithm.graphtheory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import synovex.algorithm.route.Obstacle;

public class GraphTheoryTest {

    @Test
    public void mstaIsTheMinimumSpanningTreeInThePlane() {
        // 第三列高程不参与距离
        double[][] coordinate = {{0, 0, 900}, {10, 0, 0}, {10, 5, 900}, {30, 5, 0}};
        int[][] edges = new Msta(coordinate, new double[]{1, 1, 1, 1}).pipeStartEnd;

        // Four points give three edges, compared as unordered pairs. Planar lengths of 10, 5 and
        // 20 make the chain 0-1-2-3 the minimum, while the 900 heights would change it if they
        // counted.
        assertEquals(3, edges.length);
        Set<String> found = new HashSet<>();
        for (int[] e : edges) {
            found.add(Math.min(e[0], e[1]) + "-" + Math.max(e[0], e[1]));
        }
        Set<String> expected = new HashSet<>();
        expected.add("0-1");
        expected.add("1-2");
        expected.add("2-3");
        assertEquals(expected, found);
    }

    @Test
    public void findsPointsInsideEachObstacle() {
        Obstacle square = new Obstacle();
        square.Object_coord_num = 4;
        square.sx = new double[]{0, 10, 10, 0};
        square.sy = new double[]{0, 0, 10, 10};
        Obstacle triangle = new Obstacle();
        triangle.Object_coord_num = 3;
        triangle.sx = new double[]{20, 30, 20};
        triangle.sy = new double[]{0, 0, 10};
        double[][] points = {{5, 5}, {15, 5}, {22, 2}, {28, 8}};

        int[][] position = new IsPointInPolygon(new Obstacle[]{square, triangle}, points).pointPosition;
        // pointPosition has one row per obstacle and one column per point, with 1 marking a point
        // inside. (22, 2) falls in the triangle, but (28, 8) does not, since x + y = 36 exceeds
        // the hypotenuse's 30.
        assertArrayEquals(new int[]{1, 0, 0, 0}, position[0]);
        assertArrayEquals(new int[]{0, 0, 1, 0}, position[1]);
        // With no obstacles, the result has zero rows.
        assertEquals(0, new IsPointInPolygon(new Obstacle[0], points).pointPosition.length);
    }
}
