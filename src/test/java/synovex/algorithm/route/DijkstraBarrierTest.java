/*
 * Checks that DijkstraBarrier routes around polygonal obstacles. Each test builds a layout holding
 * only obstacles, routes between two points, and reads resultPathLength and resultPathPoint.
 */
package synovex.algorithm.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import synovex.IO.JXLLayout;

public class DijkstraBarrierTest {

    /**
     * Reads the arguments as x,y pairs. With an odd count, the integer division drops the last
     * value.
     */
    private static Obstacle polygon(double... xy) {
        Obstacle o = new Obstacle();
        o.Object_coord_num = xy.length / 2;
        o.sx = new double[xy.length / 2];
        o.sy = new double[xy.length / 2];
        for (int i = 0; i < xy.length / 2; i++) {
            o.sx[i] = xy[2 * i];
            o.sy[i] = xy[2 * i + 1];
        }
        return o;
    }

    /** 只含障碍区的输入 */
    private static JXLLayout obstacles(final Obstacle... polygons) {
        // An anonymous subclass whose initializer fills the obstacle fields, with vertexNum
        // summing every polygon's vertex count.
        return new JXLLayout() {
            {
                Obstacle = polygons;
                Object_Record_Num = polygons.length;
                for (Obstacle o : polygons) {
                    vertexNum += o.Object_coord_num;
                }
            }
        };
    }

    @Test
    public void verticalLineThroughTwoOppositeCornersGoesAround() throws Exception {
        // 竖直连线恰好穿过菱形的上下两个顶点，即菱形的对角线
        JXLLayout jxl = obstacles(polygon(5, 0, 10, 5, 5, 10, 0, 5));
        // The straight segment from (5,-5) to (5,15) is 20 long and runs along the diamond's
        // diagonal. A detour must therefore be longer than 20 and add at least one point between
        // the ends.
        DijkstraBarrier route = new DijkstraBarrier(jxl, new double[]{5, -5}, new double[]{5, 15});

        assertTrue(route.resultPathLength > 20 + 1e-9);
        assertTrue(route.resultPathPoint.length > 2);
    }

    /**
     * The timeout turns an endless search into a failure.
     */
    @Test(timeout = 10000)
    public void endsWhenTheEndPointCannotBeReached() throws Exception {
        // 两个三角形叠成六角星，终点在中心：任何顶点到中心的连线都穿过另一三角形的边
        double h = Math.sqrt(3) / 2;
        JXLLayout jxl = obstacles(
                polygon(0, 100, -100 * h, -50, 100 * h, -50),
                polygon(0, -100, 100 * h, 50, -100 * h, 50));
        DijkstraBarrier route = new DijkstraBarrier(jxl, new double[]{0, 300}, new double[]{0, 0});

        // The first point has the end's y of 0 and the last has the start's y of 300, so the point
        // array runs from end to start.
        assertEquals(0, route.resultPathPoint[0][1], 1e-9);
        assertEquals(300, route.resultPathPoint[route.resultPathPoint.length - 1][1], 1e-9);
    }
}
