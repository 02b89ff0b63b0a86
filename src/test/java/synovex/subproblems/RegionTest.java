/*
 * Checks that Region splits points into the requested number of clusters, and that
 * AgglomerativeClusterer merges each point only once. Region returns each cluster as a row of
 * 1-based point indices, with 0 in unused slots.
 */
package synovex.subproblems;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import synovex.algorithm.region.clustering.clusterer.AgglomerativeClusterer;
import synovex.algorithm.region.clustering.data.AgglomerativeCluster;
import synovex.algorithm.region.clustering.graphics.clusterPoint;

public class RegionTest {

    @Test
    public void separatesClearlyApartGroups() throws Exception {
        // Three groups thousands apart, each with points within a few hundred of one another.
        double[][] coordinate = {
            {1000, 1000}, {1200, 1100}, {900, 1300}, {1100, 800},
            {9000, 1000}, {9300, 1200}, {8800, 900},
            {5000, 9000}, {5200, 9100}, {4900, 8800}, {5100, 9300}};
        // The expected group for each point, by 0-based position.
        int[] group = {0, 0, 0, 0, 1, 1, 1, 2, 2, 2, 2};
        int[][] clusters = new Region(coordinate, 3).getClusters();

        assertEquals(3, clusters.length);
        Set<Integer> found = new HashSet<>();
        int points = 0;
        for (int[] cluster : clusters) {
            Set<Integer> groupsInCluster = new HashSet<>();
            for (int index : cluster) {
                if (index != 0) {
                    // Indices are 1-based, hence index - 1.
                    groupsInCluster.add(group[index - 1]);
                    points++;
                }
            }
            // A cluster must not mix groups. Together with the two checks below, this means the
            // clusters match the groups exactly and no point is lost.
            assertEquals(1, groupsInCluster.size());
            found.addAll(groupsInCluster);
        }
        assertEquals(3, found.size());
        assertEquals(coordinate.length, points);
        // 聚类时缩放的坐标已恢复
        assertEquals(9300, coordinate[5][0], 1e-9);
    }

    @Test
    public void leavesSpareRegionsEmptyWhenPointsAreFew() throws Exception {
        // With two points and three regions, at least one region must be left without points, yet
        // all three rows are still returned.
        int[][] clusters = new Region(new double[][]{{1000, 1000}, {9000, 1000}}, 3).getClusters();

        assertEquals(3, clusters.length);
        Set<Integer> found = new HashSet<>();
        for (int[] cluster : clusters) {
            for (int index : cluster) {
                if (index != 0) {
                    found.add(index);
                }
            }
        }
        // Both points still appear somewhere among the rows.
        assertEquals(2, found.size());
    }

    @Test(timeout = 10000)
    public void agglomerativeStepMergesEachMemberOnce() {
        // 三个最近的点对共用成员：一步只能合并其中一对
        List<clusterPoint> points = new ArrayList<>();
        // Points at x 0, 1, 2 and 10. The pairs (0,1) and (1,2) are both 1 apart and share the
        // point at 1.
        for (float x : new float[]{0, 1, 2, 10}) {
            points.add(new clusterPoint(x, 0, Color.BLACK));
        }
        AgglomerativeClusterer clusterer = new AgglomerativeClusterer(points);
        clusterer.setNumClusters(1);
        // With a target of one cluster, all four points should end up in a single cluster. The
        // timeout turns a run that never gets there into a failure.
        clusterer.go(Integer.MAX_VALUE);

        Collection<?> result = clusterer.consumeData();
        assertEquals(1, result.size());
        List<?> items = ((AgglomerativeCluster) result.iterator().next()).allItems;
        assertEquals(4, items.size());
        // Four distinct items among four means no point was added twice.
        assertEquals(4, new HashSet<Object>(items).size());
    }
}
