/*
 * Holds the inputs for a main-network simulation: the root node index, node flows and pressures,
 * pipe lengths and the connection table. Setters store the caller's arrays themselves, so later
 * changes to those arrays show through.
 */
package synovex.simulation;

/**
 * 功能：一级管网模拟计算所需的数据
 *
 */
public class DataForSimulation {

    private int boost;//根节点（泵站）编号
    private double[] flow;//节点流量
    private double[] length;//管长
    private int[][] md;//管网连接关系
    private double[] press;//节点压力

    public int getBoost() {
        return boost;
    }

    public void setBoost(int boost) {
        this.boost = boost;
    }

    public double[] getFlow() {
        return flow;
    }

    public void setFlow(double[] flow) {
        this.flow = flow;
    }

    public double[] getLength() {
        return length;
    }

    public void setLength(double[] length) {
        this.length = length;
    }

    public int[][] getMd() {
        return md;
    }

    public void setMd(int[][] md) {
        this.md = md;
    }

    public double[] getPress() {
        return press;
    }

    public void setPress(double[] press) {
        this.press = press;
    }

}
