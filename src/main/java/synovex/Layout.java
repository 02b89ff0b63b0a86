/*
 * Plans a gas gathering layout for a set of wells. It takes well coordinates, gas volumes and
 * pressures from a layout reader, lets LNGRegion replace them when LNG judging is on, and then
 * builds a valve, station or plant center model for the configured or auto-chosen process. Both
 * constructors set the flags and well arrays and then call run(), which fixes the order: center
 * solving, centerMode() gathering the centers into lists, RouteStage routing over them,
 * coordinateAndName() labelling, and Cost last. The chosen process is written back into the reader
 * with setProcess, so later users of the same reader see the process actually applied.
 */
package synovex;

import synovex.IO.JXLIntegrated;
import synovex.IO.JXLLayout;
import synovex.problems.LNGRegion;
import synovex.problems.Plant;
import synovex.problems.Station;
import synovex.subproblems.CenterMode;
import synovex.subproblems.Cost;
import synovex.subproblems.RouteStage;
import synovex.util.Statistic;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 布局设计
 *
 */
public class Layout {

    /**
     * 布局设计的JXL对象
     */
    private JXLLayout jxl;
    
    /**
     * Only the constructor that takes a JXLIntegrated sets this field, and it then points at the
     * same object as jxl. The file-based constructor leaves it null.
     */
    private JXLIntegrated jxlIntegrated;

    /**
     * 是否进行"撬装液化区"识别
     */
    private boolean isLNGJudge;

    /**
     * 是否给定集气站坐标 isGivenStation=true：给定，isGivenStation=false: 未给定
     */
    private boolean isGivenStation;

    /**
     * 是否给定站 isGivenPlant=true：给定，isGivenPlant=false: 未给定
     */
    private boolean isGivenPlant;

    /**
     * 选择是否要绕行 isObstacle=true：绕行，isObstacle=false：跳跃
     */
    private boolean isObstacle;

    /**
     * 撬装液化区对象
     */
    private LNGRegion LNG;

    /**
     * 阀组中心计算
     */
    private CenterMode valve;

    /**
     * 如果阀组模式不可行，集气站布局计算
     */
    private Station station;

    /**
     * 如果集气站模式不可行，中央处理厂布局计算
     */
    private Plant plant;

    /**
     * 多级汇聚环状路由计算
     */
    private RouteStage routes;

    /**
     * 当前布局的设施建设费用
     */
    private Cost cost;

    /**
     * 阀组、集气站、中央处理厂的中心模式
     */
    protected ArrayList<CenterMode> valve_CenterMode, station_CenterMode, plant_CenterMode, all_CenterMode;

    /**
     * 集气管网的坐标
     */
    private double[][] pipeGatheringCoordinate;

    /**
     * 集气管网的节点气量
     */
    private double[] pipeGatheringWeight;

    /**
     * 集气管网的集气压力
     */
    private double[] pipeGatheringPressure;

    /**
     * 撬装液化区的集气管网节点坐标
     */
    private double[][] LNGGatheringCoordinate;

    /**
     * 撬装液化区的集气管网汇聚节点气量
     */
    private double[] LNGGatheringWeight;

    /*阀组、集气站、中央处理厂名称与坐标*/
    protected double[][] nodeCoordinateValve;

    /**
     * Runs parallel to nodeCoordinateValve, so entry i names coordinate row i. The station and
     * plant name arrays below pair with their coordinate arrays in the same way.
     */
    protected String[] nodeNameValve;

    protected double[][] nodeCoordinateStation;

    protected String[] nodeNameStation;

    protected double[][] nodeCoordinatePlant;

    protected String[] nodeNamePlant;

    /**
     * 由集气管网模式划分的区域数目,用于区分region名字
     */
    private int regionNum;

