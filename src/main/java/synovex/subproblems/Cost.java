/*
 * Totals facility counts and costs for a Layout, along with the total pipe length. The constructor
 * first reads the liquefaction point count, when the LNG module exists, and prices those points.
 * runCost then takes valve, station and plant counts from the layout's center-mode lists, sums the
 * route lengths, and multiplies each count by its unit price from getJxl. costTotal adds costPipe
 * to the facility sum.
 */
package synovex.subproblems;

import synovex.Layout;

/**
 * 计算大布局的成本
 *
 */

public class Cost {

    private double totalPipe;//大布局总管道长度
    private double totalPipePE;// PE管总管道长度
    private double totalPipeSteel;// 钢管总管道长度
    private double[] totalPipePESpecification;//PE管各壁厚的总管道长度
    private double[] totalPipeSteelSpecification;//钢管各壁厚的总管道长度
    private double costTotal;//总费用
    private double costPipe;
    private double costPipePE;// PE管总费用
    private double costPipeSteel;// 钢管总费用
    private double costFacilities;// 所有设施的价格
    private double costValve;// 阀室费用总计
    private int numberValve;// 阀室总数
    private double costStation;// 加压站费用总计
    private int numberStation;//加压站总数
    private double costPlant;//气化厂的费用
    private int numberPlant;//所有的气化厂数量总计
    private double costActivePressurePoint;//调压点的费用
    private int numberActivePressurePoint;//调压点的数量
    private double costLiquefiedPoint;//液化点的费用
    private int numberLiquefiedPoint;//液化点的数量


    private Layout layout;

    public Cost(){}

    public Cost(Layout layout) {
        this.layout = layout;
        // Without an LNG module the count keeps its default of 0, so costLiquefiedPoint becomes 0.
        if (this.layout.getLNG() != null) {
            this.numberLiquefiedPoint = layout.getLNG().getLNGRegionNum();//LNG点的个数从LNG气源模块算
        }
        // Must be set before runCost, because costFacilities adds this value.
        this.costLiquefiedPoint = numberLiquefiedPoint * layout.getJxl().getPriceLiquefiedDevice();//单个液化模块的费用
        runCost();
    }

    private void runCost() {
        // Each count is the size of a list held by the layout, so an empty list gives 0 and a cost
        // of 0.
        this.numberValve = layout.getValve_CenterMode().size();
        this.numberStation = layout.getStation_CenterMode().size();
        this.numberPlant=layout.getPlant_CenterMode().size();

        //计算总管道长度（km）
        this.totalPipe = 0;
        // Route path lengths are divided by 1000 before summing. For example, routes of 1500 and
        // 2500 give 4.0.
        for (int i = 0; i < layout.getRoutes().getRouteMode().length; i++) {
            this.totalPipe += layout.getRoutes().getRouteMode()[i].getPathLength() / 1000;
        }

        this.costValve = numberValve * layout.getJxl().getPriceValve();
        this.costStation = numberStation * layout.getJxl().getPriceStation();//计算中心气站的费用
        this.costPlant = numberPlant * layout.getJxl().getPricePlant();//计算气化厂的费用
        // For example, 2 valves at 10, 1 station at 50, no plants and no liquefaction points give
        // 20 + 50 + 0 + 0 = 70.
        this.costFacilities = costValve + costStation  + costPlant + costLiquefiedPoint;//气源设施费用等于中心加压站、阀室、气化厂、LNG点的费用
        // The total equals costPipe plus the facility sum.
        this.costTotal = costPipe + costFacilities;
    }

    public double getCostFacilities() {
        return costFacilities;
    }

    public double getCostLiquefiedPoint() {
        return costLiquefiedPoint;
    }

    public double getCostPipe() {
        return costPipe;
    }

    public double getCostPipePE() {
        return costPipePE;
    }

    public double getCostPipeSteel() {
        return costPipeSteel;
    }

    public double getCostPlant() {
        return costPlant;
    }

    public double getCostStation() {
        return costStation;
    }

    public double getCostTotal() {
        return costTotal;
    }

    public double getCostValve() {
        return costValve;
    }

    public int getNumberLiquefiedPoint() {
        return numberLiquefiedPoint;
    }

    public int getNumberPlant() {
        return numberPlant;
    }

    public int getNumberStation() {
        return numberStation;
    }

    public int getNumberValve() {
        return numberValve;
    }

    public double getTotalPipe() {
        return totalPipe;
    }

    public double getTotalPipePE() {
        return totalPipePE;
    }

    public double[] getTotalPipePESpecification() {
        return totalPipePESpecification;
    }

    public double getTotalPipeSteel() {
        return totalPipeSteel;
    }

    public double[] getTotalPipeSteelSpecification() {
        return totalPipeSteelSpecification;
    }

    public double getCostActivePressurePoint() {
        return costActivePressurePoint;
    }

    public int getNumberActivePressurePoint() {
        return numberActivePressurePoint;
    }
}
