/*
 * Supplies Chinese text labels for pipe types, facilities, quantities and unit suffixes as
 * interface constants, and builds from them the header rows of the data, layout, flow and cost
 * sheets. Headers are built by plain string concatenation, so a name and a unit join with no
 * space: PRESSURE + MPA gives "压力(MPa)". Interface fields are implicitly public, static and final,
 * so the string fields are compile-time constants any importing class can read.
 */
package synovex.IO;

public interface Name {

    /* 管类型 */
    String PE = "PE管";
    String STEEL = "钢管";
    /* 站点 */
    String WELL = "井";
    String VALVE = "阀组";
    String STATION = "集气站";
    String PLANT = "中央处理厂";
    String ACTIVEPRESSUREPOINT = "主动增压点";
    String ACTIVEPRESSURE = "主动增压";
    String LIQUEFIEDPOINT = "撬装液化点";
    String FACILITY = "站点";
    /* 管段 */
    String PIPE = "管道";
    String PIPE_DIAMETER = "管径";
    /**
     * OPTIM holds the same text as OPTIMIZATION, so code comparing labels cannot tell the two
     * apart.
     */
    String OPTIM = "优化";
    String SECTION = "管段";
    String DATA = "数据";
    String ECONOMY = "经济";
    String OBSTACLEREGION = "障碍区";
    /* 气体 */
    String FLUID = "流体";
    /* 序号 */
    String SERIAL = "序号";
    /* 名称 */
    String NAME = "名称";
    /* 位置 */
    String COORDINATE = "坐标";
    /**
     * The coordinate headers below write "X坐标" and "Y坐标" as literals rather than joining X or Y
     * with COORDINATE, though the resulting text is identical.
     */
    String X = "X";
    String Y = "Y";
    String ELEVATION = "高程";
    /* 产量 */
    String PRODUCTION = "产量";
    /* 压力 */
    String PRESSURE = "压力";
    /* 规格 */
    String SPECIFICATION = "规格";
    /* 尺寸 */
    String INNER_DIAMETER = "内径";
    String THICKNESS = "壁厚";
    /* 造价 */
    String PRICE = "造价";
    /* 气体 */
    String LNG = "液化天然气";
    String CBM = "煤层气";


    /* 流动参数 */
    String PARA = "流动参数";
    String PARAMETER = "参数";
    String RUNNING = "运行";
    String FLOW = "流量";
    /* 管网内结点 */
    String NODE = "顶点";
    String PROBLEMDESCRIPTION = "问题描述";
    String PRELOCATION = "预设站点";
    String UPSTREAM_NODE = "上游节点";
    String DOWNSTREAM_NODE = "下游节点";
    /* 约束 */
    String CONSTRAINT = "约束";
    String LAYOUT = "布局";
    /* 内容 */
    String SUBJECTION = "隶属";
    String LINK = "连接";
    String ROUTE = "路径";
    String COST = "费用";
    String STARTPOINT = "起点";
    String ENDPOINT = "终点";
    String TOTAL = "总";
    String LOCATION = "位置";
    String LENGTH = "长度";
    String NUMBER = "数量";
    String OPTIMIZATION = "优化";
    /* 其他 */
    String VALUE = "值";

    /* 长度 */
    String MM = "(mm)";
    /**
     * Unit suffixes carry their own brackets, so "X坐标" + M becomes "X坐标(m)".
     */
    String M = "(m)";
    String KM = "(km)";
    /* 费用 */
    String WANYUAN = "（万元）";
    /* 压力 */
    String MPA = "(MPa)";
    /* 流量 */
    String M3D = "(m^3/d)";
    /**
     * This suffix uses ASCII brackets while WANYUAN above uses full-width ones, so exact-match
     * comparisons on cost headers must keep each bracket style as written.
     */
    String WANYUANKM = "(万元/km)";
    String SYSTEM = "系统";

