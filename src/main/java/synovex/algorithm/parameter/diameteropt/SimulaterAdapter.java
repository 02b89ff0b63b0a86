/*
 * Runs one Simulater pass for diameters given in millimetres and returns the node pressures. It
 * uses the same unknown-pipe setup as Powell's objective, but has no penalty or cost and no
 * MyMath.add step on md.
 */
package synovex.algorithm.parameter.diameteropt;

import synovex.simulation.DataForSimulation;
import synovex.simulation.MyMath;
import synovex.simulation.Simulater;

public class SimulaterAdapter {

    private final double[] length;//管长
    private final double[] flow;//流量
    private final double[] press;//节点压力（泵站和水源压力是预知的）
    private final int[][] md;//管网关系矩阵
    private final int boost;//泵站编号

    public SimulaterAdapter(DataForSimulation data) {
        md = data.getMd();
        boost = data.getBoost();
        flow = data.getFlow();
        press = data.getPress();
        length = data.getLength();
    }

    public double[] simulate(double[] diameters) {
        //未知管段编号
        int[] cc = MyMath.nature(flow.length);
        //泵出口设为未知管段
        cc[boost] = flow.length + boost;

        //转换单位（mm -> m）
        diameters = MyMath.product(diameters, 1E-3);

        //计算压力
        Simulater sim = new Simulater(length, md, diameters, press, flow);

        // Unlike the objective, a NaN in the result is passed back unchanged.
        return sim.simulate(cc).getP();
    }
}
