/*
 * Places a central gas station for one cluster of load points, builds the pipe links among them,
 * and gives each link a straight-line length. Every constructor stores its inputs and then calls
 * run. run dispatches on centerType to type1, a star where each load point is piped straight to
 * the center, or to type2, a minimum spanning tree from Msta plus the center. Both branches fill
 * pipeStartEnd with index pairs into allCoordinate, where the center is appended at index
 * coordinate.length. run then reads those pairs to compute pipeLength. When candidate points are
 * supplied, initial picks the center from them.
 */
package synovex.subproblems;

import synovex.algorithm.graphtheory.Msta;
import synovex.algorithm.graphtheory.ShortestPath;
import synovex.algorithm.matrix.Matrix;
import synovex.util.ArrayOpera;
import synovex.util.Statistic;

/**
 * 中心模块部分
 *
 */
public class CenterMode{
    private int centerType;//中心气站类型，type1代表没有中心气站集合辐射型，type2代表有中心气站集合的单星型
    private double[][] coordinate;//本簇内的负荷点坐标
    private double[] weight;//本簇内的负荷点权重
    private int[][] pipeStartEnd;//返回MST图的连通方式
    private double[] pipeLength;//MST图对应的管道长度列表
    private double[] pipeRouteLength;//对应管道实际铺设路由的长度
    private double[][] coordinateCenter;//中心气站位置坐标
    private double[][] allCoordinate;// 负荷点+中心气站坐标，其中中心气站的序号为负荷点的总个数
    private boolean isGivenCoordinateCenter;//是否先给定中心气站所属的坐标
    private double[][] givenCoordinateCenter;//在算法运行前找到的中心气站坐标
    private double[][] preNodeCoordinate;//前置点的坐标集


    public CenterMode() {}

    /**
     * Every load point gets weight 1.0, so the weighted centroid used later is the plain mean.
     * preNodeCoordinate must not be null. An empty array leaves it unset and keeps
     * isGivenCoordinateCenter false.
     */
    public CenterMode(int centerType, double[][] coordinate, double[][] preNodeCoordinate) {
        this.centerType = centerType;
        this.coordinate = coordinate;
        this.weight = new double[coordinate.length];
        for(int i=0;i<this.weight.length;i++){
            this.weight[i]=1.0;
        }
        this.isGivenCoordinateCenter = false;
        if(preNodeCoordinate.length!=0){
            this.preNodeCoordinate = preNodeCoordinate;
            this.isGivenCoordinateCenter =true;
        }
        // run reads every field set above, so it has to be the last step.
        run();
    }

    /**
     * Has no candidate points, so the center is always taken from the load points themselves.
     */
    public CenterMode(int centerType, double[][] coordinate, double[] weight) {
        this.centerType = centerType;
        this.coordinate = coordinate;
        this.weight = weight;
        this.isGivenCoordinateCenter = false;
        run();
    }

    /**
     * Like the unit-weight constructor, except that the caller supplies the weights. weight must
     * have one entry per row of coordinate.
     */
    public CenterMode(int centerType, double[][] coordinate, double[] weight, double[][] preNodeCoordinate) {
        this.centerType = centerType;
        this.coordinate = coordinate;
        this.weight=weight;
        this.isGivenCoordinateCenter = false;
        if(preNodeCoordinate.length!=0){
            this.preNodeCoordinate = preNodeCoordinate;
            this.isGivenCoordinateCenter=true;
        }
        run();
    }


    private void run() {
        //针对中心气站的类型采取不同的算法
        switch (this.centerType) {
            case 1:
                type1();//单一的集合点位置
                break;
            case 2:
                type2();//计算的单中心辐射型（有加压站）
                break;
            // Any type other than 1 or 2 prints a message and builds the type1 star.
            default:
                System.out.println("SingleShape.shapeType 执行默认的星状结构.");
                type1();
                break;
        }
        //计算pipeLength和每条路由段铺设的路由长度
        this.pipeLength = new double[this.pipeStartEnd.length];
        this.pipeRouteLength = new double[this.pipeStartEnd.length];
        // Each length is the Euclidean distance between the two ends divided by 1000. For example,
        // ends at (0,0) and (3000,4000) give 5000/1000 = 5.0. The route length starts equal to it
        // and can be replaced through setPipeRouteLength.
        for(int i=0; i < this.pipeLength.length; i++){
            this.pipeLength[i] = lineSpace(allCoordinate[pipeStartEnd[i][0]][0],allCoordinate[pipeStartEnd[i][0]][1],
                    allCoordinate[pipeStartEnd[i][1]][0],allCoordinate[pipeStartEnd[i][1]][1])/1000;
            this.pipeRouteLength[i]=pipeLength[i];
        }
    }

    //普通的单集合点辐射型
    private void type1(){
        // Weighted centroid. For example, (0,0) with weight 1 and (10,0) with weight 3 give x =
        // 30/4 = 7.5. A total weight of zero makes the division produce NaN.
        double sumWX=0;//ΣWX
        double sumWY=0;//ΣWY
        double sumW=0;//ΣW
        for(int i = 0; i < this.coordinate.length; i++){
            sumWX += this.weight[i] * this.coordinate[i][0];
            sumWY += this.weight[i] * this.coordinate[i][1];
            sumW += this.weight[i];
        }
        this.coordinateCenter = new double[1][2];
        this.coordinateCenter[0][0] = sumWX / sumW;
        this.coordinateCenter[0][1] = sumWY / sumW;
        //获得离该点最近的负荷点，将此点设置为中心点
        double[][] L = Matrix.distanceMatrix(this.coordinateCenter, this.coordinate);
        // Snaps the centroid to the nearest load point. That point also gets its own star pipe to
        // the center, with length 0.
        int index = Statistic.minIndex(L[0]);
        this.coordinateCenter[0][0] = this.coordinate[index][0];
        this.coordinateCenter[0][1] = this.coordinate[index][1];
        // One pipe per load point. Every pipe ends at index coordinate.length, the slot where
        // merge below appends the center.
        this.pipeStartEnd = new int[this.coordinate.length][2];
        for(int i = 0; i < this.coordinate.length; i++){
            this.pipeStartEnd[i][0] = i;
            this.pipeStartEnd[i][1] = this.coordinate.length;//注意此处没有编号要减1，没有用到1开始编号
        }
        // With candidate points, the snapped center is replaced by the candidate nearest the
        // weighted centroid. The star pipes stay unchanged.
        if(isGivenCoordinateCenter){
            initial();
            this.coordinateCenter=this.givenCoordinateCenter;
        }
        // The center must come after all load points so that index coordinate.length refers to it.
        this.allCoordinate = ArrayOpera.merge(this.coordinate, this.coordinateCenter);
    }

