/*
 * Builds one DataForOptimization per parent node, keyed by parent name. For each parent it orders
 * the children by their given indices, sums their flows into the parent node, and appends the
 * parent as the root with the next index. It then derives pipe flows from the connection tree,
 * estimates starting diameters and packs the simulation input.
 */
package synovex.algorithm.parameter.diameteropt;

import synovex.algorithm.parameter.data.Edge;
import synovex.algorithm.parameter.data.Node;
import synovex.simulation.DataForSimulation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class OptimizerHelper {

	public Map<String, DataForOptimization> prepareData(Map<String, Node> children, Map<String, Node> parent, Map<String, Map<String, Integer>> childrenToParent,
			Map<String, List<Edge>> childrenParentLink) {
		Map<String, DataForOptimization> data = new HashMap<>();

		Set<Entry<String, Node>> entrySet = parent.entrySet();
		Iterator<Entry<String, Node>> it = entrySet.iterator();

		while (it.hasNext()) {
			Entry<String, Node> entry = it.next();

			// children的名字应该转换为children的代号
			String parentName = entry.getKey();
			// Copied so that adding the parent does not alter the shared membership map; a parent
			// with no entry makes this constructor throw.
			Map<String, Integer> names = new HashMap<>(childrenToParent.get(parentName));

			List<Node> nodes = OptimizerUtil.findNodes(children, names);
			double[][] flow = OptimizerUtil.sumFlowAndArrays(names, nodes);
			double sumFlow = flow[0][0];
			entry.getValue().setFlow(sumFlow);

			// With three children at indices 0 to 2, the parent becomes index 3, matching its
			// position at the end of nodes.
			int root = nodes.size();
			names.put(parentName, root);
			nodes.add(entry.getValue());

			List<Edge> edges = childrenParentLink.get(parentName);
			int[][] conn = RelationshipParser.parseConnection(names, edges);
			OptimizerUtil.pipeFlow(root, conn, flow[1], edges);

			double[] initDiameters = OptimizerUtil.getInitDiameters(edges);
			DataForSimulation dataSimulation = OptimizerUtil.parsePara(root, conn, names, nodes, edges);
			DataForOptimization dataOptim = new DataForOptimization(initDiameters, dataSimulation, nodes, edges);
			data.put(parentName, dataOptim);
		}

		return data;
	}

}
