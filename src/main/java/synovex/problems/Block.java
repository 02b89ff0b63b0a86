/*
 * Splits well nodes into regions, picks the largest region as the central one, and sorts wells
 * into a pipeline group or an LNG group by their region's gathering type. The constructor reads
 * well coordinates and flows from the JXL source and runs everything at once. Region does the
 * clustering, transfer regroups the data, a GatheringMode is built for each non-central region,
 * the group arrays are filled, and judge checks the pipe group against the JXL limits. Each step
 * reads fields written by the steps before it.
 */
package synovex.problems;

import synovex.IO.JXL;
import synovex.algorithm.matrix.Matrix;
import synovex.subproblems.CenterMode;
import synovex.subproblems.GatheringMode;
import synovex.subproblems.Region;
import synovex.util.Statistic;

import java.util.ArrayList;

public class Block {
    private double[][] coordinate;
    private double[] weight;
    /**
     * There is one list per cluster, and each entry is a three-element array of x, y and flow.
     */
    private ArrayList<double[]>[] coorAndWeight;
    /**
     * Entries are 1-based well numbers; a 0 is padding and is skipped wherever clusters are read.
     */
    private int[][] clusters; // 聚类后生成的集输区域
    private Region region; //区域类
    private int[] mode; //集输方式
    private GatheringMode[] gatheringMode; //每个区域的集输模式类

    /**
     * These are filled by run from mode values 0 or 1; the LNG arrays below hold the wells whose
     * mode is 2.
     */
    private double[][] pipeGatheringCoordinate;
    private double[] pipeGatheringWeight;
    private double[][] LNGGatheringCoordinate;
    private double[] LNGGatheringWeight;

    public Block() {}

    /**
     * All work happens here, so the getters-free object is fully built only after run returns; any
     * exception from Region, GatheringMode or CenterMode escapes from the constructor.
     */
    public Block(JXL jxl) throws InterruptedException {
        this.coordinate = jxl.getNodeCoordinateWell();
        this.weight = jxl.getNodeQWell();
        run(jxl);
    }

