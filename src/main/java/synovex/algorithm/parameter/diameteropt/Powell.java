/*
 * Chooses pipe diameters by minimising, with the Commons Math Powell optimizer, a length-weighted
 * diameter cost plus squared penalties on node pressures outside the constraint's range. doOptim
 * stores the constraint and runs the optimizer over the inner Function. Function scales each trial
 * point, simulates pressures with Simulater and scores them, and its penalty weight tracks the
 * optimizer's iteration count.
 */
package synovex.algorithm.parameter.diameteropt;

import synovex.simulation.DataForSimulation;
import synovex.simulation.MyMath;
import synovex.simulation.Simulater;

import org.apache.commons.math3.analysis.MultivariateFunction;
import org.apache.commons.math3.optim.BaseOptimizer;
import org.apache.commons.math3.optim.InitialGuess;
import org.apache.commons.math3.optim.MaxEval;
import org.apache.commons.math3.optim.MaxIter;
import org.apache.commons.math3.optim.OptimizationData;
import org.apache.commons.math3.optim.PointValuePair;
import org.apache.commons.math3.optim.nonlinear.scalar.GoalType;
import org.apache.commons.math3.optim.nonlinear.scalar.ObjectiveFunction;
import org.apache.commons.math3.optim.nonlinear.scalar.noderiv.PowellOptimizer;

public class Powell {

    private final BaseOptimizer<PointValuePair> powell;
    private final MaxEval eval;
    private final MaxIter iter;
    private final GoalType goal;

    private ObjectiveFunction f;
    private InitialGuess start;
    private Constraints constraint;
    private PointValuePair result;

    private double big = 10;

    public Powell(int iter, double pre) {
        // pre is the relative and 1E-21 the absolute convergence threshold of the optimizer.
        powell = new PowellOptimizer(pre, 1E-21);//使用powell算法最优化
        goal = GoalType.MINIMIZE;//最小化
        eval = new MaxEval(Integer.MAX_VALUE);//不限制函数调用次数
        this.iter = new MaxIter(iter);//设置最大迭代次数
    }

    public double[] doOptim(double[] initDiameter, DataForSimulation data, Constraints constraint) {
        start = new InitialGuess(initDiameter);//设置初值
        // Set before optimize, as Function.value reads the bounds through this field.
        this.constraint = constraint;
        f = new ObjectiveFunction(new Function(data));//设置优化函数
        // Commons Math picks each OptimizationData by its type, so the array order does not
        // matter.
        result = powell.optimize(new OptimizationData[]{goal, eval, this.iter, start, f});//求解最优化问题
        return result.getPoint();
    }

    private class Function implements MultivariateFunction {

        private final double[] length;//管长
        private final double[] flow;//流量
        private final double[] press;//节点压力（泵站和水源压力是预知的）
        private final int[][] md;//管网关系矩阵
        private final int boost;//泵站编号

        public Function(DataForSimulation data) {
            md = data.getMd();
            MyMath.add(md, 1);
            boost = data.getBoost();
            flow = data.getFlow();
            press = data.getPress();
            length = data.getLength();
        }

        @Override
        public double value(double[] diameters) {
            int n = diameters.length;
            System.out.print(powell.getEvaluations() + ".");
            for (int i = 0; i < n; i++) {
                // A non-positive diameter, like a NaN pressure below, returns Double.MAX_VALUE so
                // the minimiser treats the point as the worst possible.
                if (diameters[i] <= 0) {
                    System.out.println(Function.class.getName() + "优化管径时出现负值！");
                    return Double.MAX_VALUE;
                }
            }

            int[] indexOfUnknow = MyMath.nature(flow.length);//未知管段编号
            indexOfUnknow[boost] = flow.length + boost;//泵出口设为未知管段
            // Lifts the boost node's pressure to at least the lower bound; the write stays in
            // press for later evaluations.
            press[boost] = Math.max(press[boost], constraint.getMinValue());

            diameters = MyMath.product(diameters, 1E-3);

            //计算压力
            Simulater sim = new Simulater(length, md, diameters, press, flow);
            double[] p = sim.simulate(indexOfUnknow).getP();
            diameters = MyMath.product(diameters, 1E3);

            //判断结果是否有NaN
            int n1 = p.length;
            for (int i = 0; i < n1; i++) {
                if (Double.isNaN(p[i])) {
                    return Double.MAX_VALUE;
                }
            }

            // Penalty weight is 1e3 to the power iterations+2: 1e6 during the first iteration and
            // 1e9 during the second, so violations cost more as the search proceeds.
            big = Math.pow(1e3, (powell.getIterations() + 2));//随迭代次数提高惩罚因子
            double result = 0.0;
            double temp1;
            double temp2;
            double min = constraint.getMinValue();
            double max = constraint.getMaxValue();

            int u1;
            int u2;

            for (int i = 0; i < n; i++) {
                //添加惩罚项
                temp1 = min - p[i];
                temp2 = p[i] - max;
                u1 = 1;
                u2 = 1;
                // u1 and u2 turn a penalty on only past a bound: with min 20 and p[i] 18, temp1 is
                // 2 and adds 4*big, while temp2 is negative and adds nothing.
                if (temp1 <= 0) {
                    u1 = 0;
                }
                if (temp2 <= 0) {
                    u2 = 0;
                }

                result += big * u1 * temp1 * temp1;
                result += big * u2 * temp2 * temp2;
                // Cost of pipe i: with diameter 300 and length 100 it adds
                // 0.95*(1.3998*300-2.4945)*100, about 39657.
                result += 0.95 * (1.3998 * diameters[i] - 2.4945) * length[i];
            }
            // Pressure index n, past the last pipe, gets the same penalties but no cost, so p
            // needs at least n+1 entries.
            temp1 = min - p[n];
            temp2 = p[n] - max;
            u1 = 1;
            u2 = 1;
            if (temp1 <= 0) {
                u1 = 0;
            }
            if (temp2 <= 0) {
                u2 = 0;
            }

            result += big * u1 * temp1 * temp1;
            result += big * u2 * temp2 * temp2;
            return result;
        }

    }
}