    /**
     * 构造函数
     *
     * @param fileInput 输入文件
     * @param fileOutput 输出文件
     * @throws java.io.FileNotFoundException
     * @throws java.lang.InterruptedException
     */
    public Layout(String fileInput, String fileOutput) throws FileNotFoundException, IOException, InterruptedException {

        /**
         * 读取输入文件信息
         */
        jxl = new JXLLayout();
        // The well arrays and flags below are read only after this call fills the reader.
        jxl.readExcel(fileInput);

        // Both conditions are needed, a flag equal to 1 and at least one preset remote region.
        // Otherwise isLNGJudge keeps its default of false.
        if (jxl.getIsLNGJudge() == 1 && jxl.getPreRemoteRegionNum() > 0) {
            isLNGJudge = true;
        }

        // Each of these flags is true when the matching input array has at least one entry. An
        // empty array counts as not given.
        isGivenStation = (jxl.getPreNodeCoordinateStation().length != 0);

        isGivenPlant = (jxl.getPreNodeCoordinatePlant().length != 0);

        isObstacle = (jxl.getObstacle().length != 0);

        //集气管网坐标、集气量、压力
        pipeGatheringCoordinate = jxl.getNodeCoordinateWell();
        // These are the initial well inputs, and run() overwrites all three when LNG judging is
        // on.
        pipeGatheringWeight = jxl.getNodeQWell();
        pipeGatheringPressure = jxl.getNodePressureWell();

        //布局求解
        run();
        //输出结果
        jxl.writeExcel(fileOutput, this);
    }
    
    /**
     * 构造函数
     *
     * @param jxl 已读取输入文件的整体设计JXL对象
     * @throws java.io.FileNotFoundException
     * @throws java.lang.InterruptedException
     */
    public Layout(JXLIntegrated jxl) throws FileNotFoundException, IOException, InterruptedException {
        
        jxlIntegrated = jxl;
        
        // This assignment to the JXLLayout-typed field compiles only because JXLIntegrated is a
        // JXLLayout. All solving then goes through this.jxl, while jxlIntegrated stays reachable
        // for Parameter.
        this.jxl = jxlIntegrated;
        
        /**
         * 读取输入文件信息
         */
        if (jxl.getIsLNGJudge()==1 && jxl.getPreRemoteRegionNum() > 0) {
            isLNGJudge = true;
        }

        isGivenStation = (jxl.getPreNodeCoordinateStation().length != 0);

        isGivenPlant = (jxl.getPreNodeCoordinatePlant().length != 0);

        isObstacle = (jxl.getObstacle().length != 0);

        //集气管网坐标、集气量、压力
        pipeGatheringCoordinate = jxl.getNodeCoordinateWell();
        pipeGatheringWeight = jxl.getNodeQWell();
        pipeGatheringPressure = jxl.getNodePressureWell();

        //布局求解
        run();
    }

    /**
     * 运行函数
     */
    private void run() throws FileNotFoundException, IOException, InterruptedException {

        // Without LNG judging the result is a single region.
        regionNum = 1;

        //是否识别高压远距离单井
        if (isLNGJudge == true) {
            System.out.println("撬装液化区识别");
            LNG = new LNGRegion(jxl);

            // The LNG step replaces the well coordinates, volumes and pressures, so every planning
            // step below works on the gathering points LNGRegion returns.
            pipeGatheringCoordinate = LNG.getPipeGatheringCoordinate();
            pipeGatheringWeight = LNG.getPipeGatheringNodeWeight();
            pipeGatheringPressure = LNG.getPipeGatheringPressure();

            for (int i = 0; i < LNG.getMode().length; i++) {
                if (LNG.getMode()[i] != 2) {
                    regionNum++;
                }
            }

            // The loop adds one for every mode that is not 2, and this line removes the starting
            // 1. The result is the count of such modes: modes {1,2,1} give 1+2-1=2, and modes that
            // are all 2 give 0.
            regionNum--;
        }

        //输入是按照如下顺序计算：阀组->集气站->中央处理厂
        switch (jxl.getProcess()) {
            // A process value outside 1 to 4 matches no case. Then valve, station and plant all
            // stay null, and centerMode() produces empty lists.
            case 1:
                //直接按照阀组模式规划
                runCenter();
                break;
            case 2:
                //直接按照集气站模式规划
                runStation();
                break;
            case 3:
                //直接按照中央处理厂模式规划
                runPlant();
                break;
            case 4:
                //自动规划
                runAuto();
                break;
        }

        /**
         * 得到中心汇总
         */
        centerMode();

        /**
         * 多级路由
         */
        routes = new RouteStage(jxl, all_CenterMode);

        /**
         * 坐标存储
         */
        coordinateAndName();

        /**
         * 成本计算
         */
        cost = new Cost(this);
    }

