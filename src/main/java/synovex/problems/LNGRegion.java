package synovex.problems;

import synovex.IO.JXL;
import synovex.algorithm.matrix.Matrix;
import synovex.subproblems.GatheringMode;
import synovex.subproblems.Region;
import synovex.util.Print;
import synovex.util.Statistic;

import java.util.ArrayList;

/**
 * Splits wells into regions and keeps the largest region on pipe gathering. Every other region
 * gets pipe or LNG gathering by distance and flow.
 */
public class LNGRegion {
    private double[][] coordinate; // 所有节点坐标
    private double[] weight; // 所有节点流量

    private double[] pressure;// 井压力

    private ArrayList<double[]>[] coorAndWeight;// 区域坐标及流量
    private int[][] clusters; // 聚类后生成的集输区域
    private Region region; //区域类
    private int[] mode; //集输方式 0：管道集输, 1:天然气集输
    private int LNGRegionNum; // 天然气集输区域数
    private GatheringMode[] gatheringMode; //每个区域的集输模式类

    private double[][] pipeGatheringCoordinate; // 管道集输节点坐标
    private double[] pipeGatheringNodeWeight; // 管道集输每个节点流量
    private double[]pipeGatheringPressure; //管道集输压力

    private double[][] LNGGatheringCoordinate; // 天然气节点坐标
    private double[] LNGGatheringNodeWeight; // 天然气每个节点流量

    private int clusterNumber; // 区域个数

    public LNGRegion() {}

    public LNGRegion(JXL jxl) throws InterruptedException {
        this.coordinate = jxl.getNodeCoordinateWell();
        this.weight = jxl.getNodeQWell();
        this.pressure=jxl.getNodePressureWell();
        // One more region than jxl's preset count; for example, 3 gives 4 regions.
        this.clusterNumber=jxl.getPreRemoteRegionNum()+1;
        run(jxl);
    }

