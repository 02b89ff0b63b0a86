package synovex.subproblems;

import java.util.ArrayList;

/**
 * 中心模块部分
 *
 */
public class CenterStage {

    private int[] centerType;//中心气站类型，type1代表单一的集合点辐射型，type2代表有中心气站集合的单星型，按照簇进行设置的
    private int[][] clusters;//根据聚类的方案得到点的集合，每个种类所包含的点的序号集
    private double[][] coordinate;//参与运算的点的集合
    private double[] weight;//参与运算的点的权重
    private ArrayList<double[]>[] coorAndWeight;//因为存在分块，那么现在不得不使用ArrayList来存放
    private CenterMode[] centerMode;//中心模块
    private double[][] preNodeCoordinate;//前置节点的坐标集

    public CenterStage() {}

    /**
     * No candidate sites are used here, so each cluster's centre comes from its own load points.
     */
    public CenterStage(int[] centerType, int[][] clusters, double[][] coordinate, double[] weight) {
        this.centerType = centerType;
        this.clusters = clusters;
        this.coordinate = coordinate;
        this.weight = weight;
        this.centerMode = new CenterMode[clusters.length];
        run_Given();
    }

    /**
     * preNodeCoordinate must not be null, because CenterMode reads its length; pass an empty array
     * for none. The same candidate sites are offered to every cluster.
     */
    public CenterStage(int[] centerType, int[][] clusters, double[][] coordinate, double[] weight, double[][] preNodeCoordinate) {
        this.centerType = centerType;
        this.clusters = clusters;
        this.coordinate = coordinate;
        this.weight = weight;
        this.preNodeCoordinate = preNodeCoordinate;
        this.centerMode = new CenterMode[clusters.length];
        run();
    }


    private void run() {
        //首先要将对应的点和权重输出
        transfer();
        // centerType needs one entry per cluster, indexed like clusters.
        for (int i = 0; i < clusters.length; i++) {
            int m = coorAndWeight[i].size();//这类点的个数，存在点序号是一对多的情况。所以通过点个数来确定
            double[][] c = new double[m][2];
            double[] w = new double[m];
            for (int j = 0; j < m; j++) {
                c[j][0] = coorAndWeight[i].get(j)[0];
                c[j][1] = coorAndWeight[i].get(j)[1];
                w[j] = coorAndWeight[i].get(j)[2];
            }
            this.centerMode[i] = new CenterMode(centerType[i], c, w, preNodeCoordinate);
        }
    }

    private void run_Given() {
        //首先要将对应的点和权重输出
        transfer();
        for (int i = 0; i < clusters.length; i++) {
            int m = coorAndWeight[i].size();//这类点的个数，存在点序号是一对多的情况。所以通过点个数来确定
            double[][] c = new double[m][2];
            double[] w = new double[m];
            for (int j = 0; j < m; j++) {
                c[j][0] = coorAndWeight[i].get(j)[0];
                c[j][1] = coorAndWeight[i].get(j)[1];
                w[j] = coorAndWeight[i].get(j)[2];
            }
            this.centerMode[i] = new CenterMode(centerType[i], c, w);
        }
    }


    /**
     * 将点分组并进行编号
     */
    private void transfer() {
        // clusters holds 1-based point numbers padded with 0, so 0 is skipped and number k maps to
        // row k-1. For example, row {3, 7, 0, 0} yields points 2 and 6. Each stored entry is {x,
        // y, weight}.
        coorAndWeight = new ArrayList[clusters.length];
        for (int i = 0; i < clusters.length; i++) {
            coorAndWeight[i] = new ArrayList<double[]>();
            for (int j = 0; j < clusters[i].length; j++) {
                if (clusters[i][j] != 0) {
                    int index = clusters[i][j] - 1;
                    double[] a = new double[3];
                    a[0] = coordinate[index][0];
                    a[1] = coordinate[index][1];
                    a[2] = weight[index];
                    coorAndWeight[i].add(a);
                }
            }
        }
    }

    //--------------------------------下面是属性的get方法-----------------------------------
    public CenterMode[] getCenterMode() {
        return centerMode;
    }

    public int[] getCenterType() {
        return centerType;
    }

    public int[][] getClusters() {
        return clusters;
    }

    public ArrayList<double[]>[] getCoorAndWeight() {
        return coorAndWeight;
    }

    public double[][] getCoordinate() {
        return coordinate;
    }

    public double[] getWeight() {
        return weight;
    }

}
