/*
 * Holds the problem's input data (well nodes, PE and steel pipe tables, prices, obstacles, gas
 * properties and valve and station limits) in protected fields that subclasses or same-package
 * classes assign, and reads them back through getters, with setProcess the one public setter.
 * Array getters hand out the stored arrays themselves, so callers share the same data. The three
 * write helpers put labels and prebuilt cells onto a JExcelApi WritableSheet and leave creating
 * and closing the workbook to the caller.
 */
package synovex.IO;

import synovex.Layout;
import synovex.algorithm.route.Obstacle;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

public abstract class JXL {

    /**
     * Well node inputs; nothing here checks that the name, coordinate, flow and pressure arrays
     * have matching lengths, so code that reads them by a shared index relies on whoever fills
     * them.
     */
    protected String[] nodeNameWell;
    protected double[][] nodeCoordinateWell;
    protected double[] nodeQWell;
    protected double[] nodePressureWell;

    /**
     * PE and steel pipe catalogues, each split into specification, diameter, thickness and price
     * arrays whose lengths the class does not check against each other.
     */
    protected String[] PESpecification;
    protected double[] PEDiameter;
    protected double[] PEThickness;
    protected double[] PEPrice;
    protected String[] steelSpecification;
    protected double[] steelDiameter;
    protected double[] steelThickness;
    protected double[] steelPrice;
    protected double priceValve;
    protected double priceStation;
    protected double pricePlant;
    protected double priceActivePressurePoint;

    protected double priceLiquefiedDevice;
    protected double priceLiquefiedRunning;
    protected double priceLNGsale;
    protected double priceCBMsale;

    /**
     * The field has the same name as the Obstacle type; Java reads the name as the class where a
     * type is expected and as this field in expressions, so getObstacle returns the field.
     */
    protected Obstacle[] Obstacle;
    protected int Object_Record_Num;
    protected int vertexNum;
    protected double[] component;
    protected double gasViscosity;
    protected double ambiTemperature;
    protected int shape;
    protected int process;

    protected int preRemoteRegionNum;

    /**
     * Stored as int, not boolean; the meaning of each value is left to the code that reads them.
     */
    protected int isLNGJudge;
    protected int isActivePressureJudge;

    protected double[][] preNodeCoordinateStation;
    protected String[] preNodeNameStation;
    protected double[][] preNodeCoordinatePlant;
    protected String[] preNodeNamePlant;

    /**
     * A well count, a radius and a maximum flow for valves, and the same three for stations.
     */
    protected int constraintWellNumberInValve;
    protected double constraintValveRadius;
    protected double constraintValveQmax;
    protected int constraintWellNumberInStation;
    protected double constraintStationRadius;
    protected double constraintStationQmax;

    protected Layout layout;

    public int getObject_Record_Num() {
        return Object_Record_Num;
    }

    public Obstacle[] getObstacle() {
        return Obstacle;
    }

    public double[] getPEDiameter() {
        return PEDiameter;
    }

    public double[] getPEPrice() {
        return PEPrice;
    }

    public String[] getPESpecification() {
        return PESpecification;
    }

    public double[] getPEThickness() {
        return PEThickness;
    }

    public double getAmbiTemperature() {
        return ambiTemperature;
    }

    public double[] getComponent() {
        return component;
    }

    public double getConstraintStationQmax() {
        return constraintStationQmax;
    }

    public double getConstraintStationRadius() {
        return constraintStationRadius;
    }

    public double getConstraintValveQmax() {
        return constraintValveQmax;
    }

    public double getConstraintValveRadius() {
        return constraintValveRadius;
    }

    public int getConstraintWellNumberInStation() {
        return constraintWellNumberInStation;
    }

    public int getConstraintWellNumberInValve() {
        return constraintWellNumberInValve;
    }

    public double getGasViscosity() {
        return gasViscosity;
    }

    public int getIsLNGJudge() {
        return isLNGJudge;
    }

    public Layout getLayout() {
        return layout;
    }

    /**
     * Returns the stored array, not a copy, so writes through the result change this object's
     * data; the same holds for every array getter here.
     */
    public double[][] getNodeCoordinateWell() {
        return nodeCoordinateWell;
    }

    public String[] getNodeNameWell() {
        return nodeNameWell;
    }

    public double[] getNodePressureWell() {
        return nodePressureWell;
    }

    public double[] getNodeQWell() {
        return nodeQWell;
    }

    public double[][] getPreNodeCoordinatePlant() {
        return preNodeCoordinatePlant;
    }

    public double[][] getPreNodeCoordinateStation() {
        return preNodeCoordinateStation;
    }

    public String[] getPreNodeNamePlant() {
        return preNodeNamePlant;
    }

    public String[] getPreNodeNameStation() {
        return preNodeNameStation;
    }

    public int getPreRemoteRegionNum() {
        return preRemoteRegionNum;
    }

    public double getPriceActivePressurePoint() {
        return priceActivePressurePoint;
    }

    public double getPriceCBMsale() {
        return priceCBMsale;
    }

    public double getPriceLNGsale() {
        return priceLNGsale;
    }

    public double getPriceLiquefiedDevice() {
        return priceLiquefiedDevice;
    }

    public double getPriceLiquefiedRunning() {
        return priceLiquefiedRunning;
    }

    public double getPricePlant() {
        return pricePlant;
    }

    public double getPriceStation() {
        return priceStation;
    }

    public double getPriceValve() {
        return priceValve;
    }

    public int getProcess() {
        return process;
    }

    public int getShape() {
        return shape;
    }

    public double[] getSteelDiameter() {
        return steelDiameter;
    }

    public double[] getSteelPrice() {
        return steelPrice;
    }

    public String[] getSteelSpecification() {
        return steelSpecification;
    }

    public double[] getSteelThickness() {
        return steelThickness;
    }

    public int getVertexNum() {
        return vertexNum;
    }

    public int getIsActivePressureJudge() {
        return isActivePressureJudge;
    }

    /**
     * The only public setter; every other field changes only through subclass or same-package
     * code.
     */
    public void setProcess(int process) {
        this.process = process;
    }

    /**
     * Writes head across row 0, since Label takes column then row and the column is i++:
     * {"Name","Q"} lands in A1 and B1. An empty array adds nothing, and a WriteException stops the
     * loop with the earlier labels already added.
     */
    public void writeHead(String[] head, WritableSheet sheet) throws WriteException {
        int i = 0;
        for (String s : head) {
            sheet.addCell(new Label(i++, 0, s));
        }
    }

    /**
     * Writes head down column 1 from row 1, leaving row 0 and column 0 free: {"Pipe","Valve"} goes
     * to B2 and B3.
     */
    public void writeCostHead(String[] head, WritableSheet sheet) throws WriteException {
        int i = 1;
        for (String s : head) {
            sheet.addCell(new Label(1, i++, s));
        }
    }

    /**
     * Adds the cells in argument order; each cell already carries its own column and row, so this
     * method sets no position. Zero arguments add nothing.
     */
    public void writeCell(WritableSheet sheet, WritableCell... cell) throws WriteException {
        for (WritableCell c : cell) {
            sheet.addCell(c);
        }
    }

}
