package synovex.subproblems;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class RegionTest {

    @Test
    public void separatesClearlyApartGroups() throws Exception {
        double[][] coordinate = {
            {1000, 1000}, {1200, 1100}, {900, 1300}, {1100, 800},
            {9000, 1000}, {9300, 1200}, {8800, 900},
            {5000, 9000}, {5200, 9100}, {4900, 8800}, {5100, 9300}};
        int[] group = {0, 0, 0, 0, 1, 1, 1, 2, 2, 2, 2};
        int[][] clusters = new Region(coordinate, 3).getClusters();

        assertEquals(3, clusters.length);
        Set<Integer> found = new HashSet<>();
        int points = 0;
        for (int[] cluster : clusters) {
            Set<Integer> groupsInCluster = new HashSet<>();
            for (int index : cluster) {
                if (index != 0) {
                    groupsInCluster.add(group[index - 1]);
                    points++;
                }
            }
            assertEquals(1, groupsInCluster.size());
            found.addAll(groupsInCluster);
        }
        assertEquals(3, found.size());
        assertEquals(coordinate.length, points);
        // 聚类时缩放的坐标已恢复
        assertEquals(9300, coordinate[5][0], 1e-9);
    }
}