    /** 运行 */
    private void run(JXL jxl) throws InterruptedException {
        // 聚类
        int clusterNumber = 0;
        region = new Region(coordinate, clusterNumber);
        clusters = region.getClusters();

        // 区域坐标及流量
        transfer();

        // 找到最大区块
        int[] clustersNum = new int[clusters.length];
        double[] clustersQ = new double[clusters.length];
        for (int i = 0; i < clusters.length; i++) {
            int m = coorAndWeight[i].size();
            clustersNum[i] = m;
            double[] w = new double[m];
            for (int j = 0; j < m; j++) {
                w[j] = coorAndWeight[i].get(j)[2];
                clustersQ[i] += w[j];
            }
        }

        // The largest cluster wins and equal sizes are broken by higher total flow; for sizes
        // {3,5,5} with flows {4,10,12}, index ends at 2. At least one cluster is needed, since
        // index starts at -1.
        int index = -1;
        int maxNum = -1;
        for (int i = 0; i < clustersNum.length; i++) {
            if (maxNum < clustersNum[i]) {
                maxNum = clustersNum[i];
                index = i;
            }
            // This check also runs right after the branch above, but then index equals i, so the
            // flow comparison is false and nothing changes.
            if (maxNum == clustersNum[i]) {
                if (clustersQ[i] > clustersQ[index]) {
                    maxNum = clustersNum[i];
                    index = i;
                }
            }
        }
        mode = new int[clusters.length];
        gatheringMode = new GatheringMode[clusters.length];
        double[][] coordinateCenterRegion = null;
        double[] weightCenterRegion = null;

        // TODO :公式(1a) (1b)
        for (int k = 0; k < clusters.length; k++) {
            // The loop starts at the central region so that coordinateCenterRegion is filled
            // before other regions use it; with 4 clusters and index 2 the order is 2, 3, 0, 1.
            int i = (index + k) % clusters.length; //先处理最大区块，其他区块要用到它的坐标
            int m = coorAndWeight[i].size();
            // Only the central region's points are copied into coordinateCenterRegion and
            // weightCenterRegion.
            if (i == index) { //如果是最大区块
                coordinateCenterRegion = new double[m][2];
                weightCenterRegion = new double[m];
            }
            double[][] c = new double[m][2];
            double[] w = new double[m];
            for (int j = 0; j < m; j++) {
                c[j][0] = coorAndWeight[i].get(j)[0];
                c[j][1] = coorAndWeight[i].get(j)[1];
                w[j] = coorAndWeight[i].get(j)[2];
                if (i == index) {
                    coordinateCenterRegion[j][0] = coorAndWeight[i].get(j)[0];
                    coordinateCenterRegion[j][1] = coorAndWeight[i].get(j)[1];
                    weightCenterRegion[j] = coorAndWeight[i].get(j)[2];
                }
            }
            // Only non-central regions get a GatheringMode, and their mode comes from its
            // gathering type.
            if (i != index) {
                /** TODO: 集中模式后期改为直接传建设规模 */
                CenterMode valveCenter = new CenterMode(10, c, w);
                // 最短距离
                double L = Statistic.min(Matrix.distanceMatrix(valveCenter.getCoordinateCenter(), coordinateCenterRegion));
                gatheringMode[i] = new GatheringMode(c, w);//集输方式
                mode[i]=gatheringMode[i].getGatherMode().getGatheringType();
            }
        }

        // The central region is set to mode 1 afterwards, which puts it in the pipe group below.
        mode[index] = 1;//最大区域集输方式

        // 管道集输
        ArrayList<Integer> pipeGatheringModeIndex = new ArrayList<>();
        for (int i = 0; i < clusters.length; i++) {
            if (mode[i] == 0 || mode[i] == 1) { //管道集输（最大区块没有集输模式类，取mode）
                for (int j = 0; j < clusters[i].length; j++) {
                    // A cluster's padding zeros are dropped here, and the 1-based well numbers are
                    // kept.
                    if (clusters[i][j] != 0) {
                        pipeGatheringModeIndex.add(clusters[i][j]);
                    }
                }
            }
        }
        pipeGatheringCoordinate = new double[pipeGatheringModeIndex.size()][2];
        pipeGatheringWeight = new double[pipeGatheringModeIndex.size()];
        for (int i = 0; i < pipeGatheringCoordinate.length; i++) {
            // The -1 turns the 1-based well number back into a row of coordinate and weight; for
            // well 7 that is row 6.
            pipeGatheringCoordinate[i][0] = coordinate[pipeGatheringModeIndex.get(i) - 1][0];
            pipeGatheringCoordinate[i][1] = coordinate[pipeGatheringModeIndex.get(i) - 1][1];

            pipeGatheringWeight[i] = weight[pipeGatheringModeIndex.get(i) - 1];
        }

        // 天然气集输
        ArrayList<Integer> LNGGatheringModeIndex = new ArrayList<>();
        for (int i = 0; i < clusters.length; i++) {
            // Regions whose mode is neither 0, 1 nor 2 go into neither group.
            if (mode[i] == 2) { //天然气集输
                for (int j = 0; j < clusters[i].length; j++) {
                    if (clusters[i][j] != 0) {
                        LNGGatheringModeIndex.add(clusters[i][j]);
                    }
                }
            }
        }
        LNGGatheringCoordinate = new double[LNGGatheringModeIndex.size()][2];
        LNGGatheringWeight = new double[LNGGatheringModeIndex.size()];
        for (int i = 0; i < LNGGatheringCoordinate.length; i++) {
            LNGGatheringCoordinate[i][0] = coordinate[LNGGatheringModeIndex.get(i) - 1][0];
            LNGGatheringCoordinate[i][1] = coordinate[LNGGatheringModeIndex.get(i) - 1][1];

            LNGGatheringWeight[i] = weight[LNGGatheringModeIndex.get(i) - 1];
        }

        // TODO: 集输须满足的约束

        judge(jxl);

    }

    /** 坐标和流量改变格式 */
    private void transfer() {
        // This must run after clusters is set; each non-zero well number n maps to row n-1 of
        // coordinate and weight.
        coorAndWeight = new ArrayList[clusters.length];
        for (int i = 0; i < clusters.length; i++) {
            coorAndWeight[i] = new ArrayList<>();
            for (int j = 0; j < clusters[i].length; j++) {
                if (clusters[i][j] != 0) {
                    int index = clusters[i][j]-1;
                    double[] a = new double[3];
                    a[0] = coordinate[index][0];
                    a[1] = coordinate[index][1];
                    a[2] = weight[index];
                    coorAndWeight[i].add(a);
                }
            }
        }
    }

    private void judge(JXL jxl){
        // The pipe group's well count and total flow are checked in turn against the valve limits,
        // then the station well and flow limits.
        double Num = pipeGatheringCoordinate.length;
        double Qsum = Statistic.sum(pipeGatheringWeight);

        if(Num<=jxl.getConstraintWellNumberInValve()&&Qsum<=jxl.getConstraintValveQmax()){
            CenterMode centerMode = new CenterMode(1, jxl.getNodeCoordinateWell(), jxl.getNodeQWell());
        }else if(Num>jxl.getConstraintWellNumberInValve()&&Num<=jxl.getConstraintWellNumberInStation()&&
                Qsum<=jxl.getConstraintStationQmax()){

        }else if(Qsum>jxl.getConstraintValveQmax()&&Qsum<=jxl.getConstraintStationQmax()){
            int clustersNum=jxl.getConstraintWellNumberInStation();
        }

    }
}
