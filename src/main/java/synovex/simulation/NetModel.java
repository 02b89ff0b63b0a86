/*
 * Holds the fixed network data and derives from it the node count, per-pipe height differences,
 * adjusted lengths and the node–pipe incidence matrix. Node numbers in C start at 1.
 */
package synovex.simulation;

/**
 * 功能：模型参数
 *
 *
 */
public class NetModel {

    //无需求解的已知量
    public int[][] C;//连接矩阵C(mx2), m为管道个数,n为节点个数
    /**
     * Column i has −1 in its start node's row and +1 in its end node's row, so row j·Q gives the
     * net flow into node j.
     */
    public double[][] A; //各节点流量关系,A(nxm)
    public double[] d;//管径参数(m)
    public double[] l;//长度(m)
    public double[] h;//相对位高(m)
    public double[] elevation;//地面高程(m)
    public int m;
    public int n;
    public double[] component;//组分
    public double rou_ralative;//相对密度

    public NetModel(int[][] C, double[] d, double[] l, double[] elevation, double[] component) {
        this.C = C;
        this.d = d;
        this.component = component;
        this.rou_ralative = Property.getRou_ralative(component);

        this.m = C.length;
        // Nodes are numbered 1..n, so n is the largest node number in C.
        this.n = MyMath.getMaxElement(C);

        this.l = new double[this.m];
        this.elevation = elevation;
        this.h = new double[this.m];
        for (int i = 0; i < m; i++) {
            // Positive when the pipe's end node sits higher than its start node.
            this.h[i] = this.elevation[this.C[i][1] - 1] - this.elevation[this.C[i][0] - 1];
        }
        for (int i = 0; i < m; i++) {
            // The right-hand l is the constructor argument, and the result goes into the new
            // this.l; for example l=10 and h=1000 give √(100 − 1) ≈ 9.95.
            this.l[i] = Math.sqrt(l[i] * l[i] - h[i] * h[i] / Math.pow(10, 6));

        }
        this.A = new double[this.n][this.m];
        for (int i = 0; i < m; i++) {
            this.A[this.C[i][0] - 1][i] = -1;
            this.A[this.C[i][1] - 1][i] = 1;
        }

    }

}
