/*
 * Splits load points into groups by deriving a group count from a point-count limit and a
 * gas-volume limit, then handing that count to a p-median solver. The constructor stores the
 * limits and runs at once. run leaves the solver's closest array in the public clusters field.
 * Only constraintNum and constraintQmax enter the count.
 */
package synovex.subproblems;

import synovex.algorithm.ppmedian.Pmedian;
import synovex.util.Statistic;

import java.io.IOException;

/**
 * 聚类模块部分
 *
 */
public class Cluster {
    private double constraintR;//半径约束
    private double constraintQmax;//每个类所允许的最大气量
    private double constraintQmin;//每个类所允许的最小气量
    private int constraintNum;//每个类的负荷点数量阈值，即所允许的最大负荷点数量
    private int regionNum;//该项目对应的辖区数
    private double[][] coordinate;//要聚类的成员点的集合
    private double[] weight;//要聚类的成员点的权重集合
    public int[][] clusters;//根据聚类的方案得到点的集合，每个种类所包含的点的序号集
    public Cluster(){}

    public Cluster(double[][] coordinate, double[] weight, double constraintR, double constraintQmax,
                   double constraintQmin, int constraintNum, int regionNum) throws InterruptedException, IOException {
        this.coordinate = coordinate;
        this.weight = weight;
        this.constraintR = constraintR;
        this.constraintQmax = constraintQmax;
        this.constraintQmin = constraintQmin;
        this.constraintNum = constraintNum;
        this.regionNum =regionNum;
        run();
    }

    private void run() throws IOException {
        int n=coordinate.length;
        int Num;
        //根据负荷点的数量设置聚类的簇数
        if (n % constraintNum == 0) {
            Num = n / constraintNum - 1;
        } else {
            Num = n / constraintNum;
        }
        //再根据气量方面设置簇数
        if (Statistic.sum(weight) / constraintQmax > Num) {
            Num = (int)(Statistic.sum(weight) / constraintQmax);
        }
        Num++;
        // Reached with n = 0, where 0 % k == 0 gives -1 and the increment gives 0. The count is
        // then forced to 1.
        if(Num < 1){
            Num = 1;
        }
        //根据簇数，调用P-median算法来求出聚类结果
        /*
         * clusters[i][j] 中，i从0开始，j表示第几个点，又从1开始了！
         */
        Pmedian pmedian = new Pmedian();
        pmedian.pmedian(coordinate, weight, Num);
        this.clusters = pmedian.closest;
    }

}
