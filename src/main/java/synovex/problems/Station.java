package synovex.problems;

import synovex.IO.JXL;
import synovex.subproblems.CenterMode;

import java.io.IOException;

/**集气站，由多个阀组组成*/
public class Station {
    private Values values;// 阀组层
    private CenterMode stationCenterMode;// 集气站建设中心模式

    public Station(int centerTypeStation, int centerTypeValue, double[][] coordinate, double[] weight,
                   JXL jxl, int regionNum) throws InterruptedException, IOException {
        values = new Values(centerTypeValue, coordinate, weight, jxl, regionNum);
        // 以各阀组中心及其集气量计算集气站中心
        CenterMode[] valueCenterModes = values.getValueCenterStage().getCenterMode();
        double[][] c = new double[valueCenterModes.length][2];
        double[] w = new double[valueCenterModes.length];
        for (int i = 0; i < valueCenterModes.length; i++) {
            c[i][0] = valueCenterModes[i].getCoordinateCenter()[0][0];
            c[i][1] = valueCenterModes[i].getCoordinateCenter()[0][1];
            for (double q : valueCenterModes[i].getWeight()) {
                w[i] += q;
            }
        }
        stationCenterMode = new CenterMode(centerTypeStation, c, w, jxl.getPreNodeCoordinateStation());
    }

    public Values getValues() {
        return values;
    }

    public CenterMode getStationCenterMode() {
        return stationCenterMode;
    }
}
