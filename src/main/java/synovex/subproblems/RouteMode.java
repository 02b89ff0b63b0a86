/*
 * Finds an obstacle-avoiding route between two points by running DijkstraBarrier in both
 * directions and keeping the shorter result. The constructor stores the endpoints and calls run
 * with the JXL data. run sums the segment lengths of each result path, compares the two sums, and
 * copies the path points, pipe pairs and reported length from the winner.
 */
package synovex.subproblems;

import synovex.IO.JXL;
import synovex.algorithm.matrix.Matrix;
import synovex.algorithm.route.DijkstraBarrier;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 路由部分
 */
public class RouteMode {

    private double[] startPoint;
    private double[] endPoint;
    private int routeType;//普通的type1或者添加避障layer的type2
    //计算路由所使用的数据
    private double[][] pathPoint;//路径上的特征点的坐标
    private double pathLength;
    private int[][] pipeStartEnd;//每条管段的起止点
    public RouteMode() {
    }

    public RouteMode(JXL jxl, double[] startPoint, double[] endPoint) throws FileNotFoundException, IOException {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        run(jxl);
    }

    private void run(JXL jxl) throws FileNotFoundException, IOException {
        /*
         * 避障Dijkstra
         * 先计算起点A到终点B的路由，再计算终点B到起点A的路由。哪个的长度更短，选哪个作为路由
         */
        DijkstraBarrier d1 = new DijkstraBarrier(jxl, this.startPoint, this.endPoint);//A------>B
        // Measures the path as the sum of distances between consecutive points. For example,
        // (0,0), (3,4), (3,10) give 5 + 6 = 11. A path of one point gives 0.
        double length1 = 0;
        for (int i = 0; i < d1.resultPathPoint.length - 1; i++) {
            double a = Matrix.distance(d1.resultPathPoint[i][0], d1.resultPathPoint[i][1],
                    d1.resultPathPoint[i + 1][0], d1.resultPathPoint[i + 1][1]);
            length1 += a;
        }
        DijkstraBarrier d2 = new DijkstraBarrier(jxl, this.endPoint, this.startPoint);//B------>A
        double length2 = 0;
        for (int i = 0; i < d2.resultPathPoint.length - 1; i++) {
            double b = Matrix.distance(d2.resultPathPoint[i][0], d2.resultPathPoint[i][1],
                    d2.resultPathPoint[i + 1][0], d2.resultPathPoint[i + 1][1]);
            length2 += b;
        }

        // The comparison is strict, so a tie keeps the B-to-A result.
        if (length1 < length2) {
            this.pathPoint = d1.resultPathPoint;
            this.pipeStartEnd = d1.resultPipeStartEnd;
            // The stored length is DijkstraBarrier's own resultPathLength, not the sum used in the
            // comparison above.
            this.pathLength = d1.resultPathLength;
        } else {
            this.pathPoint = d2.resultPathPoint;
            this.pipeStartEnd = d2.resultPipeStartEnd;
            this.pathLength = d2.resultPathLength;
        }

    }

    //---------下面是属性的get方法---------------------------------------------------
    public double[] getEndPoint() {
        return endPoint;
    }

    public double getPathLength() {
        return pathLength;
    }

    public double[][] getPathPoint() {
        return pathPoint;
    }

    public int[][] getPipeStartEnd() {
        return pipeStartEnd;
    }

    public double[] getStartPoint() {
        return startPoint;
    }
}
