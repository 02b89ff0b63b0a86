/*
 * Solves the same node equations as a damped quasi-Newton method that builds the full Jacobian
 * only on the first step. Later steps replace it with a Broyden rank-one update from the previous
 * matrix, residual and step. run makes up to 100 attempts on fresh copies of the input, with
 * damping 1.00, 0.99, … down to about 0.01, and stops at the first success. Compressibility, the
 * residual and the result pressures are refreshed every step, just as in the Newton version. The
 * convergence tolerance is far tighter.
 */
package synovex.simulation;

import org.apache.commons.math3.analysis.differentiation.JacobianFunction;
import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.util.MathArrays;

/**
 * 功能：模型模拟求解
 *
 */
public class GasNet1 {

    private NetModel model;
    private Result result;//结果
    private int iterations;//迭代次数

    /**
     * 构造函数1，根据传进的模型进行运算
     *
     * @param model
     */
    public GasNet1(NetModel model) {
        this.model = model;
        this.result = new Result();
        this.result.setP(new double[this.model.n]);
        this.result.set_q(new double[this.model.n]);
    }

    /**
     * 阻尼迭代法求解模型，依次减小阻尼系数直至收敛
     *
     * @param parameters 整个管网的参数，前n个为节点压力，后n个为节点流量
     * @param Tpj 站内平均温度
     * @param indexOfUnknown 未知量在参数中的索引
     * @return 是否收敛
     */
    public boolean run(double[] parameters, double Tpj, int[] indexOfUnknown) throws Exception {
        // Restored from the caller's array before each attempt, so one attempt's updates never
        // carry into the next.
        double[] paraTemp = new double[this.model.n * 2];//参数备份数组
        double dampingFactor = 1.01;//阻尼系数，计算时工程中理论上不应当出现高于1的阻尼系数
        for (int i = 0; i < 100; i++) {
            //参数赋值，用于后期重新赋值操作
            System.arraycopy(parameters, 0, paraTemp, 0, this.model.n * 2);

            //每次尝试前减小阻尼系数
            dampingFactor -= 0.01;
            // Prints the attempt number on the same line as init's iteration report.
            System.out.print("\t(" + (i + 1) + ").");
            boolean isConvergent = init(paraTemp, Tpj, indexOfUnknown, dampingFactor);
            System.out.println(GasNet1.class.getName() + "阻尼系数为" + dampingFactor + "时的迭代次数为" + this.iterations);
            if (isConvergent) {
                System.out.println(GasNet1.class.getName() + ".run()模拟计算完成！");
                System.out.println(GasNet1.class.getName() + "阻尼系数为" + dampingFactor);
                return true;
            }
        }
        System.out.println(GasNet1.class.getName() + ".run()计算不收敛，请重新输入！");
        return false;
    }

