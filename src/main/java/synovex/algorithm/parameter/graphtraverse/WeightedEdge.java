package synovex.algorithm.parameter.graphtraverse;

public class WeightedEdge {

    private int souceVertex;
    private int targetVertex;
    private double weight;//母点到子点的权重

    public void setEdge(int souceVertex, int targetVertex, double weight) {
        this.souceVertex = souceVertex;
        this.targetVertex = targetVertex;
        this.weight = weight;
    }

    /**
     * @return the souceVertex
     */
    public int getSouceVertex() {
        return souceVertex;
    }

    /**
     * @param souceVertex the souceVertex to set
     */
    public void setSouceVertex(int souceVertex) {
        this.souceVertex = souceVertex;
    }

    /**
     * @return the targetVertex
     */
    public int getTargetVertex() {
        return targetVertex;
    }

    /**
     * @param targetVertex the targetVertex to set
     */
    public void setTargetVertex(int targetVertex) {
        this.targetVertex = targetVertex;
    }

    /**
     * @return the weight
     */
    public double getWeight() {
        return weight;
    }

    /**
     * @param weight the weight to add
     */
    public void addWeight(double weight) {
        this.weight += weight;
    }

}
