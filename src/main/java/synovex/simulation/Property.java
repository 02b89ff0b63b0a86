/*
 * Static gas-property and friction helpers. Relative density and per-pipe compressibility are
 * found by setting up a Bwrs state for the composition at a given pressure and temperature. The
 * friction factor is picked by flow regime from relative roughness and Reynolds number.
 */
package synovex.simulation;

/**
 * 功能：气体物性及摩阻计算
 *
 *
 */
public class Property {

    /*阻止外部实例化*/
    private Property() {
    }

    /**
     * 计算相对密度
     *
     * @param component
     * @return
     */
    public static double getRou_ralative(double[] component) {
        Bwrs bwrs = new Bwrs(component);
        bwrs.init(101.325, 293.15);
        return bwrs.getRou_weight() / 1.206;
    }

    /**
     * 获取Z(m)
     *
     * @param C
     * @param P
     * @param component
     * @param Tpj
     * @return
     */
    public static double[] getZ(int[][] C, double[] P, double[] component, double Tpj) {
        int m = C.length;
        int n = P.length;
        // One Z per pipe, from that pipe's end pressures; a single Bwrs is re-initialised for each
        // pipe.
        double[] Z = new double[m];
        Bwrs bwrs = new Bwrs(component);
        for (int i = 0; i < m; i++) {
            int beginPoint = C[i][0];
            int endPoint = C[i][1];

            // 一段管道的平均压力，MPa
            double Ppj = 2.0 / 3.0 * (P[beginPoint - 1] + P[endPoint - 1] * P[endPoint - 1] / (P[beginPoint - 1] + P[endPoint - 1]));
            bwrs.init(Ppj * 1000, Tpj);
            Z[i] = bwrs.getZ();
        }
        return Z;
    }

    /**
     * 计算摩阻
     *
     * @param absoRoughness 绝对粗糙度
     * @param d 管径
     * @param Re 雷诺数
     * @return
     */
    public static double getFrictionByMoody(double absoRoughness, double d, double Re) {
        // For example, roughness 0.05 and d = 500 give 0.0002.
        double raleRoughness = 2 * absoRoughness / d;
        String flowPattern = getFlowPattern(raleRoughness, Re);
        // These labels must match getFlowPattern's strings exactly; a regime that matches none
        // falls through to the last formula.
        if (flowPattern.equals("层流区")) {
            // For example, Re = 1500 gives 64/1500 ≈ 0.0427.
            return 64 / Re;
        }
        if (flowPattern.equals("水力光滑区")) {
            return 0.3164 * Math.pow(Re, -0.25);
        }
        if (flowPattern.equalsIgnoreCase("混合摩擦区")) {
            return Math.pow(1 / (1.8 * (Math.log10(6.8 / Re + Math.pow(absoRoughness / 3.7 / d, 1.11)))), 2);
        }
        return 1 / Math.pow((2 * Math.log10(3.7 * d / absoRoughness)), 2);
    }

    /**
     * 获取流型
     *
     * @param raleRoughness
     * @param Re
     * @return
     */
    public static String getFlowPattern(double raleRoughness, double Re) {
        // The tests run in order, so each later bound only matters once Re has passed the earlier
        // ones.
        if (Re < 2000) {
            return "层流区";
        } else if (Re < 59.7 * Math.pow(raleRoughness, -8.0 / 7.0)) {
            return "水力光滑区";
        } else if (Re < (665 - 765 * Math.log10(raleRoughness)) / (raleRoughness)) {
            return "混合摩擦区";
        }
        return "粗糙区";
    }

}
