/*
 * The constructor mixes per-component critical data into the eleven BWRS constants. init then
 * solves the equation for molar density at a given pressure and temperature using Newton's method.
 * From that density it derives the compressibility factor and the mass density. init must run
 * before the getters, which return 0 until then.
 */
package synovex.simulation;

/**
 * 功能：BWRS状态方程（Starling形式，Han-Starling通用化常数）计算天然气的压缩因子与密度
 *
 * 组分顺序：C1, C2, C3, iC4, nC4, iC5, nC5, C6, N2, CO2，按摩尔分数给出
 */
public class Bwrs {

    /**
     * Because kJ/m^3 equals kPa, pressure in kPa and density in kmol/m^3 fit without conversion.
     */
    private static final double R = 8.3143;//通用气体常数 kJ/(kmol·K)

    //各组分的临界温度(K)、临界密度(kmol/m^3)、偏心因子、摩尔质量(kg/kmol)
    private static final double[] TC = {190.69, 305.38, 369.89, 408.13, 425.18, 460.37, 469.49, 507.28, 126.15, 304.09};
    private static final double[] RHOC = {10.05, 6.7566, 4.9994, 3.8012, 3.9213, 3.2469, 3.2149, 2.7167, 11.099, 10.638};
    private static final double[] OMEGA = {0.013, 0.1018, 0.157, 0.183, 0.197, 0.226, 0.252, 0.302, 0.035, 0.21};
    private static final double[] MOLAR_MASS = {16.042, 30.068, 44.094, 58.12, 58.12, 72.146, 72.146, 86.172, 28.016, 44.01};

    //Han-Starling通用化常数Aj、Bj，j=1…11
    private static final double[] A = {0.443690, 1.28438, 0.356306, 0.544979, 0.528629, 0.484011, 0.0705233, 0.504087, 0.0307452, 0.0732828, 0.0064500};
    private static final double[] B = {0.115449, -0.920731, 1.70871, -0.270896, 0.349261, 0.754130, -0.044448, 1.32245, 0.179433, 0.463492, -0.022143};

    //混合物的BWRS常数
    private double b0, a0, c0, d0, e0, b, a, alpha, c, d, gamma;
    private double molarMass;//混合物摩尔质量

    private double Z;//压缩因子
    private double rou_weight;//质量密度 kg/m^3

    public Bwrs(double[] component) {
        double sqrtA0 = 0, sqrtC0 = 0, sqrtD0 = 0, sqrtE0 = 0, sqrtGamma = 0;
        double cbrtB = 0, cbrtA = 0, cbrtAlpha = 0, cbrtC = 0, cbrtD = 0;
        // The component array can be shorter than ten but not longer, since the tables are indexed
        // by position.
        for (int i = 0; i < component.length; i++) {
            double x = component[i];
            // Absent components are skipped and contribute nothing to any sum.
            if (x == 0) {
                continue;
            }
            double w = OMEGA[i];
            double tc = TC[i];
            double rc = RHOC[i];
            b0 += x * (A[0] + B[0] * w) / rc;
            sqrtA0 += x * Math.sqrt((A[1] + B[1] * w) * R * tc / rc);
            sqrtC0 += x * Math.sqrt((A[2] + B[2] * w) * R * Math.pow(tc, 3) / rc);
            sqrtGamma += x * Math.sqrt((A[3] + B[3] * w) / (rc * rc));
            cbrtB += x * Math.cbrt((A[4] + B[4] * w) / (rc * rc));
            cbrtA += x * Math.cbrt((A[5] + B[5] * w) * R * tc / (rc * rc));
            cbrtAlpha += x * Math.cbrt((A[6] + B[6] * w) / Math.pow(rc, 3));
            cbrtC += x * Math.cbrt((A[7] + B[7] * w) * R * Math.pow(tc, 3) / (rc * rc));
            sqrtD0 += x * Math.sqrt((A[8] + B[8] * w) * R * Math.pow(tc, 4) / rc);
            cbrtD += x * Math.cbrt((A[9] + B[9] * w) * R * tc * tc / (rc * rc));
            sqrtE0 += x * Math.sqrt((A[10] + B[10] * w * Math.exp(-3.8 * w)) * R * Math.pow(tc, 5) / rc);
            molarMass += x * MOLAR_MASS[i];
        }
        //混合规则（相互作用系数取0）
        a0 = sqrtA0 * sqrtA0;
        c0 = sqrtC0 * sqrtC0;
        d0 = sqrtD0 * sqrtD0;
        e0 = sqrtE0 * sqrtE0;
        gamma = sqrtGamma * sqrtGamma;
        b = Math.pow(cbrtB, 3);
        a = Math.pow(cbrtA, 3);
        alpha = Math.pow(cbrtAlpha, 3);
        c = Math.pow(cbrtC, 3);
        d = Math.pow(cbrtD, 3);
    }

    /**
     * 按给定压力、温度求解密度、压缩因子
     *
     * @param pressure 压力 kPa
     * @param temperature 温度 K
     */
    public void init(double pressure, double temperature) {
        double rt = R * temperature;
        // For example, at 5000 kPa and 300 K, RT is about 2494.3, so the start is about 2.005
        // kmol/m^3.
        double rou = pressure / rt;//以理想气体密度为初值，牛顿迭代求摩尔密度 kmol/m^3
        for (int i = 0; i < 100; i++) {
            // Newton step on f(ρ) = P(ρ) − p. It stops when the step is below 1e-12 of ρ or after
            // 100 iterations, keeping the last value either way.
            double step = (pressure(rou, temperature) - pressure) / derivative(rou, temperature);
            rou -= step;
            if (Math.abs(step) < 1e-12 * Math.abs(rou)) {
                break;
            }
        }
        // Z is the ratio of the given pressure to the ideal-gas pressure at the solved density.
        this.Z = pressure / (rou * rt);
        this.rou_weight = rou * molarMass;
    }

    //BWRS方程：由摩尔密度求压力 kPa
    private double pressure(double rou, double t) {
        double r2 = rou * rou;
        return rou * R * t
                + (b0 * R * t - a0 - c0 / (t * t) + d0 / Math.pow(t, 3) - e0 / Math.pow(t, 4)) * r2
                + (b * R * t - a - d / t) * r2 * rou
                + alpha * (a + d / t) * Math.pow(rou, 6)
                + c * r2 * rou / (t * t) * (1 + gamma * r2) * Math.exp(-gamma * r2);
    }

    //压力对摩尔密度的导数
    private double derivative(double rou, double t) {
        double r2 = rou * rou;
        return R * t
                + 2 * (b0 * R * t - a0 - c0 / (t * t) + d0 / Math.pow(t, 3) - e0 / Math.pow(t, 4)) * rou
                + 3 * (b * R * t - a - d / t) * r2
                + 6 * alpha * (a + d / t) * Math.pow(rou, 5)
                + c / (t * t) * (3 * r2 + 3 * gamma * r2 * r2 - 2 * gamma * gamma * r2 * r2 * r2) * Math.exp(-gamma * r2);
    }

    public double getZ() {
        return Z;
    }

    public double getRou_weight() {
        return rou_weight;
    }
}