    /**
     * 首先在设计区域内选择一个区比较相对合理的地方，进行中心计算
     *
     * @throws FileNotFoundException
     * @throws IOException
     */
    private void runCenter() throws FileNotFoundException, IOException {
        System.out.println("系统流程:井-阀组,区域布局设计开始：");
        //首先在区域内选择一个区域比较相对合理的地方，进行中心计算
        valve = new CenterMode(jxl.getShape(), pipeGatheringCoordinate, pipeGatheringWeight, jxl.getPreNodeCoordinateStation());
    }

    /**
     * 集气管网流程为：井-阀组-集气站
     *
     * @throws InterruptedException
     * @throws java.io.IOException
     */
    private void runStation() throws InterruptedException, IOException {

        //井-阀组-集气站是从阀的角度看的，而不是从站的角度看的
        double Num = pipeGatheringCoordinate.length;
        // The well count and total volume are compared against the valve limits. If both are
        // within them, a single valve replaces the station plan.
        double Qsum = Statistic.sum(pipeGatheringWeight);

        if (Num <= jxl.getConstraintWellNumberInValve() && Qsum <= jxl.getConstraintValveQmax()) {
            
            // Lowering the process in the shared reader keeps getProcess() consistent with the
            // model actually built; Parameter reads it later.
            jxl.setProcess(1);
            
            //可以直接用阀组模式
            runCenter();
        } else {
            System.out.println("系统流程:井-阀组-集气站,区域布局设计开始：");
            //集气站规划
            station = new Station(2, jxl.getShape(), pipeGatheringCoordinate, pipeGatheringWeight, jxl, regionNum);
        }
    }

    /**
     * 集气管网流程为：井-阀组-集气站-中央处理厂
     *
     * @throws InterruptedException
     * @throws java.io.IOException
     */
    private void runPlant() throws InterruptedException, IOException {
        //得到处理厂与处理站的中心，默认由井流到中心计算
        double Num = pipeGatheringCoordinate.length;
        double Qsum = Statistic.sum(pipeGatheringWeight);

        // The cascade checks valve limits first and then station limits, so a small field never
        // gets a larger plant model than it needs.
        if (Num <= jxl.getConstraintWellNumberInValve() && Qsum <= jxl.getConstraintValveQmax()) {
            
            jxl.setProcess(1);
            
            //可以直接用阀组模式
            runCenter();
        } else if (Num <= jxl.getConstraintWellNumberInStation() && Qsum <= jxl.getConstraintStationQmax()) {
            
            // This sets the process to 2 before calling runStation(). runStation() repeats the
            // valve test, which fails again here, so it always builds a Station.
            jxl.setProcess(2);
            
            //可以直接用集气站模式
            runStation();
        } else {
            System.out.println("系统流程:井-阀组-集气站-中央处理厂,区域布局设计开始：");
            // This point is reached only when the count or the volume exceeds the station limits.
            plant = new Plant(2, 2, jxl.getShape(), pipeGatheringCoordinate, pipeGatheringWeight, jxl, regionNum);
        }
    }

    /**
     * 自动判别集气管网流程：1,井-阀组;2,井-阀组-集气站;3,井-阀组-集气站-中央处理厂
     *
     * @throws FileNotFoundException
     * @throws IOException
     * @throws InterruptedException
     */
    private void runAuto() throws FileNotFoundException, IOException, InterruptedException {
        double Num = pipeGatheringCoordinate.length;
        double Qsum = Statistic.sum(pipeGatheringWeight);

        // Num is the well count held as a double, so it compares directly with the limits returned
        // by the reader.
        if (Num <= jxl.getConstraintWellNumberInValve() && Qsum <= jxl.getConstraintValveQmax()) {
            
            jxl.setProcess(1);
            
            //可以直接用阀组模式
            runCenter();
        } else if ((Num > jxl.getConstraintWellNumberInValve() && Num <= jxl.getConstraintWellNumberInStation() && Qsum <= jxl.getConstraintStationQmax())
                || (Qsum > jxl.getConstraintValveQmax() && Qsum <= jxl.getConstraintStationQmax() && Num <= jxl.getConstraintWellNumberInStation())) {
            
            jxl.setProcess(2);
            
            //可以直接用集气站模式
            runStation();
        } else {
            
            // runPlant() repeats both tests, which both fail for these inputs, so it goes straight
            // to building a Plant.
            jxl.setProcess(3);
            
            runPlant();
        }
    }

