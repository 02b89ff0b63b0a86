/*
 * An edge between two named vertices with a fixed length, set at construction. Flow (0 until set)
 * and pipe (null until set) can be assigned later.
 */
package synovex.algorithm.parameter.data;

public class Edge{
	private final String sourceVertex;
	private final String targetVertex;
	private final double length;
	private double flow;
	private Pipe     pipe;

	public Edge(String sourceVertex, String targetVertex, double length) {
		this.sourceVertex = sourceVertex;
		this.targetVertex = targetVertex;
		this.length = length;
	}

	public String getSourceVertex() {
		return sourceVertex;
	}

	public String getTargetVertex() {
		return targetVertex;
	}

	public double getLength() {
		return length;
	}

	public double getFlow() {
		return flow;
	}

	public void setFlow(double flow) {
		this.flow = flow;
	}

	public Pipe getPipe() {
		return pipe;
	}

	public void setPipe(Pipe pipe) {
		this.pipe = pipe;
	}
	
	
}
