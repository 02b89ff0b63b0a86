/*
 * Finds the weighted Weber point of planar wells, the point minimising the sum of weight times
 * distance, with Weiszfeld's fixed-point iteration started at the weighted centroid. Two paths
 * share the same fields. main builds an applet whose init reads the board size and well count from
 * strings and whose paint(Graphics) draws random wells, their weights, the centre and lines to it.
 * The data constructor calls init(coordinate, weight), which sizes the arrays and hands off to
 * paint(coordinate, weight), which computes the centre and the pipe table without drawing. Results
 * are left in xx1i, yy1i, coordinateCenter and pipeStartEnd.
 */
package synovex.algorithm.center;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JFrame;

/**
 * 用来得到每组区域的井口的中心(坐标)
 *
 */
@SuppressWarnings( "serial" )
public class Weber extends Applet {

    /*
     * 调试区域
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame("Applet is in the frame");

        Weber wmst = new Weber();
        wmst.takaS = "600";
        wmst.habaS = "1000";
        // 999 makes init pick a random well count instead of a fixed one.
        wmst.NS = "999"; //随机点的个数
        wmst.init();
        wmst.start();
        frame.add(wmst);

        frame.setSize(1000, 630);
        frame.setTitle("Dr Example's Optimization Toolkit—weighted weber problem");
        frame.setLocationRelativeTo(null);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // 程序开始。
        frame.setVisible(true);
    }

    /**
     * 存储每次循环的两点距离
     */
    double[] dis;
    /**
     * Y坐标
     */
    int[] y1i;
    /**
     * X坐标
     */
    int[] x1i;
    /**
     * 井口的权重---数字转变为字符串
     */
    String[] w1S;
    /**
     * 画板的宽,高,井口的个数----浮点形式
     */
    double takad, habad, Nd;
    /**
     * which is used to draw color
     */
    Color col1, col2, col3, col4;
    /**
     * 画板的宽,高,井口的个数
     */
    int haba, taka, N;
    /**
     * 画板的宽,高,井口的个数----以字符串的形式传递的数值
     */
    String habaS, takaS, NS;
    /**
     * The center of each region and their variation.
     */
    double xx1d, yy1d, eps = 1.0, eps0 = 0.000001;
    /**
     * 临时变量
     */
    double gpy, gpx, sp, ukx, uky, gky, gkx, gkn, wsd;
    /**
     * 输出变量----中心最终以整型形式传递出来
     */
    int xx1i, yy1i;
    /**
     * 中心是否与某井口重合的标志，及重合井口的序号
     */
    int vek, ve;
    /**
     * 存储权重大小
     */
    int[] w1i;
    /**
     * 用来存储井口的x坐标
     */
    double[] x1d;
    /**
     * 用来存储井口的y坐标
     */
    double[] y1d;
    /**
     * 用来存储井口的权重
     */
    double[] w1d;
    /**
     * int类型的变量
     */
    int k;
    /**
     * 求得的中心点坐标
     */
    public double[][] coordinateCenter;
    /**
     * 每条管线的起点（井口序号）与终点（中心点序号N）
     */
    public int[][] pipeStartEnd;

    public Weber() {
    }

    /**
     * 构造方法
     *
     * @param coordinate
     * @param weight
     */
    public Weber(double[][] coordinate, double[] weight) {
        init(coordinate, weight);
    }

    /*
     * 将字符串转化为浮点数
     */
    public double dou(String dous) {
        return Double.valueOf(dous);
    }

    /*
     * 随机数生产器
     */
    public double rand() {
        return Math.random();
    }

    /**
     * 基于外部类传递的数据进行数组初始化
     *
     * @param coordinate
     * @param weight
     */
    public void init(double[][] coordinate, double[] weight) {
        // habad and takad are still zero here unless init() ran before, since this path never sets
        // them.
        haba = (int) habad;
        taka = (int) takad;
        N = coordinate.length;
        x1d = new double[N];
        y1d = new double[N];
        w1d = new double[N];
        dis = new double[N];
        x1i = new int[N];
        y1i = new int[N];
        w1i = new int[N];
        w1S = new String[N];
        // N comes from the row count, so weight needs at least that many entries and each
        // coordinate row at least two.
        paint(coordinate, weight);
    }

