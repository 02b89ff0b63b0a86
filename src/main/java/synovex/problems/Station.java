/*
 * Builds the two-level gathering layout for one station. Valves first groups the wells and places
 * a center for each group. Each group's center and summed weight then become one weighted point,
 * and the station center is placed from those points. Valves must be built first, because the
 * station center is computed from the valve centers it produces.
 */
package synovex.problems;

import synovex.IO.JXL;
import synovex.subproblems.CenterMode;

import java.io.IOException;

/**集气站，由多个阀组组成*/
public class Station {
    private Valves valves;// 阀组层
    private CenterMode stationCenterMode;// 集气站建设中心模式

    public Station(int centerTypeStation, int centerTypeValve, double[][] coordinate, double[] weight,
                   JXL jxl, int regionNum) throws InterruptedException, IOException {
        valves = new Valves(centerTypeValve, coordinate, weight, jxl, regionNum);
        // 以各阀组中心及其集气量计算集气站中心
        CenterMode[] valveCenterModes = valves.getValveCenterStage().getCenterMode();
        double[][] c = new double[valveCenterModes.length][2];
        double[] w = new double[valveCenterModes.length];
        for (int i = 0; i < valveCenterModes.length; i++) {
            // Only the first row of each valve center's coordinates is used as that group's
            // position.
            c[i][0] = valveCenterModes[i].getCoordinateCenter()[0][0];
            c[i][1] = valveCenterModes[i].getCoordinateCenter()[0][1];
            // w[i] starts at 0 and adds up the center mode's weights, e.g. 3000 and 2500 give
            // 5500.
            for (double q : valveCenterModes[i].getWeight()) {
                w[i] += q;
            }
        }
        stationCenterMode = new CenterMode(centerTypeStation, c, w, jxl.getPreNodeCoordinateStation());
    }

    public Valves getValves() {
        return valves;
    }

    public CenterMode getStationCenterMode() {
        return stationCenterMode;
    }
}