    /** 运行 */
    private void run(JXL jxl) throws InterruptedException {
        // 聚类
        region = new Region(coordinate, clusterNumber);
        // Rows hold 1-based well numbers; 0 entries are padding.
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

        // Largest region: most wells, with ties going to the strictly larger total flow, otherwise
        // the earlier index.
        int index = -1;
        int maxNum = -1;
        for (int i = 0; i < clustersNum.length; i++) {
            if (maxNum < clustersNum[i]) {
                maxNum = clustersNum[i];
                index = i;
            }
            if (maxNum == clustersNum[i]) {
                if (clustersQ[i] > clustersQ[index]) {
                    maxNum = clustersNum[i];
                    index = i;
                }
            }
        }

        double[][] coordinateCenterRegion = null;
        double[] weightCenterRegion = null;

        // Copies the largest region's coordinates so the other regions can measure their distance
        // to it.
        for (int i = 0; i < clusters.length; i++) {
            if (i == index) { //如果是最大区块
                int m = coorAndWeight[i].size();
                coordinateCenterRegion = new double[m][2];
                weightCenterRegion = new double[m];
                for (int j = 0; j < m; j++) {
                    coordinateCenterRegion[j][0] = coorAndWeight[i].get(j)[0];
                    coordinateCenterRegion[j][1] = coorAndWeight[i].get(j)[1];
                    weightCenterRegion[j] = coorAndWeight[i].get(j)[2];
                }
                break;
            }
        }

        mode = new int[clusters.length];
        gatheringMode=new GatheringMode[clusters.length];
        // TODO :公式(1a) 管道集输
        for (int i = 0; i < clusters.length; i++) {
            if (i != index) {
                int m = coorAndWeight[i].size();
                double[][] c = new double[m][2];
                double[] w = new double[m];
                for (int j = 0; j < m; j++) {
                    c[j][0] = coorAndWeight[i].get(j)[0];
                    c[j][1] = coorAndWeight[i].get(j)[1];
                    w[j] = coorAndWeight[i].get(j)[2];
                }
                // 最短距离
                double[][] b = Matrix.distanceMatrix(c, coordinateCenterRegion);
                // L is the shortest distance from any well of this region to any well of the
                // largest region.
                double L = Statistic.min(b);
                System.out.println(L + " " + clustersQ[i]);
                // L at or above 8000 always means LNG. Below it, a total flow of at least 20000
                // means pipe, otherwise LNG. For example, L 5000 with flow 25000 gives pipe, and
                // with flow 15000 gives LNG.
                if (L >= 8000) {//天然气集输
                    mode[i] = 1;
                    gatheringMode[i] = new GatheringMode(c, w);
                    gatheringMode[i].getGatherMode().setGatheringType(1);
                } else {
                    if (clustersQ[i] >= 20000) {//管道集输
                        // mode and the GatheringMode type are set together, so the pipe loop
                        // (which reads mode) and the LNG loop (which reads the type) agree.
                        mode[i] = 0;
                        gatheringMode[i] = new GatheringMode(c, w);
                        gatheringMode[i].getGatherMode().setGatheringType(0);
                    } else {//天然气集输
                        mode[i] = 1;
                        gatheringMode[i] = new GatheringMode(c, w);
                        gatheringMode[i].getGatherMode().setGatheringType(1);
                    }
                }
            } else {
                mode[index] = 0;//区块最大，管道集输
                // Every slot gets a GatheringMode, including the largest region, because the LNG
                // loop below calls getGatherMode on each entry.
                gatheringMode[i] = new GatheringMode();
                gatheringMode[i].getGatherMode().setGatheringType(0);
            }
        }
        // 管道集输

        ArrayList<Integer> pipeGatheringModeIndex = new ArrayList<>();
        for (int i = 0; i < clusters.length; i++) {
            if (mode[i] == 0) { //管道集输
                for (int j = 0; j < clusters[i].length; j++) {
                    if (clusters[i][j] != 0) {
                        pipeGatheringModeIndex.add(clusters[i][j]);
                    }
                }
            }
        }
        // Coordinate, flow and pressure arrays are parallel: entry i belongs to the same well, in
        // region order.
        pipeGatheringCoordinate = new double[pipeGatheringModeIndex.size()][2];
        pipeGatheringNodeWeight = new double[pipeGatheringModeIndex.size()];
        pipeGatheringPressure=new double[pipeGatheringModeIndex.size()];
        for (int i = 0; i < pipeGatheringCoordinate.length; i++) {
            pipeGatheringCoordinate[i][0] = coordinate[pipeGatheringModeIndex.get(i) - 1][0];
            pipeGatheringCoordinate[i][1] = coordinate[pipeGatheringModeIndex.get(i) - 1][1];
            pipeGatheringNodeWeight[i] = weight[pipeGatheringModeIndex.get(i) - 1];
            pipeGatheringPressure[i]=pressure[pipeGatheringModeIndex.get(i) - 1];
        }
        Print.print("区域集输方式：",mode);
        // 天然气集输
        ArrayList<Integer> LNGGatheringModeIndex = new ArrayList<>();
        for (int i = 0; i < clusters.length; i++) {
            if (gatheringMode[i].getGatherMode().getGatheringType() == 1) { //天然气集输
                // Counts regions with LNG gathering. run is called once per instance, so the count
                // starts at 0.
                LNGRegionNum++;
                for (int j = 0; j < clusters[i].length; j++) {
                    if (clusters[i][j] != 0) {
                        LNGGatheringModeIndex.add(clusters[i][j]);
                    }
                }
            }
        }
        LNGGatheringCoordinate = new double[LNGGatheringModeIndex.size()][2];
        LNGGatheringNodeWeight = new double[LNGGatheringModeIndex.size()];
        for (int i = 0; i < LNGGatheringCoordinate.length; i++) {
            LNGGatheringCoordinate[i][0] = coordinate[LNGGatheringModeIndex.get(i) - 1][0];
            LNGGatheringCoordinate[i][1] = coordinate[LNGGatheringModeIndex.get(i) - 1][1];
            LNGGatheringNodeWeight[i] = weight[LNGGatheringModeIndex.get(i) - 1];
        }

    }

    /** 坐标和流量改变格式 */
    private void transfer() {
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

    public double[][] getLNGGatheringCoordinate() {
        return LNGGatheringCoordinate;
    }

    public double[] getLNGGatheringNodeWeight() {
        return LNGGatheringNodeWeight;
    }

    public int getClusterNumber() {
        return clusterNumber;
    }

    /**
     * Returns the internal array itself, not a copy.
     */
    public int[][] getClusters() {
        return clusters;
    }

    public ArrayList<double[]>[] getCoorAndWeight() {
        return coorAndWeight;
    }

    public double[][] getCoordinate() {
        return coordinate;
    }

    public GatheringMode[] getGatheringMode() {
        return gatheringMode;
    }

    public int[] getMode() {
        return mode;
    }

    public double[][] getPipeGatheringCoordinate() {
        return pipeGatheringCoordinate;
    }

    public double[] getPipeGatheringNodeWeight() {
        return pipeGatheringNodeWeight;
    }

    public Region getRegion() {
        return region;
    }

    public double[] getWeight() {
        return weight;
    }

    public int getLNGRegionNum() {
        return LNGRegionNum;
    }

    public double[] getPipeGatheringPressure() {
        return pipeGatheringPressure;
    }
}