    /**
     * 将阀组、站以及厂的中心对象进行汇总
     */
    private void centerMode() {

        // The lists are recreated on every call, and only the first non-null model among valve,
        // station and plant contributes.
        valve_CenterMode = new ArrayList<>();
        station_CenterMode = new ArrayList<>();
        plant_CenterMode = new ArrayList<>();
        all_CenterMode = new ArrayList<>();

        if (valve != null) {
            valve_CenterMode.add(valve);
            // In valve mode all_CenterMode becomes the same list object as valve_CenterMode, not a
            // copy.
            all_CenterMode = valve_CenterMode;
        } else if (station != null) {
            // In station mode all_CenterMode holds the station's valve centers first and the
            // station center last.
            for (int i = 0; i < station.getValves().getValveCenterStage().getCenterMode().length; i++) {
                valve_CenterMode.add(station.getValves().getValveCenterStage().getCenterMode()[i]);
                all_CenterMode.add(station.getValves().getValveCenterStage().getCenterMode()[i]);
            }

            station_CenterMode.add(station.getStationCenterMode());
            all_CenterMode.add(station.getStationCenterMode());
        } else if (plant != null) {
            // For each station, the station center is added first and then its valves, with the
            // plant center last. Two stations with 3 and 2 valves give [S1,V,V,V,S2,V,V,P]: 5
            // valves, 2 stations and 1 plant.
            for (int i = 0; i < plant.getStations().length; i++) {

                station_CenterMode.add(plant.getStations()[i].getStationCenterMode());
                all_CenterMode.add(plant.getStations()[i].getStationCenterMode());

                for (int j = 0; j < plant.getStations()[i].getValves().getValveCenterStage().getCenterMode().length; j++) {
                    valve_CenterMode.add(plant.getStations()[i].getValves().getValveCenterStage().getCenterMode()[j]);
                    all_CenterMode.add(plant.getStations()[i].getValves().getValveCenterStage().getCenterMode()[j]);
                }
            }

            plant_CenterMode.add(plant.getPlantCenterMode());
            all_CenterMode.add(plant.getPlantCenterMode());
        }
    }

    /**
     * 集气设施名称与坐标存储
     */
    private void coordinateAndName() {
        //阀组名称与坐标
        nodeCoordinateValve = new double[valve_CenterMode.size()][2];
        nodeNameValve = new String[valve_CenterMode.size()];
        for (int i = 0; i < valve_CenterMode.size(); i++) {
            // Names are numbered from 1 in list order, so in plant mode valve numbering runs
            // across all stations without restarting.
            nodeNameValve[i] = "FZ" + (i + 1);
            // Only the first row of each center's coordinate array is used as that facility's
            // position.
            nodeCoordinateValve[i][0] = valve_CenterMode.get(i).getCoordinateCenter()[0][0];
            nodeCoordinateValve[i][1] = valve_CenterMode.get(i).getCoordinateCenter()[0][1];
        }

        //集气站名称与坐标
        nodeCoordinateStation = new double[station_CenterMode.size()][2];
        nodeNameStation = new String[station_CenterMode.size()];
        for (int i = 0; i < station_CenterMode.size(); i++) {
            nodeNameStation[i] = "JQZ" + (i + 1);
            nodeCoordinateStation[i][0] = station_CenterMode.get(i).getCoordinateCenter()[0][0];
            nodeCoordinateStation[i][1] = station_CenterMode.get(i).getCoordinateCenter()[0][1];
        }

        //中央处理厂名称与坐标
        nodeCoordinatePlant = new double[plant_CenterMode.size()][2];
        nodeNamePlant = new String[plant_CenterMode.size()];
        for (int i = 0; i < plant_CenterMode.size(); i++) {
            nodeNamePlant[i] = "ZYCLC" + (i + 1);
            nodeCoordinatePlant[i][0] = plant_CenterMode.get(i).getCoordinateCenter()[0][0];
            nodeCoordinatePlant[i][1] = plant_CenterMode.get(i).getCoordinateCenter()[0][1];
        }
    }

