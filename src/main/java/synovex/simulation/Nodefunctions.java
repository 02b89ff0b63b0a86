/*
 * Builds the residuals of the node flow-balance equations as automatically differentiable
 * functions, so JacobianFunction can differentiate them. Each pipe's flow comes from the squared
 * pressures at its two ends, corrected by an elevation term, and is signed by direction. Each
 * node's residual is the incidence-weighted sum of pipe flows minus that node's flow variable.
 * Every evaluation also stores the pipe flow values in Q, which callers read through getQ.
 */
package synovex.simulation;

import org.apache.commons.math3.analysis.differentiation.DerivativeStructure;
import org.apache.commons.math3.analysis.differentiation.MultivariateDifferentiableVectorFunction;
import org.apache.commons.math3.exception.MathIllegalArgumentException;
import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.RealMatrix;

/**
 * 功能：节点方程
 *
 *
 */
public class Nodefunctions implements MultivariateDifferentiableVectorFunction {

    private NetModel model;//模型
    /**
     * Indexed by pipe, matching Property.getZ.
     */
    private double[] Z;//压缩因子
    private double Tpj;//平均温度
    private double[] Q;//管道流量

    public Nodefunctions(NetModel model, double[] Z, double Tpj) {
        this.model = model;
        this.Z = Z;
        this.Tpj = Tpj;
        this.Q = new double[this.model.m];
    }

    /**
     * 计算节点流量平衡方程的值
     *
     * @param parameters
     * 包括节点压力P和节点流量值（2n）
     * @return
     */
    @Override
    public DerivativeStructure[] value(DerivativeStructure[] parameters) throws MathIllegalArgumentException {

        double M = this.model.rou_ralative * 28.966;
        double R = 8314.47;
        double Cw = 1083.86;
        //定义压降方程组
        DerivativeStructure[] qFunctions = new DerivativeStructure[this.model.m];//流量

        for (int i = 0; i < this.model.m; i++) {
            int beginPoint = this.model.C[i][0];//起点
            int endPoint = this.model.C[i][1];//终点
            double valueOfBeginPoint = parameters[beginPoint - 1].getValue();
            double valueOfEndPoint = parameters[endPoint - 1].getValue();

            double a = 19.56 / ((this.Z[i] * R / M) * this.Tpj);
            a *= this.model.h[i];
            // Decides the flow direction; for example P_b=5, P_e=4 and a=0 give 25 − 16 = 9 ≥ 0,
            // so the flow runs start to end.
            double temp = Math.pow(valueOfBeginPoint, 2) - Math.pow(valueOfEndPoint, 2) * Math.exp(a);
            int sgn;//符号
            if (temp >= 0) {
                sgn = 1;
            } else {
                sgn = -1;
                // For reverse flow the ends are swapped and a is negated, so the square root below
                // always uses the higher pressure as the start.
                int t = beginPoint;
                beginPoint = endPoint;
                endPoint = t;
            }
            //以下进行赋值
            a = sgn * a;
            if (this.model.h[i] != 0) {
                // a is zero exactly when h is zero, and (e^a − 1)/a tends to 1 there, so the else
                // branch avoids dividing by zero.
                double a1 = (Math.exp(a) - 1) / a;//a≠0的情形
                temp = a1;
            } else {
                temp = 1;//a=0时取极限值
            }
            temp = (sgn * Cw * Math.pow(this.model.d[i], 8.0 / 3.0))
                    / Math.sqrt(this.Z[i] * this.model.rou_ralative * this.Tpj * this.model.l[i] * temp);
            // abs keeps the root real, while the direction sign comes from sgn in temp; the result
            // stays a DerivativeStructure so its derivatives carry through.
            qFunctions[i] = (parameters[endPoint - 1].pow(2).multiply(Math.exp(a)).negate().add(parameters[beginPoint - 1].pow(2))).abs().sqrt().multiply(temp);
            this.Q[i] = qFunctions[i].getValue();

        }

        DerivativeStructure[] nodeFunctions = new DerivativeStructure[this.model.n];
        // For a single pipe the equations are written out directly, with parameters[2] and [3] as
        // the node flows; this matches n = 2.
        if (this.model.m != 1) {
            //流量平衡方程
            RealMatrix MatrixA = new Array2DRowRealMatrix(this.model.A);

            for (int i = 0; i < this.model.n; i++) {
                /*
                此处采用的是linearCombination函数的重组形式，使用此方法可以在接下来求解jacobian的时候不进行二次代入
                求解。
                 */
                nodeFunctions[i] = (qFunctions[0].linearCombination(MatrixA.getRow(i), qFunctions)).add(parameters[this.model.n + i].negate());
            }
        } else {
            nodeFunctions[0] = qFunctions[0].multiply(this.model.A[0][0]).add(parameters[2].negate());
            nodeFunctions[1] = qFunctions[0].multiply(this.model.A[1][0]).add(parameters[3].negate());
        }
        return nodeFunctions;
    }

    /**
     * 计算节点流量平衡方程的值
     *
     * @param parameters
     * 包括节点压力P和节点流量值（2n）
     * @return 各节点方程的残差
     */
    @Override
    public double[] value(double[] parameters) throws IllegalArgumentException {
        // JacobianFunction calls the DerivativeStructure version itself; this overload is used for
        // plain residual values.
        int len = parameters.length;
        DerivativeStructure[] dss = new DerivativeStructure[len];
        for (int i = 0; i < len; i++) {
            // Each entry becomes free variable i of len variables, with derivatives up to order 2.
            dss[i] = new DerivativeStructure(len, 2, i, parameters[i]);
        }
        DerivativeStructure[] nodeFunctions = value(dss);
        double[] values = new double[this.model.n];
        for (int i = 0; i < this.model.n; i++) {
            values[i] = nodeFunctions[i].getValue();
        }
        return values;
    }

    public double[] getQ() {
        return this.Q;
    }

}