    //传统的单中心辐射型，其中计算了Msta
    private void type2(){
        //没有给定中心气站所属的坐标
        if(!isGivenCoordinateCenter){
            // Without a given center, the tree spans only the load points, so its indices run from
            // 0 to coordinate.length - 1.
            Msta msta = new Msta(this.coordinate, this.weight);
            this.pipeStartEnd = msta.pipeStartEnd;
            // Runs all-pairs shortest paths over the tree's weighted adjacency matrix. The
            // returned center index picks which load point's coordinates the center copies.
            ShortestPath shortest = new ShortestPath(this.coordinate.length);
            shortest.allShortestPath(Matrix.adjacencyMatrix(this.pipeStartEnd, this.coordinate, this.weight));
            int index = shortest.center;//求中心气站的编号
            this.coordinateCenter=new double[1][2];
            this.coordinateCenter[0][0] = this.coordinate[index][0];
            this.coordinateCenter[0][1] = this.coordinate[index][1];
            this.allCoordinate = ArrayOpera.merge(this.coordinate, this.coordinateCenter);
            // Copies the tree edges and appends one edge from the chosen load point to the center
            // node at index coordinate.length. Because the two share coordinates, that edge gets
            // length 0.
            int[][] newPipeStartEnd = new int[this.pipeStartEnd.length + 1][2];
            for (int i = 0; i < this.pipeStartEnd.length; i++) {
                newPipeStartEnd[i][0] = this.pipeStartEnd[i][0];
                newPipeStartEnd[i][1] = this.pipeStartEnd[i][1];
            }
            newPipeStartEnd[newPipeStartEnd.length - 1][0] = index;
            newPipeStartEnd[newPipeStartEnd.length - 1][1] = this.coordinate.length;//中心气站的编号为负荷点的总个数
            this.pipeStartEnd = newPipeStartEnd;
        }
        else{//给定了中心气站所属的坐标集
            // Here the center joins as node coordinate.length before the tree is built. Its weight
            // is the sum of all load weights, for example 1+2+3 = 6. The tree therefore already
            // reaches the center, and no extra edge is added.
            initial();//初始化中心气站所属的坐标集
            this.allCoordinate=ArrayOpera.merge(this.coordinate, this.givenCoordinateCenter);
            double[] w=new double[1];
            w[0]=Statistic.sum(this.weight);
            Msta msta = new Msta(this.allCoordinate, ArrayOpera.merge(this.weight,w));
            this.pipeStartEnd = msta.pipeStartEnd;
            this.coordinateCenter=this.givenCoordinateCenter;
        }
    }

    //初始化中心气站所属的坐标集
    private void initial() {
        // Uses the same weighted centroid as type1.
        double sumWX = 0;
        double sumWY = 0;
        double sumW = 0;
        for (int i = 0; i < coordinate.length; i++) {
            sumWX += weight[i] * coordinate[i][0];
            sumWY += weight[i] * coordinate[i][1];
            sumW += weight[i];
        }
        double[] c = new double[2];
        c[0] = sumWX / sumW;
        c[1] = sumWY / sumW;
        //取距加权中心最近的前置点作为中心气站
        int index = Statistic.minIndex(Matrix.distanceMatrix(c, this.preNodeCoordinate));
        // Stores the candidate point nearest the centroid as a one-row array, so it can be merged
        // like the computed center.
        this.givenCoordinateCenter = new double[1][2];
        this.givenCoordinateCenter[0][0] = this.preNodeCoordinate[index][0];
        this.givenCoordinateCenter[0][1] = this.preNodeCoordinate[index][1];
    }

    /**
     * Plain Euclidean distance between two points. run divides the result by 1000.
     */
    private double lineSpace(double x1, double y1, double x2,  double y2){
        return Math.sqrt((x1-x2)*(x1-x2) + (y1-y2)*(y1-y2));
    }


    //------------------------------下面是属性的get方法------------------------------------
    public double[][] getAllCoordinate() {
        return allCoordinate;
    }

    public int getCenterType() {
        return centerType;
    }

    public double[][] getCoordinateCenter() {
        return coordinateCenter;
    }

    public int[][] getPipeStartEnd() {
        return pipeStartEnd;
    }

    public double[] getWeight() {
        return weight;
    }

    public double[] getPipeLength() {
        return pipeLength;
    }

    public double[][] getCoordinate() {
        return coordinate;
    }

    public double[] getPipeRouteLength() {
        return pipeRouteLength;
    }

    /**
     * Replaces the array that run filled with straight-line lengths. Nothing checks that its
     * length matches pipeStartEnd.
     */
    public void setPipeRouteLength(double[] pipeRouteLength) {
        this.pipeRouteLength = pipeRouteLength;
    }



}
