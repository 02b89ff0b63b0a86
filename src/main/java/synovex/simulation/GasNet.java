/*
 * Solves the pipe network's node flow-balance equations for the unknown pressures and flows by
 * damped Newton iteration. run retries init on a fresh copy of the caller's parameters, lowering
 * the damping factor each time, and stops at the first attempt that converges. Each init iteration
 * recomputes compressibility from the pressures held in result, builds the node functions with
 * them, and differentiates them automatically for the Jacobian. It then solves for the step and
 * writes the new pressures back into that same result array. The result and iteration count are
 * shared fields, so they reflect only the latest attempt.
 */
package synovex.simulation;

import org.apache.commons.math3.analysis.differentiation.JacobianFunction;
import org.apache.commons.math3.util.MathArrays;

/**
 * 功能：模型模拟求解
 *
 */
public class GasNet {

    private NetModel model;
    private Result result;//结果
    private int iterations;//迭代次数

    public GasNet(NetModel model) {
        this.model = model;
        result = new Result();
        // init copies pressures into these arrays with System.arraycopy, so they must already
        // exist and be n long.
        result.setP(new double[this.model.n]);
        result.set_q(new double[this.model.n]);
    }

    /**
     * 带阻尼的牛顿迭代法求解模型，依次减小阻尼系数直至收敛
     *
     * @param parameters	整个管网的参数，前n个为节点压力，后n个为节点流量
     * @param Tpj
     * 站内平均温度
     * @param indexOfUnknown
     * 未知量在参数中的索引
     * @return 是否收敛
     */
    public boolean run(double[] parameters, double Tpj, int[] indexOfUnknown) throws Exception {
        // Scratch copy, so a diverged attempt never changes the caller's array; init updates
        // whatever array it is given in place.
        double[] paraTemp = new double[this.model.n * 2];
        double dampingFactor = 1.1;//阻尼系数
        // Ten attempts with damping 1.0, 0.9, … down to about 0.1, subject to floating-point drift
        // from repeated subtraction.
        for (int i = 0; i < 10; i++) {
            //参数赋值，用于后期重新赋值操作
            System.arraycopy(parameters, 0, paraTemp, 0, this.model.n * 2);
            //每次尝试前减小阻尼系数
            dampingFactor -= 0.1;
            boolean isConvergent = init(paraTemp, Tpj, indexOfUnknown, dampingFactor);
            System.out.println(GasNet.class.getName() + "阻尼系数为" + dampingFactor + "时的迭代次数为" + this.iterations);

            if (isConvergent) {
                System.out.println(GasNet.class.getName() + ".run()模拟计算完成");
                System.out.println(GasNet.class.getName() + "阻尼系数为" + dampingFactor);
                return true;
            }
        }
        System.out.println(GasNet.class.getName() + ".run()计算不收敛，请重新输入");
        return false;
    }

    /**
     * 带阻尼的牛顿迭代法求解模型
     *
     * @param parameters	整个管网的参数，前n个为节点压力，后n个为节点流量
     * @param Tpj
     * 站内平均温度
     * @param indexOfUnknown
     * 未知量在参数中的索引
     * @param dampingFactor 阻尼系数
     * @return 是否收敛
     */
    public boolean init(double[] parameters, double Tpj, int[] indexOfUnknown, double dampingFactor) throws Exception {
        // Parameters must hold exactly n pressures followed by n node flows; any other length
        // skips iteration and returns false.
        if (parameters.length == 2 * this.model.n) {
            //给压力赋值以便给压缩因子赋值
            System.arraycopy(parameters, 0, result.getP(), 0, this.model.n);
            double[] Z;//压缩因子
            double[][] Jacobian;//雅阁比矩阵
            double[] Values;//中间参数值

            this.iterations = 0;
            while (true) {
                this.iterations++;
                // Hard cap of 300 Newton steps per attempt.
                if (this.iterations > 300) {
                    System.out.println(GasNet.class.getName() + ".init()模拟迭代计算不收敛，请重新输入");
                    return false;
                }
                // Z is refreshed every step from the latest pressures, so the equations change
                // between steps and a new Nodefunctions is built each time.
                Z = Property.getZ(this.model.C, this.result.getP(), this.model.component, Tpj);
                Nodefunctions nodeFunctions = new Nodefunctions(this.model, Z, Tpj);
                JacobianFunction jacobianFunction = new JacobianFunction(nodeFunctions);
                double[][] jacobianAll = jacobianFunction.value(parameters);//计算雅阁比矩阵
                // Values has n rows, so the step loop reads n entries of indexOfUnknown; there
                // must be n unknowns for the system to be square.
                Jacobian = MyMath.getSubArray(jacobianAll, indexOfUnknown);//只取未知量列的雅阁比矩阵

                // The residual is evaluated at the same point as the Jacobian, before any update.
                Values = nodeFunctions.value(parameters);
                
                //牛顿法求解 J·Δ = -F，故增加负号
                MathArrays.scaleInPlace(-1, Values);
                double[] derta = MyMath.solveByGaussColumn(Jacobian, Values);

                //求解下一迭代点
                for (int i = 0; i < Values.length; i++) {
                    // Only unknown entries move, and each moves by the damped step; known
                    // pressures or flows stay fixed.
                    parameters[indexOfUnknown[i]] += dampingFactor * derta[i];
                }
                System.arraycopy(parameters, 0, this.result.getP(), 0, this.model.n);

                //收敛判断，步长低于万分之一时结果收敛，该值若过小则不容易满足，若过大则在连续调用的时候容易导致下一次计算的迭代次数为0，即初始点收敛
                if (MyMath.equalsToZero(derta, Math.pow(10, -4))) {
                    // Re-evaluates at the converged point so the pipe flows held by nodeFunctions
                    // match the final parameters.
                    nodeFunctions.value(parameters);
                    System.arraycopy(parameters, this.model.n, this.result.get_q(), 0, this.model.n);
                    this.result.setQ(nodeFunctions.getQ());
                    this.result.calculateDrop(this.model.C);//计算压降
                    // A NaN anywhere breaks out to the failure message, and run then tries a
                    // smaller damping factor.
                    if (!MyMath.hasNaN(parameters)) {
                        return true;
                    } else {
                        break;
                    }
                }
            }
        } else {
            System.out.println(GasNet.class.getName() + ".init()输入参数个数不一致，请重新输入");
        }
        System.out.println(GasNet.class.getName() + ".init()模拟计算不收敛，请重新输入");
        return false;

    }

    public void setModel(NetModel model) {
        this.model = model;
    }

    public Result getResult() {
        return this.result;
    }

    public int getIterations() {
        return iterations;
    }

}
