/*
 * Runs one simulation from pipe lengths, a pipe connection matrix, diameters and initial node
 * pressures and flows. The inputs are turned into a network model with a fixed single-entry
 * composition, zero ground elevations and a fixed temperature, then solved with the damped Newton
 * solver.
 */
package synovex.simulation;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 功能：模拟计算
 *
 */
public class Simulater {

    private final double[] L;// 管长
    private final int[][] md;// 管道矩阵
    private final double[] D;// 管道管径
    private final double[] PQ;// 节点压力与流量的初始值

    public Simulater(double[] L, int[][] md, double[] D, double[] P, double[] Q) {
        this.L = L;
        this.md = md;
        this.D = D;
        // Pressures come first and flows after them, the order GasNet expects.
        this.PQ = MyMath.merge(P, Q);
    }

    /**
     * 模拟计算结果
     *
     * @param index 未知量在参数中的索引
     * @return 节点计算结果
     */
    public Result simulate(int[] index) {
        double[] com = new double[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 0};//组分，按照Bwrs理论中的赋值方式
        // The elevation array is one longer than the pipe count, so node numbers may reach m+1;
        // with all zeros every h is 0. For example, 3 pipes give 4 zero elevations.
        NetModel model = new NetModel(md, this.D, this.L, MyMath.zeros(this.L.length + 1), com);//管网模型
        GasNet gas = new GasNet(model);
        
        try {
            // The boolean result is not checked, so the returned Result holds the last attempt's
            // values whether or not it converged.
            gas.run(this.PQ, 293.15, index);//求解管道各节点流量
        } catch (Exception ex) {
            Logger.getLogger(Simulater.class.getName()).log(Level.SEVERE, null, ex);
            // Any solver exception is logged and rethrown unchecked, so callers don't have to
            // declare Exception.
            throw new IllegalStateException("模拟计算出错", ex);
        }

        return gas.getResult();
    }
}
