/*
 * Holds one subnetwork's starting pipe diameters, simulation input, node list and edge list,
 * keeping the caller's array and lists as given so changes made through the getters reach the
 * shared objects.
 */
package synovex.algorithm.parameter.diameteropt;

import synovex.algorithm.parameter.data.Edge;
import synovex.algorithm.parameter.data.Node;
import synovex.simulation.DataForSimulation;

import java.util.List;

public class DataForOptimization {
	/**
	 * Entry i is the starting diameter for edges.get(i).
	 */
	private final double[] initDiameters;
	private final DataForSimulation dataSimulation;
	private final List<Node> nodes;
	private final List<Edge> edges;

	public DataForOptimization(double[] initDiameters, DataForSimulation dataSimulation, List<Node> nodes, List<Edge> edges) {
		this.initDiameters = initDiameters;
		this.dataSimulation = dataSimulation;
		this.nodes = nodes;
		this.edges = edges;
	}

	public double[] getInitDiameters() {
		return initDiameters;
	}

	public DataForSimulation getDataSimulation() {
		return dataSimulation;
	}

	public List<Node> getNodes() {
		return nodes;
	}

	public List<Edge> getEdges() {
		return edges;
	}

}
