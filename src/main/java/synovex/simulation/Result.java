/*
 * Holds one solution: node pressures p, node flows q, pipe flows Q and per-pipe pressure drops.
 * The solvers keep writing into p in place, since the getters return the held arrays themselves.
 */
package synovex.simulation;

/**
 * 功能：模拟计算的结果
 *
 */
public class Result {

    private double[] p;// 压力
    private double[] q;// 节点流量
    private double[] Q;// 管道流量
    private double[] pressureDrop;// 压降

    public Result(double[] p, double[] q, double[] Q, double[] pressureDrop) {
        this.p = p;
        this.q = q;
        this.Q = Q;
        this.pressureDrop = pressureDrop;
    }

    public Result() {
    }

    /**
     * 根据管网矩阵计算压降
     *
     * @param C
     */
    public void calculateDrop(int[][] C) {
        // Needs p to be set and to cover every node number in C; each drop is start pressure minus
        // end pressure, so it is negative when the end is higher.
        int m = C.length;
        this.pressureDrop = new double[m];
        for (int i = 0; i < m; i++) {
            this.pressureDrop[i] = this.p[C[i][0] - 1] - this.p[C[i][1] - 1];
        }
    }

    /**
     * 显示结果，各参数的实际值
     */
    public void showResult() {
        System.out.println("P（Mpa）");
        // Printed values are scaled: q by 1e6, Q by 1000/24 and drops by 1000.
        int len = this.p.length;
        for (int i = 0; i < len; i++) {
            System.out.println(this.p[i]);
        }
        System.out.println("q(m3/d)");
        len = this.q.length;
        for (int i = 0; i < len; i++) {
            System.out.println(this.q[i] * 1E06);
        }
        System.out.println("Q(km3/h)");
        len = this.Q.length;
        for (int i = 0; i < len; i++) {
            System.out.println(this.Q[i] * 1000.0 / 24.0);
        }
        System.out.println("压降（kpa）");
        // Q and pressureDrop both have one entry per pipe, so Q's length bounds the drop loop.
        len = this.Q.length;
        for (int i = 0; i < len; i++) {
            System.out.println(this.pressureDrop[i] * 1000);
        }
    }

    //get+set
    public double[] getQ() {
        return Q;
    }

    public void setQ(double[] Q) {
        this.Q = Q;
    }

    public double[] getP() {
        return p;
    }

    public void setP(double[] p) {
        this.p = p;
    }

    public double[] getPressureDrop() {
        return pressureDrop;
    }

    public void setPressureDrop(double[] pressureDrop) {
        this.pressureDrop = pressureDrop;
    }

    public double[] get_q() {
        return this.q;
    }

    public void set_q(double[] q) {
        this.q = q;
    }

}
