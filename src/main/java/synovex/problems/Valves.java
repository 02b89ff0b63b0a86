/*
 * Splits one station's wells into valve groups under the radius, gas-ceiling and wells-per-group
 * limits read from jxl. It then places one center per group, and every group gets the same center
 * type.
 */
package synovex.problems;

import synovex.IO.JXL;
import synovex.subproblems.CenterStage;
import synovex.subproblems.Cluster;

import java.io.IOException;
import java.util.Arrays;

/**阀组层，集气站内的井聚类为多个阀组*/
public class Valves {
    private int[][] clusters; // 聚类后生成的阀组
    private CenterStage valveCenterStage;// 各阀组的中心模式

    public Valves(int centerTypeValve, double[][] coordinate, double[] weight, JXL jxl, int regionNum) throws InterruptedException, IOException {
        // 按阀组约束聚类
        Cluster clus = new Cluster(coordinate, weight, jxl.getConstraintValveRadius(), jxl.getConstraintValveQmax(),
                0, jxl.getConstraintWellNumberInValve(), regionNum);
        clusters = clus.clusters;
        // 各阀组的中心
        int[] centerType = new int[clusters.length];
        // There is one entry per cluster, so CenterStage receives a type for every group.
        Arrays.fill(centerType, centerTypeValve);
        valveCenterStage = new CenterStage(centerType, clusters, coordinate, weight);
    }

    public CenterStage getValveCenterStage() {
        return valveCenterStage;
    }
}