    /*
     * 乘方方法：第一个参数为底数，第二个参数为指数
     */
    public double jou(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    /*
     * 计算两点之间的距离
     */
    public double dp(double xz1, double yz1, double xz2, double yz2) {
        return jou(jou(xz1 - xz2, 2) + jou(yz1 - yz2, 2), 0.5);
    }

    /*
     * init方法，用来初始化井口的权重，个体数目等
     */
    @Override
    public void init() {
        col1 = Color.yellow;
        col2 = Color.white;
        col3 = Color.pink;
        col4 = Color.black;
        habad = dou(habaS);
        takad = dou(takaS);
        Nd = dou(NS);  //以传递过来的数据为参考，得到对应的数字
        // 4 plus rand() times 96 lies in [4,100); the cast below truncates, so N ranges from 4 to
        // 99, within the 100-slot arrays.
        if (Nd == 999) {
            Nd = 4 + rand() * 96;
        }
        haba = (int) habad;
        taka = (int) takad;
        N = (int) Nd;
        x1d = new double[100];
        y1d = new double[100];
        w1d = new double[100];
        dis = new double[100];
        x1i = new int[100];
        y1i = new int[100];
        w1i = new int[100];
        w1S = new String[100];
    }

    /*
     * 绘制随机生成的井口及其加权中心
     */
    @Override
    public void paint(Graphics g) {
        g.setColor(col4);
        g.fillRect(0, 0, haba, taka);
        g.setColor(col1);
        xx1d = 0;
        yy1d = 0;
        wsd = 0;
        g.drawString("m=" + N, 15, 15); //打印已知点个数
        for (k = 0; k < N; k++) {
            // 随机生成井口的x，y坐标与权重
            x1d[k] = rand() * (haba - 30) + 15;
            y1d[k] = rand() * (taka - 30) + 15;
            w1d[k] = rand() * 99 + 1;
            x1i[k] = (int) (x1d[k] + 0.5);
            y1i[k] = (int) (y1d[k] + 0.5);
            w1i[k] = (int) (w1d[k] + 0.5);
            w1S[k] = String.valueOf(w1i[k]); //将生产的权重转化成字符串
            g.fillOval(x1i[k] - 3, y1i[k] - 3, 6, 6);
            g.drawString(w1S[k], x1i[k] - 3, y1i[k] - 3); //对生成坐标点的权重进行记录
            xx1d = xx1d + x1d[k] * w1d[k];
            yy1d = yy1d + y1d[k] * w1d[k];
            wsd = wsd + w1d[k];
        }
        // The weighted centroid is the starting guess.
        xx1d = xx1d / wsd;
        yy1d = yy1d / wsd;
        eps = 1.0;
        while (eps > eps0) {
            // vek records the last well within eps0 of the current centre; that well is left out
            // of the sums, since its distance would divide by nearly zero.
            ve = 0;
            vek = 0;
            for (k = 0; k < N; k++) {
                dis[k] = dp(xx1d, yy1d, x1d[k], y1d[k]);
                if (dis[k] < eps0) {
                    ve = 1;
                    vek = k;
                }
            }
            sp = 0;
            gpx = 0;
            gpy = 0;
            for (k = 0; k < N; k++) {
                if (ve == 0 || vek != k) {
                    sp = sp + w1d[k] / dis[k];
                    gpx = gpx + w1d[k] * (xx1d - x1d[k]) / dis[k];
                    gpy = gpy + w1d[k] * (yy1d - y1d[k]) / dis[k];
                }
            }
            // At a well, the pull of the other wells (length gkn) is compared with that well's
            // weight: if the weight is at least as large, the well itself is the optimum and the
            // step is zero, ending the loop; otherwise the pull is shortened by the weight along
            // its own direction.
            if (ve == 1) {
                gkx = gpx;
                gky = gpy;
                gkn = dp(gkx, gky, 0, 0);
                ukx = gkx / gkn;
                uky = gky / gkn;
                if (gkn > w1d[vek]) {
                    gpx = gkx - w1d[vek] * ukx;
                    gpy = gky - w1d[vek] * uky;
                } else {
                    gpx = 0;
                    gpy = 0;
                }
            }
            // Each step moves to the average of the wells weighted by w/d. Example: wells (0,0)
            // weight 1 and (10,0) weight 3 start at x=7.5, giving sp=1/7.5+3/2.5=1.333 and
            // gpx=1-3=-2, so x becomes 9; later x reaches 10, where the other well's pull 1 is
            // below weight 3 and the iteration stops.
            xx1d = xx1d - gpx / sp;
            yy1d = yy1d - gpy / sp;
            // eps is the length of the net pull, not the distance moved, so the loop stops when
            // that pull falls under eps0.
            eps = dp(0, 0, gpx, gpy);
        }

        xx1i = (int) (xx1d + 0.5);
        yy1i = (int) (yy1d + 0.5);
        g.setColor(col2);
        for (k = 0; k < N; k++) {
            g.drawLine(xx1i, yy1i, x1i[k], y1i[k]);
        }
        g.setColor(col3);
        g.fillRect(xx1i - 2, yy1i - 2, 4, 4);
    }

    /*
     * 对传递进此Applet中的数组进行处理
     */
    public void paint(double[][] coordinate, double[] weight) {
        xx1d = 0;
        yy1d = 0;
        wsd = 0;
        for (k = 0; k < N; k++) {
            x1d[k] = coordinate[k][0];
            y1d[k] = coordinate[k][1];
            w1d[k] = weight[k];
            x1i[k] = (int) (x1d[k] + 0.5);
            y1i[k] = (int) (y1d[k] + 0.5);
            w1i[k] = (int) (w1d[k] + 0.5);
            w1S[k] = String.valueOf(w1i[k]); //将生产的权重转化成字符串
            xx1d = xx1d + x1d[k] * w1d[k];
            yy1d = yy1d + y1d[k] * w1d[k];
            wsd = wsd + w1d[k];
        }
        xx1d = xx1d / wsd;
        yy1d = yy1d / wsd;
        // 加权迭代求中心，直到步长小于eps0
        eps = 1.0;
        // Same iteration as in paint(Graphics), run on the supplied wells.
        while (eps > eps0) {
            ve = 0;
            vek = 0;
            for (k = 0; k < N; k++) {
                dis[k] = dp(xx1d, yy1d, x1d[k], y1d[k]);
                if (dis[k] < eps0) {
                    ve = 1;
                    vek = k;
                }
            }
            sp = 0;
            gpx = 0;
            gpy = 0;
            for (k = 0; k < N; k++) {
                if (ve == 0 || vek != k) {
                    sp = sp + w1d[k] / dis[k];
                    gpx = gpx + w1d[k] * (xx1d - x1d[k]) / dis[k];
                    gpy = gpy + w1d[k] * (yy1d - y1d[k]) / dis[k];
                }
            }
            if (ve == 1) {
                gkx = gpx;
                gky = gpy;
                gkn = dp(gkx, gky, 0, 0);
                ukx = gkx / gkn;
                uky = gky / gkn;
                if (gkn > w1d[vek]) {
                    gpx = gkx - w1d[vek] * ukx;
                    gpy = gky - w1d[vek] * uky;
                } else {
                    gpx = 0;
                    gpy = 0;
                }
            }
            xx1d = xx1d - gpx / sp;
            yy1d = yy1d - gpy / sp;
            eps = dp(0, 0, gpx, gpy);
        }


        xx1i = (int) (xx1d + 0.5);
        yy1i = (int) (yy1d + 0.5);

        // Each row pairs a well index with index N, the centre placed after the wells. The search
        // keeps the last row of coordinate with the same x and y, so duplicate wells all point to
        // the later index.
        pipeStartEnd = new int[N][2];
        for (k = 0; k < N; k++) {
            int index1 = -1;
            for (int ii = 0; ii < coordinate.length; ii++) {
                if (x1d[k] == coordinate[ii][0] && y1d[k] == coordinate[ii][1]) {
                    index1 = ii;
                }
            }
            pipeStartEnd[k][0] = index1;
            pipeStartEnd[k][1] = N;
        }

        // The centre is stored rounded to whole units, matching xx1i and yy1i.
        coordinateCenter = new double[1][2];
        coordinateCenter[0][0] = xx1i;
        coordinateCenter[0][1] = yy1i;
    }
}