    /**
     * 带阻尼的拟牛顿（Broyden）迭代法求解模型
     *
     * @param parameters 整个管网的参数，前n个为节点压力，后n个为节点流量
     * @param Tpj 站内平均温度
     * @param indexOfUnknown 未知量在参数中的索引
     * @param dampingFactor 阻尼系数
     * @return 是否收敛
     */
    public boolean init(double[] parameters, double Tpj, int[] indexOfUnknown, double dampingFactor) throws Exception {
        if (parameters.length == 2 * this.model.n) {
            // These four locals carry the previous step's Jacobian, negated residual, raw step and
            // squared damped step length into the next iteration's update.
            double[][] jacobianTemp = null;//临时雅阁比矩阵，用作Broyden更新中的变量参数
            double[] valuesTemp = null;//临时残差方程组变量
            double[] derta = null;//临时∆k变量
            double s = 0;//临时sk.T*sk

            //给压力赋值以便给压缩因子赋值
            System.arraycopy(parameters, 0, result.getP(), 0, this.model.n);
            double[][] jacobian;//雅阁比矩阵
            double[] Values;//残差方程组参数
            this.iterations = 0;
            while (true) {
                // Incremented before the test, so iteration 1 is the first pass and is the one
                // that takes the exact Jacobian.
                if (++this.iterations > 300) {
                    System.out.println(GasNet1.class.getName() + ".init()模拟迭代计算不收敛，请重新输入");
                    return false;
                }
                double[] Z = Property.getZ(this.model.C, this.result.getP(), this.model.component, Tpj);
                Nodefunctions nodeFunctions = new Nodefunctions(this.model, Z, Tpj);
                Values = nodeFunctions.value(parameters);//计算更新后的残差方程组参数
                
                // Only the first step pays for automatic differentiation; every later step reuses
                // the saved matrix via the update below.
                if (this.iterations == 1) {
                    //首次迭代通过自动微分计算完整的雅阁比矩阵
                    JacobianFunction jacobianFunction = new JacobianFunction(nodeFunctions);
                    double[][] jacobianAll = jacobianFunction.value(parameters);    //所有节点的雅阁比方程
                    jacobian = MyMath.getSubArray(jacobianAll, indexOfUnknown);     //只取未知量列的雅阁比矩阵
                } else {
                    //Broyden秩一更新：J + (yk - J*dk)*dk.T / (dk.T*dk)
                    double[] yk = MathArrays.ebeAdd(Values, valuesTemp);
                    RealMatrix mJacobian = new Array2DRowRealMatrix(jacobianTemp);
                    // A double[] becomes an n×1 column matrix, so the products below give a column
                    // vector and then an n×n outer product.
                    RealMatrix mDerta = new Array2DRowRealMatrix(MathArrays.scale(dampingFactor, derta));//实际步长 λ·∆k
                    RealMatrix mYk = new Array2DRowRealMatrix(yk);
                    mYk = mYk.add(mJacobian.multiply(mDerta).scalarMultiply(-1));   //yk - J*dk
                    mYk = mYk.multiply(mDerta.transpose()); // (yk - J*dk)*dk.T  ,nxn
                    // s is always set on a prior pass that did not converge, so the step there
                    // exceeded the tolerance and s is nonzero in exact arithmetic.
                    mYk = mYk.scalarMultiply(1 / s);    //1/sk.T*sk
                    mJacobian = mJacobian.add(mYk);
                    jacobian = mJacobian.getData();
                }

                //求解 J·Δ = -F，故增加负号
                MathArrays.scaleInPlace(-1, Values);
                // Saved before solving so the next update starts from the matrix used for this
                // step.
                jacobianTemp = MyMath.copyOf(jacobian);//保存当前雅阁比矩阵供下一次更新
                // Values is negated in place just above and is passed to the solver next, so a
                // separate array keeps the residual this step used.
                valuesTemp = new double[Values.length];//注意要深复制，不能直接equal
                System.arraycopy(Values, 0, valuesTemp, 0, Values.length);//保存修改前的残差
                derta = MyMath.solveByGaussColumn(jacobian, Values);
                // The actual step applied is λ·∆, so its squared length is λ² times ∆·∆; for
                // example λ=0.5 and ∆=(2,0) give 0.25·4 = 1.
                s = dampingFactor * dampingFactor * MathArrays.linearCombination(derta, derta);//计算实际步长sk的sk.T*sk,用于Broyden更新
                //更新解向量，迭代步骤
                for (int i = 0; i < Values.length; i++) {
                    parameters[indexOfUnknown[i]] += dampingFactor * derta[i];
                }

                System.arraycopy(parameters, 0, result.getP(), 0, this.model.n);

                //收敛判断，步长低于1e-13时结果收敛，该值若过小则不容易满足，若过大则在连续调用的时候容易导致下一次计算的迭代次数为0，即初始点收敛
                if (MyMath.equalsToZero(derta, Math.pow(10, -13))) {
                    nodeFunctions.value(parameters);//再一次赋值为了动态更新流量
                    System.arraycopy(parameters, this.model.n, this.result.get_q(), 0, this.model.n);
                    this.result.setQ(nodeFunctions.getQ());
                    this.result.calculateDrop(this.model.C);//计算压降

                    // A NaN from the update leaves the loop, prints the failure message and
                    // returns false, so run moves to the next damping factor.
                    if (!MyMath.hasNaN(parameters)) {
                        return true;
                    } else {
                        break;
                    }
                }
            }
        } else {
            System.out.println(GasNet1.class.getName() + ".init()输入参数个数不一致，请重新输入");
        }
        System.out.println(GasNet1.class.getName() + ".init()模拟计算不收敛，请重新输入");
        return false;
    }

    //get+set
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