    /**
     * @return the LNG
     */
    public LNGRegion getLNG() {
        // The value is null unless run() performed LNG judging.
        return LNG;
    }

    /**
     * @return the LNGGatheringCoordinate
     */
    public double[][] getLNGGatheringCoordinate() {
        return LNGGatheringCoordinate;
    }

    /**
     * @return the LNGGatheringWeight
     */
    public double[] getLNGGatheringWeight() {
        return LNGGatheringWeight;
    }

    /**
     * @return the all_CenterMode
     */
    public ArrayList<CenterMode> getAll_CenterMode() {
        // Before run() completes the value is null. In valve mode it is the same list as
        // getValve_CenterMode().
        return all_CenterMode;
    }

    /**
     * @return the cost
     */
    public Cost getCost() {
        return cost;
    }

    /**
     * @return the isGivenPlant
     */
    public boolean getIsGivenPlant() {
        return isGivenPlant;
    }

    /**
     * @return the isGivenStation
     */
    public boolean getGivenStation() {
        return isGivenStation;
    }

    /**
     * @return the isLNGJudge
     */
    public boolean getIsLNGJudge() {
        return isLNGJudge;
    }

    /**
     * @return the isObstacle
     */
    public boolean getIsObstacle() {
        return isObstacle;
    }

    /**
     * @return the jxl
     */
    public JXLLayout getJxl() {
        return jxl;
    }

    /**
     * @return the nodeCoordinatePlant
     */
    public double[][] getNodeCoordinatePlant() {
        return nodeCoordinatePlant;
    }

    /**
     * @return the nodeCoordinateStation
     */
    public double[][] getNodeCoordinateStation() {
        return nodeCoordinateStation;
    }

    /**
     * @return the nodeCoordinateValve
     */
    public double[][] getNodeCoordinateValve() {
        return nodeCoordinateValve;
    }

    /**
     * @return the nodeNamePlant
     */
    public String[] getNodeNamePlant() {
        return nodeNamePlant;
    }

    /**
     * @return the nodeNameStation
     */
    public String[] getNodeNameStation() {
        return nodeNameStation;
    }

    /**
     * @return the nodeNameValve
     */
    public String[] getNodeNameValve() {
        return nodeNameValve;
    }

    /**
     * @return the pipeGatheringCoordinate
     */
    public double[][] getPipeGatheringCoordinate() {
        return pipeGatheringCoordinate;
    }

    /**
     * @return the pipeGatheringWeight
     */
    public double[] getPipeGatheringWeight() {
        return pipeGatheringWeight;
    }

    /**
     * @return the plant
     */
    public Plant getPlant() {
        // At most one of getValve(), getStation() and getPlant() is non-null after run(),
        // depending on the process applied.
        return plant;
    }

    /**
     * @return the plant_CenterMode
     */
    public ArrayList<CenterMode> getPlant_CenterMode() {
        return plant_CenterMode;
    }

    /**
     * @return the regionNum
     */
    public int getRegionNum() {
        // The value is 1 without LNG judging. Otherwise it is the count of LNG modes other than 2.
        return regionNum;
    }

    /**
     * @return the routes
     */
    public RouteStage getRoutes() {
        return routes;
    }

    /**
     * @return the station
     */
    public Station getStation() {
        return station;
    }

    /**
     * @return the station_CenterMode
     */
    public ArrayList<CenterMode> getStation_CenterMode() {
        return station_CenterMode;
    }

    /**
     * @return the valve
     */
    public CenterMode getValve() {
        return valve;
    }

    /**
     * @return the valve_CenterMode
     */
    public ArrayList<CenterMode> getValve_CenterMode() {
        return valve_CenterMode;
    }

    /**
     * @return the jxlIntegrated
     */
    public JXLIntegrated getJxlIntegrated() {
        // The value is null when the Layout was built from a file path. Parameter's integrated
        // constructor needs it non-null.
        return jxlIntegrated;
    }

    /**
     * @return the pipeGatheringPressure
     */
    public double[] getPipeGatheringPressure() {
        return pipeGatheringPressure;
    }

}
