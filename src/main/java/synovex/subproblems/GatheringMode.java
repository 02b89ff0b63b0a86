/*
 * Holds load points and weights and builds a JudgeGatheringMode from them; building it is what
 * computes the gathering-mode options. The two-argument constructor stores the inputs and runs at
 * once. The no-argument constructor only creates an empty JudgeGatheringMode and leaves coordinate
 * and weight null.
 */
package synovex.subproblems;

import synovex.algorithm.gatheringmode.JudgeGatheringMode;

/**
 * 集气模块部分
 *
 */
public class GatheringMode {
    private double[][] coordinate;//负荷点集合,不是合一
    private double[] weight;//负荷点权重,不是合一
    private double L;//超参数
    private double[] parameter;
    private JudgeGatheringMode gatherMode;//集气模方案选取

    public GatheringMode(){
        gatherMode = new JudgeGatheringMode();
    }

    public GatheringMode(double[][] coordinate, double[] weight) {
        this.coordinate = coordinate;
        this.weight = weight;
        run();
    }

    private void run() {

        //在这里进行集气模块计算
        this.gatherMode = new JudgeGatheringMode(coordinate, weight);//各种方案计算
    }


    //------------------以下为各属性的get方法---------------------------
    public double[][] getCoordinate() {
        return coordinate;
    }

    public JudgeGatheringMode getGatherMode() {
        return gatherMode;
    }

    public double[] getWeight() {
        return weight;
    }
}
