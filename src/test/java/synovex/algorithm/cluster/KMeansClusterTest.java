/*
 * Checks that Cluster, asked for 2 groups, separates six collinear wells into the three near x = 0
 * and the three near x = 5000.
 */
package synovex.algorithm.cluster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KMeansClusterTest {

    @Test
    public void splitsWellsStandingOnOneLine() throws Exception {
        // 各井的 y 相同：初始中心沿 x 均分
        double[][] coordinate = {{0, 500}, {100, 500}, {200, 500}, {5000, 500}, {5100, 500}, {5200, 500}};
        int[][] clusters = new Cluster(coordinate, new double[]{1, 1, 1, 1, 1, 1}, 2).clusters;

        assertEquals(2, clusters.length);
        // Group order is not fixed, so the group whose first entry is well 1 is taken as the
        // first. Each row is padded with 0 to the well count.
        int[] first = clusters[0][0] == 1 ? clusters[0] : clusters[1];
        int[] second = clusters[0][0] == 1 ? clusters[1] : clusters[0];
        assertArrayEquals(new int[]{1, 2, 3, 0, 0, 0}, first);
        assertArrayEquals(new int[]{4, 5, 6, 0, 0, 0}, second);
    }
}
