/*
 * Splits load points into a fixed number of groups with RunCluster, then maps each clustered point
 * back to its position in the input. run clusters only when clusterNumber > 0; otherwise
 * clusterResult and clusters stay null. fixedNumCluster fills clusters with 1-based input indices
 * by comparing rounded coordinates.
 */
package synovex.subproblems;

import synovex.algorithm.region.clustering.clusterer.RunCluster;
import synovex.util.Point;

import java.util.ArrayList;

/**
 * 辖区及其分块
 *
 */
public class Region {
    private double[][] coordinate;//负荷点的坐标


    private int clusterNumber;//所需驻地的个数
    private ArrayList<double[]>[] clusterResult;//聚类结果
    private int[][] clusters;


    public Region() {
    }

    public Region(double[][] coordinate, int clusterNumber) throws InterruptedException {
        this.coordinate = coordinate;
        this.clusterNumber = clusterNumber;
        run();
    }


    /**
     * 簇数大于0时按固定簇数进行划分
     */
    private void run() throws InterruptedException {


        if (clusterNumber > 0) {
            fixedNumCluster(coordinate, clusterNumber);
        }
    }


    /**
     * 固定簇数的划分情况
     */
    private void fixedNumCluster(double[][] coordinate, int clusterNumber) throws InterruptedException {
        RunCluster run = new RunCluster();
        run.runCluster(coordinate, clusterNumber);
        this.clusterResult = run.clusterResult;

        // Each row is as long as the whole input, so slots past a group's size stay 0. Because
        // stored indices start at 1, a 0 marks the end of a group.
        this.clusters = new int[this.clusterResult.length][coordinate.length];
        for (int i = 0; i < this.clusterResult.length; i++) {
            for (int j = 0; j < this.clusterResult[i].size(); j++) {
                int index = -1;
                for (int k = 0; k < coordinate.length; k++) {
                    // Points match when both coordinates round to the same integers. For example,
                    // (3.4, 7.6) matches (3.0, 8.0). When several inputs round alike, the first
                    // one is taken.
                    if (Math.round(this.clusterResult[i].get(j)[0]) == Math.round(coordinate[k][0])
                            && Math.round(this.clusterResult[i].get(j)[1]) == Math.round(coordinate[k][1])) {
                        index = k;
                        this.clusters[i][j] = index + 1;
                        break;
                    }
                }
                // A clustered point with no rounded match prints a message and ends the whole JVM
                // with exit status 0.
                if (index == -1) {
                    System.out.println("wrong!!!");
                    System.exit(0);
                }

            }
        }


        // Builds a local list of Points tagged with their group number and prints each coordinate.
        // The loop expects clusterResult to have at least clusterNumber entries.
        ArrayList<Point> nodeSet = new ArrayList<Point>();
        for (int i = 0; i < clusterNumber; i++) {
            for (int j = 0; j < this.clusterResult[i].size(); j++) {
                Point node = new Point();
                node.name = " ";
                node.x = this.clusterResult[i].get(j)[0];
                node.y = this.clusterResult[i].get(j)[1];
                node.regionNum = i;
                node.type = 0;
                nodeSet.add(node);
                System.out.println(this.clusterResult[i].get(j)[0] + " " + this.clusterResult[i].get(j)[1]);
            }
        }

    }


    /**
     * Copies the x and y of each array in the list into a new n-by-2 array. An empty list gives a
     * 0-by-2 array.
     */
    private double[][] transform(ArrayList<double[]> b) {
        double[][] a = new double[b.size()][2];
        for (int i = 0; i < a.length; i++) {
            a[i][0] = b.get(i)[0];
            a[i][1] = b.get(i)[1];
        }
        return a;
    }


    public int getClusterNumber() {
        return clusterNumber;
    }

    public ArrayList<double[]>[] getClusterResult() {
        return clusterResult;
    }

    public int[][] getClusters() {
        return clusters;
    }

    public double[][] getCoordinate() {
        return coordinate;
    }
}
