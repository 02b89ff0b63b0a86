/*
 * Places a collecting point for each well group in three dimensions and reports pipe length and
 * cost from wells to those points. solution reads group membership from b and copies each group's
 * well coordinates from p and distances from dl. It runs a DanCHXF simplex per group and writes
 * the centre into q. It then recomputes planar well-to-centre lengths and prints totals by size
 * class. valve runs this and returns q, overwritten in place.
 */
package synovex.algorithm.center;

import java.text.DecimalFormat;

public class simplexmethod {
    int s;//每组最大井数
    int m;
    int n;
    /**
     * Each row of b is a group of 1-based well numbers into p, ended by the first zero.
     */
    int[][]b;
    double[][] q;
    double[][] p;
    double[] Q;

    public simplexmethod(int s, int[][] b, double[][] q, double[][]p, double[] Q) {
        this.s = s;
        this.m = b.length;
        this.n = p.length;
        this.b = b;
        this.q = q;
        this.p = p;
        this.Q = Q;
    }

    void solution(){
        double[][] l = new double[m][s];  //L[][]记录每组距离闸阀井距离（距离矩阵）
        double[] dl = new double[n];//距离闸阀井的距离
        // This first call measures distances to the centres already in q, so the simplex weights
        // come from those starting positions; l is then cleared so slots beyond a group's wells
        // stay zero later.
        jsL(l, dl, b);
        for (int i = 0; i < l.length; i++) {
            for (int ii = 0; ii < l[i].length; ii++) {
                l[i][ii] = 0;
            }
        }
        for (int i = 0; i < m; i++) {
            int sl = 0;//所选井组井数
            // sl counts leading nonzero entries; row {4,7,0,2} gives sl=2.
            for (int k = 0; k < s; k++) {
                if (b[i][k] != 0) sl = k + 1;
                else break;
            }
            DanCHXF dcx = new DanCHXF(sl);
            double[][]pj = new double[sl][3];
            double sumP[] = new double[3];
            double[] dj = new double[sl];//本组各井距闸阀井的距离
            for (int j = 0; j < sl; j++) {
                pj[j][0] = p[b[i][j]-1][0];  //将真实井口按顺序提取
                pj[j][1] = p[b[i][j]-1][1];
                pj[j][2] = p[b[i][j]-1][2];
                dj[j] = dl[b[i][j]-1];
            }
            dcx.initial(pj, Q, dj);
            dcx.amoeba(pj, Q, dj);
            dcx.output(sumP);
            System.arraycopy(sumP, 0, q[i], 0, 3);
        }
        printqq(q);  //q[][]中存放地面计量站坐标
        // Measures to the optimised centres using x and y only; empty slots stay 0 and add nothing
        // to the under-1000 total.
        jsL(l, dl, b);
        double Lsum1 = 0;
        double Lsum2 = 0;
        for (int j = 0; j < m; j++) {
            for (int i = 0; i < s; i++) {
                if (l[j][i] < 1000) {
                    Lsum1 += l[j][i];
                }
                if (l[j][i] >= 1000) {
                    Lsum2 += l[j][i];
                }
            }
        }
        DecimalFormat form = new DecimalFormat("0.00");
        System.out.println("所需规格为DN63×3.6的采气管线："+form.format(Lsum1)+"m");
        if (Lsum2 > 0){
            System.out.println("所需规格为DN75×4.3的采气管线："+form.format(Lsum2)+"m");}
        // The smaller-pipe total is weighted by 6.52 and the larger by 7.17.
        System.out.println("所需采气管线费用为："+(Lsum2*7.17+Lsum1*6.52)+"万元");
    }

    // 用来记录每组距离闸阀井距离 l[][]为距离矩阵 dl[]为距闸阀井距离
    void jsL (double l[][], double[] dl, int [][] b) {
        for (int j = 0; j < l.length; j++) {
            for (int i = 0; i < l[j].length; i++) {
                if (b[j][i] != 0) l[j][i] = Math.sqrt(Math.pow(p[b[j][i]-1][0] - q[j][0], 2) +
                        Math.pow(p[b[j][i]-1][1] - q[j][1], 2));  //井号从1开始，故减1
            }
        }
        for (int k = 0; k < dl.length; k++)
            for (int j = 0; j < l.length; j++) {
                for (int i = 0; i < l[j].length; i++) {
                    // A well listed in several groups gets the distance from the last one; a well
                    // in no group keeps dl at zero, which maps to the smallest diameter.
                    if (b[j][i] == (k+1)) dl[k] = l[j][i];
                }
            }
    }

    void printqq(double q[][]){
        DecimalFormat form = new DecimalFormat("0.00");
        System.out.println("通过单纯形法求得各集气阀组的最优位置坐标为：");
        String output = "";
        for (int i = 0; i < q.length; i ++) {
            for ( int j =0; j < 2; j++) {
                output += form.format(q[i][j])+" ";
            }
            output += '\n';
        }
        System.out.println(output);
    }

    public double[][] valve() {
        solution();
        return q;
    }


}