    /* 型号、信息、布局表头表头 */
    /* 信息：站点 */
    String[] wellDataSheetHead_I = {SERIAL, NAME, "X坐标" + M, "Y坐标" + M, ELEVATION + M, PRODUCTION + M3D, PRESSURE + MPA};
    /* 布局：隶属站点 */
    String[] wellValveSubjectionSheetHead_LI = {SERIAL, VALVE + NAME, WELL + NUMBER, WELL + NAME, "X坐标" + M, "Y坐标" + M, ELEVATION + M};
    /**
     * The three subjection headers share their other five columns and differ only in the owning
     * facility name (column two) and the count and name of its members (columns three and four).
     */
    String[] valveStationSubjectionSheetHead_LI = {SERIAL, STATION + NAME, VALVE + NUMBER, VALVE + NAME, "X坐标" + M, "Y坐标" + M, ELEVATION + M};
    String[] stationPlantSubjectionSheetHead_LI = {SERIAL, PLANT + NAME, STATION + NUMBER, STATION + NAME, "X坐标" + M, "Y坐标" + M, ELEVATION + M};
    /* 布局：站点连接 */
    String[] wellValveLinkSheetHead_L = {SERIAL, VALVE + NAME, SECTION + NUMBER, SECTION + NODE + 1, SECTION + NODE + 2, SECTION + LENGTH + KM};
    /**
     * A number joined to a string becomes text, so SECTION + NODE + 1 gives "管段顶点1"; each link
     * header has six columns.
     */
    String[] valveStationLinkSheetHead_L = {SERIAL, STATION + NAME, SECTION + NUMBER, SECTION + NODE + 1, SECTION + NODE + 2, SECTION + LENGTH + KM};
    String[] stationPlantLinkSheetHead_L = {SERIAL, PLANT + NAME, SECTION + NUMBER, SECTION + NODE + 1, SECTION + NODE + 2, SECTION + LENGTH + KM};
    /* 布局：路径 */
    String[] routesSheetHead_LI = {SERIAL, ROUTE + NAME, STARTPOINT + NAME, ENDPOINT + NAME, ROUTE + LENGTH + KM, NODE + NUMBER + "(" + "含起终点" + ")", "X坐标" + M, "Y坐标" + M, ELEVATION + M};
    /* 布局：费用 */
    String[] totalCostSheetHead_LI = {SERIAL, PARAMETER, VALUE};
    /**
     * Ten labels written as literals rather than built from constants, so changing a constant does
     * not change them.
     */
    String[] totalCostVerticalSheetHead_L = {"管道总长度(km)", "阀组数量", "集气站数量", "中央处理厂数量", "撬装液化点数量",
            "阀组费用（万元）", "集气站费用（万元）", "中央处理厂费用（万元）", "撬装液化点费用（万元）", "站点总费用（万元）"};
    /* 信息：通用 */
    String[] locationSheetHead_LI = {SERIAL, NAME, "X坐标" + M, "Y坐标" + M, ELEVATION + M};
    /**
     * The X, Y and elevation labels appear twice in these nine columns, once for the point and
     * once for the well, so the labels alone do not tell the two groups apart and the columns must
     * be read by position.
     */
    String[] LNGLocationSheetHead_LI = {SERIAL, NAME, "X坐标" + M, "Y坐标" + M, ELEVATION + M, WELL + NAME, "X坐标" + M, "Y坐标" + M, ELEVATION + M};

    /* 流动参数 */

    String[] paraSheetHead_PI = {SERIAL, NAME, PRESSURE + MPA, FLOW + M3D};
    /**
     * Extends the six link columns with specification, inner diameter, wall thickness, section
     * flow and the pressures at the upstream and downstream node, twelve columns in all.
     */
    String[] wellValveLinkSheetHead_PI = {SERIAL, VALVE + NAME, SECTION + NUMBER, SECTION + NODE + 1, SECTION + NODE + 2, SECTION + LENGTH + KM, SPECIFICATION, INNER_DIAMETER + MM, THICKNESS + MM, "管段流量(m^3/d)", UPSTREAM_NODE + PRESSURE + MPA, DOWNSTREAM_NODE + PRESSURE + MPA};
    String[] valveStationLinkSheetHead_PI = {SERIAL, STATION + NAME, SECTION + NUMBER, SECTION + NODE + 1, SECTION + NODE + 2, SECTION + LENGTH + KM, SPECIFICATION, INNER_DIAMETER + MM, THICKNESS + MM, "管段流量(m^3/d)", UPSTREAM_NODE + PRESSURE + MPA, DOWNSTREAM_NODE + PRESSURE + MPA};
    String[] stationPlantLinkSheetHead_PI = {SERIAL, PLANT + NAME, SECTION + NUMBER, SECTION + NODE + 1, SECTION + NODE + 2, SECTION + LENGTH + KM, SPECIFICATION, INNER_DIAMETER + MM, THICKNESS + MM, "管段流量(m^3/d)", UPSTREAM_NODE + PRESSURE + MPA, DOWNSTREAM_NODE + PRESSURE + MPA};
    /* 经济 */
    String[] pipeCostSheetHead_PI = {PE + SERIAL, PE + SPECIFICATION, PE + PRICE + WANYUANKM, PIPE + LENGTH + KM, COST + WANYUAN, STEEL + SERIAL, STEEL + SPECIFICATION, STEEL + PRICE + WANYUANKM, PIPE + LENGTH + KM, COST + WANYUAN};
    /**
     * The rows differ in length: the serial row and the parameter row each hold ten entries, so
     * the numbers 1 to 9 line up with the nine parameters after each heading, while the value row
     * holds only its heading.
     */
    String[][] totalCostVerticalSheetHead_PI = {{SERIAL, "1", "2", "3", "4", "5", "6", "7", "8", "9"}, {PARAMETER, PE + LENGTH + KM, STEEL + LENGTH + KM, "管道总长度(km)", PE + COST + WANYUAN, STEEL + COST + WANYUAN, "管道总费用（万元）", "主动增压点数量", "主动增压点费用（万元）", "系统总费用（万元）"}, {VALUE}};
    String[] activePressurePointSheetHead_PI = {SERIAL, NAME, "X坐标" + M, "Y坐标" + M, ELEVATION + M};

    /**
     * Eighteen labels in order: three pipe lengths, three pipe costs, five facility counts, five
     * facility costs, then the facility and system totals.
     */
    String[] totalCostVerticalSheetHead_I = {PE + LENGTH + KM, STEEL + LENGTH + KM, "管道总长度(km)", PE + COST + WANYUAN, STEEL + COST + WANYUAN, "管道总费用（万元）", VALVE + NUMBER, STATION + NUMBER, PLANT + NUMBER, ACTIVEPRESSUREPOINT + NUMBER, LIQUEFIEDPOINT + NUMBER, VALVE + COST + WANYUAN, STATION + COST + WANYUAN, PLANT + COST + WANYUAN, ACTIVEPRESSUREPOINT + COST + WANYUAN, LIQUEFIEDPOINT + COST + WANYUAN, FACILITY + TOTAL + COST + WANYUAN, SYSTEM + TOTAL + COST + WANYUAN};

}
