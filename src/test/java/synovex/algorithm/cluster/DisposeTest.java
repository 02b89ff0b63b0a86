/*
 * Tests two repair steps of Dispose on four wells in a line split into two groups. It also checks
 * that ClusterAlgorithm keeps its well-count and gas limits on a random field. Clusters are rows
 * of 1-based well numbers padded with 0.
 */
package synovex.algorithm.cluster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import synovex.algorithm.matrix.Matrix;

public class DisposeTest {

    // 井 1、2 在阀组 0 的中心旁，井 3、4 在阀组 1 的中心旁，但井 3 划在阀组 0
    private final double[][] coordinate = {{0, 0}, {10, 0}, {100, 0}, {110, 0}};
    private final double[][] center = {{5, 0}, {105, 0}};
    /**
     * Every well weighs 10, so only the group gas arrays and limits passed in differ between
     * cases.
     */
    private final double[][] weightL = Matrix.weightMatrix(coordinate, center, new double[]{10, 10, 10, 10});

    private int[][] clusters() {
        // Each call returns a fresh copy, because Qexceed and Qlack change the arrays in place.
        return new int[][]{{1, 2, 3, 0}, {4, 0, 0, 0}};
    }

    @Test
    public void qexceedMovesTheNearestWellToAGroupWithRoom() {
        int[][] clusters = clusters();
        int[] number = {3, 1};
        // With a limit of 25, group 0's 30 is over. Well 3 lies nearest group 1, and 10 + 10 = 20
        // stays within the limit, so the well moves and 1 is returned.
        assertEquals(1, new Dispose(3, 4, 2).Qexceed(clusters, weightL, center, new double[]{30, 10}, number, 25, 10));
        assertArrayEquals(new int[]{2, 1, 0, 0}, clusters[0]);
        assertArrayEquals(new int[]{4, 3, 0, 0}, clusters[1]);
        assertArrayEquals(new int[]{2, 2}, number);

        // 目标阀组再加一口最大井就会超过Qmax时不移动
        assertEquals(0, new Dispose(3, 4, 2).Qexceed(clusters(), weightL, center, new double[]{30, 20}, new int[]{3, 1}, 25, 10));
    }

    @Test
    public void qlackTakesTheNearestWellFromAGroupWithSpare() {
        int[][] clusters = clusters();
        int[] number = {3, 1};
        // With a limit of 15, group 1's 10 falls short. Group 0 gives up well 3, its well nearest
        // group 1, and keeps 20, which is not below 15.
        assertEquals(1, new Dispose(3, 4, 2).Qlack(clusters, weightL, center, new double[]{30, 10}, number, 15, 10));
        assertArrayEquals(new int[]{4, 3, 0, 0}, clusters[1]);
        assertArrayEquals(new int[]{2, 2}, number);

        // 供井的阀组移出一口最大井后会低于Qmin时不移动
        assertEquals(0, new Dispose(3, 4, 2).Qlack(clusters(), weightL, center, new double[]{30, 10}, new int[]{3, 1}, 25, 10));
    }

    @Test
    public void clusterAlgorithmKeepsTheLimits() throws Exception {
        double[][] field = new double[30][2];
        double[] weight = new double[30];
        // A fixed seed makes the random field the same on every run.
        java.util.Random random = new java.util.Random(1);
        for (int i = 0; i < field.length; i++) {
            field[i][0] = random.nextInt(3000);
            field[i][1] = random.nextInt(3000);
            weight[i] = 1000 + random.nextInt(1000);
        }
        ClusterAlgorithm algorithm = new ClusterAlgorithm(field, weight, 8, 13000, 0, 5000, 1);

        boolean[] seen = new boolean[30];
        for (int[] cluster : algorithm.clusters) {
            int wells = 0;
            double q = 0;
            for (int index : cluster) {
                if (index != 0) {
                    // Index 0 marks an empty slot, and each well must appear exactly once across
                    // all groups.
                    assertEquals(false, seen[index - 1]);
                    seen[index - 1] = true;
                    wells++;
                    q += weight[index - 1];
                }
            }
            assertEquals(true, wells <= 8);
            assertEquals(true, q <= 13000);
        }
        for (boolean s : seen) {
            assertEquals(true, s);
        }
    }
}
