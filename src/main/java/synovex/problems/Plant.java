/*
 * Models a plant made of gathering stations. The constructor copies the station limits from the
 * JXL source and runs at once. Wells are clustered under the radius, flow and well-count limits,
 * and a Station is built for each cluster. Then a plant-level CenterMode is built from each
 * station's center point and total flow. The stations array is filled before the center
 * coordinates are read, so that order has to stay.
 */
package synovex.problems;

import synovex.IO.JXL;
import synovex.subproblems.CenterMode;
import synovex.subproblems.Cluster;

import java.io.IOException;
import java.util.ArrayList;

/**站场，由多个集气站组成*/
public class Plant {
    private int centerTypePlant; // 站场建设中心模式
    private int centerTypeStation; // 集气站建设中心模式
    private int centerTypeValve; // 阀组站建设中心模式
    private double[][] coordinate; // 所有节点坐标
    private double[] weight; //所有节点流量
    private double constraintStationRadius;   // 集气站半径约束
    private double constraintStationQmax;     // 集气站处理气量上限约束
    private double constraintStationQmin;     // 集气站处理气量下限约束
    private int constraintWellNumberInStation;// 集气站连接井数约束
    private int regionNum;// 区域号
    /**
     * There is one list per station cluster, and each entry is x, y and flow for one well.
     */
    private ArrayList<double[]>[] coorAndWeight;// 集气站内部节点坐标及流量
    /**
     * Entries are 1-based indices into coordinate and weight; 0 marks padding.
     */
    private int[][] clusters; // 聚类后生成的集气站
    private Station[] stations;// 集气站类
    private CenterMode plantCenterMode;// 站场建设中心模式

    public Plant(){}
    /**
     * coordinate and weight are stored as given, not copied, so later changes by the caller are
     * seen here.
     */
    public Plant(int centerTypePlant, int centerTypeStation, int centerTypeValve, double[][] coordinate,
                 double[] weight, JXL jxl,int regionNum) throws InterruptedException, IOException {
        this.centerTypePlant=centerTypePlant;
        this.centerTypeStation=centerTypeStation;
        this.centerTypeValve=centerTypeValve;
        this.coordinate=coordinate;
        this.weight=weight;
        constraintStationQmax=jxl.getConstraintStationQmax();
        // The lower flow limit is fixed at 0 here and is not read from the JXL source.
        constraintStationQmin=0;
        constraintStationRadius=jxl.getConstraintStationRadius();
        constraintWellNumberInStation=jxl.getConstraintWellNumberInStation();
        this.regionNum=regionNum;
        run(jxl);
    }
    /**运行*/
    private void run(JXL jxl) throws InterruptedException, IOException {
        System.out.println("!!!!");
        // 聚类
        Cluster clus = new Cluster(coordinate, weight, constraintStationRadius, constraintStationQmax,
                constraintStationQmin, constraintWellNumberInStation, regionNum);
        // The clusters array of the Cluster object is kept as is, and every later step is sized by
        // its length.
        clusters = clus.clusters;
        System.out.println("clusters.length:"+clusters.length);
        // 坐标及流量
        transfer();
        // TODO:阀组站
        stations = new Station[clusters.length];
        for (int i = 0; i < clusters.length; i++) {
            // The printed size counts only the non-zero entries of the cluster.
            int m = coorAndWeight[i].size();
            System.out.println(" "+m);
            double[][] c = new double[m][2];
            double[] w = new double[m];
            for (int j = 0; j < m; j++) {
                c[j][0] = coorAndWeight[i].get(j)[0];
                c[j][1] = coorAndWeight[i].get(j)[1];
                w[j] = coorAndWeight[i].get(j)[2];
            }
            // Each station gets its own cluster's points, with the literal 1 as its last argument.
            stations[i] = new Station(centerTypeStation, centerTypeValve, c, w, jxl,1);
        }

        // TODO ： 集气站 (联合站场建设模式)
        double[][] c = new double[clusters.length][2];
        // Each station's weight for the plant is the sum of its wells' flows; wells of flow 2.5
        // and 4.0 give 6.5.
        double[] w = new double[clusters.length];
        for (int i = 0; i < clusters.length; i++) {
            int m = coorAndWeight[i].size();
            double ww=0;
            for (int j = 0; j < m; j++) {
                ww+= coorAndWeight[i].get(j)[2];
            }
            w[i] = ww;
        }
        for (int i = 0; i < c.length; i++) {
            // The first row of each station center's coordinates is used as that station's
            // location.
            c[i][0] = stations[i].getStationCenterMode().getCoordinateCenter()[0][0];
            c[i][1] = stations[i].getStationCenterMode().getCoordinateCenter()[0][1];
        }
        // The plant center is found from the station locations and total flows together with the
        // preset plant coordinates from JXL.
        plantCenterMode=new CenterMode(2,c,w,jxl.getPreNodeCoordinatePlant());
    }
    /** 坐标和流量改变格式 */
    private void transfer() {
        // Padding zeros are skipped, and each well number n reads row n-1 of coordinate and
        // weight.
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

    public int getCenterTypePlant() {
        return centerTypePlant;
    }

    public int getCenterTypeStation() {
        return centerTypeStation;
    }

    public int getCenterTypeValve() {
        return centerTypeValve;
    }

    public int[][] getClusters() {
        return clusters;
    }

    public double getConstraintStationQmax() {
        return constraintStationQmax;
    }

    public double getConstraintStationQmin() {
        return constraintStationQmin;
    }

    public double getConstraintStationRadius() {
        return constraintStationRadius;
    }

    public int getConstraintWellNumberInStation() {
        return constraintWellNumberInStation;
    }

    /**
     * The getters return the internal arrays themselves, so changes made by callers change this
     * plant's state.
     */
    public ArrayList<double[]>[] getCoorAndWeight() {
        return coorAndWeight;
    }

    public double[][] getCoordinate() {
        return coordinate;
    }

    public CenterMode getPlantCenterMode() {
        return plantCenterMode;
    }

    public Station[] getStations() {
        return stations;
    }

    public double[] getWeight() {
        return weight;
    }
}
