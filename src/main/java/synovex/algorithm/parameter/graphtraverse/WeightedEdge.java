package synovex.algorithm.parameter.graphtraverse;

/**
 * A directed edge from a parent to a child. Equality is identity, since equals is not overridden.
 */
public class WeightedEdge {

    private int sourceVertex;
    private int targetVertex;
    private double weight;//母点到子点的权重

    /**
     * Replaces the weight rather than adding to it.
     */
    public void setEdge(int sourceVertex, int targetVertex, double weight) {
        this.sourceVertex = sourceVertex;
        this.targetVertex = targetVertex;
        this.weight = weight;
    }

    /**
     * @return the sourceVertex
     */
    public int getSourceVertex() {
        return sourceVertex;
    }

    /**
     * @param sourceVertex the sourceVertex to set
     */
    public void setSourceVertex(int sourceVertex) {
        this.sourceVertex = sourceVertex;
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
