/*
 * Checks that Cluster splits eight weighted wells into groups that together hold each well exactly
 * once.
 */
package synovex.subproblems;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class ClusterTest {

    @Test
    public void makesEnoughGroupsForFewSpareWells() throws Exception {
        double[][] coordinate = {{0, 0}, {100, 0}, {0, 100}, {3000, 0}, {3100, 100}, {0, 3000}, {100, 3100}, {50, 3050}};
        double[] weight = {1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000};
        // 8 口井，每组至多 3 口：3 组，只剩 5 口井可作 p-中位问题的起点
        int[][] clusters = new Cluster(coordinate, weight, 2000, 100000, 0, 3, 1).clusters;

        // Eight wells at up to three per group need ceil(8/3) = 3 groups.
        assertEquals(3, clusters.length);
        Set<Integer> wells = new HashSet<>();
        for (int[] cluster : clusters) {
            for (int index : cluster) {
                // Index 0 marks an empty slot, and wells are numbered from 1. add returns false on
                // a repeat, and eight distinct indices mean no well is lost.
                if (index != 0) {
                    assertEquals(true, wells.add(index));
                }
            }
        }
        assertEquals(8, wells.size());
    }
}
