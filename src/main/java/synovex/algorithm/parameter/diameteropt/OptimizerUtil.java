/*
 * Static helpers that move data between named nodes and edges and the index-based arrays used by
 * the simulation and the optimiser. Position i in a node array means the node whose membership
 * index is i, and position i in an edge array means edges.get(i), so callers must keep those lists
 * in that order.
 */
package synovex.algorithm.parameter.diameteropt;

import synovex.algorithm.parameter.cost.PipeCost;
import synovex.algorithm.parameter.cost.PipeCostData;
import synovex.algorithm.parameter.data.Edge;
import synovex.algorithm.parameter.data.Node;
import synovex.algorithm.parameter.data.Pipe;
import synovex.algorithm.parameter.graphtraverse.Tree;
import synovex.algorithm.parameter.graphtraverse.TreeView;
import synovex.simulation.DataForSimulation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OptimizerUtil {

	private OptimizerUtil() {
	}

	/**
	 * A name absent from nodes adds null, and the sort then throws on it.
	 */
	public static List<Node> findNodes(Map<String, Node> nodes, Map<String, Integer> names) {

		List<Node> node = new ArrayList<>();

		Set<String> keySet = names.keySet();
		for (String name : keySet) {
			node.add(nodes.get(name));
		}
		// 按节点编号排列，使第i个节点与压力数组press[i]对应
		node.sort((a, b) -> names.get(a.getName()) - names.get(b.getName()));

		return node;
	}

	/**
	 * Example: 864000 m^3/day is 10 m^3/s, giving sqrt(40/π/20) ≈ 0.798 m, or 797.9 mm; a zero
	 * flow gives 0.
	 */
	public static double[] getInitDiameters(List<Edge> edges) {
		int n = edges.size();
		double[] D1 = new double[n];

		int i = 0;
		for (Edge e : edges) {
			// 流量 m^3/day
			double q = e.getFlow();
			q = Math.abs(q / 86400.0);
			// 按流速 20 m/s 估算初始管径 (mm)
			D1[i++] = Math.sqrt((4.0 * q) / Math.PI / 20.0) * 1000.0;
		}

		return D1;
	}

	/**
	 * Returns {{total}, perNodeFlow}, where perNodeFlow is indexed by each node's membership
	 * index, so every index must lie below nodes.size().
	 */
	public static double[][] sumFlowAndArrays(Map<String, Integer> names, List<Node> nodes) {

		double sum = 0.0;
		double[] flow = new double[nodes.size()];
		for (Node n : nodes) {
			sum += n.getFlow();
			flow[names.get(n.getName())] = n.getFlow();
		}

		double[][] f = new double[2][];
		f[0] = new double[1];
		f[0][0] = sum;
		f[1] = flow;
		return f;
	}

	// 确定管内流量
	public static void pipeFlow(int root, int[][] conn, double[] flow, List<Edge> edges) {

		// 获取邻接矩阵
		int[][] matrix = RelationshipParser.parseMode(conn, flow.length + 1);

		// 建立管网树
		Tree tree = new Tree();
		tree.build(root, flow, matrix);
		TreeView view = new TreeView(tree);

		int n = edges.size();
		for (int i = 0; i < n; i++) {
			try {
				double q = view.getWeight(conn[i][0], conn[i][1]);
				edges.get(i).setFlow(q);
			} catch (Exception ex) {
				Logger.getLogger(OptimizerUtil.class.getName()).log(Level.SEVERE, null, ex);
			}
		}
	}

	// 模拟计算参数
	public static DataForSimulation parsePara(int boost, int[][] conn, Map<String, Integer> names, List<Node> node, List<Edge> edge) {

		int nodeCount = node.size();
		int edgeCount = edge.size();

		// 设置管段长度和连接关系
		double[] length = new double[edgeCount];
		// 设置节点流量
		double[] flow = new double[nodeCount];
		// 设置节点压力
		double[] press = new double[nodeCount];

		int i = 0;
		for (Node n : node) {
			flow[names.get(n.getName())] = -n.getFlow() * 1e-6;
			double p = n.getPressure();
			p = (p == 0) ? 0.15 : p;
			press[names.get(n.getName())] = p + (i++) * 1e-6;
		}
		flow[boost] = -flow[boost];

		i = 0;
		for (Edge e : edge) {
			length[i++] = e.getLength();
		}

		DataForSimulation data = new DataForSimulation();
		data.setBoost(boost);
		data.setFlow(flow);
		data.setLength(length);
		data.setMd(conn);
		data.setPress(press);
		return data;
	}

	/**
	 * Each diameter is probed by binary search in both sorted catalogues; the insertion point
	 * selects the first entry ordered after the probe, and a probe past the end is clamped to the
	 * last entry. The cheaper candidate wins, with steel taken on equal price.
	 */
	public static Pipe[] chooseDiameter(Pipe[] PE, Pipe[] Steel, double[] dia) {

		Pipe[] result = new Pipe[dia.length];
		Pipe temp = new Pipe();
		int i = 0;
		for (double d : dia) {
			temp.setDiameter(d);
			int index1 = Arrays.binarySearch(PE, temp);
			int index2 = Arrays.binarySearch(Steel, temp);

			index1 = verifyIndex(index1);
			index2 = verifyIndex(index2);

			index1 = (index1 == PE.length) ? index1 - 1 : index1;
			index2 = (index2 == Steel.length) ? index2 - 1 : index2;

			double price1 = PE[index1].getPrice();
			double price2 = Steel[index2].getPrice();
			result[i++] = (price1 < price2) ? PE[index1] : Steel[index2];
		}

		return result;
	}

	public static double[] parsePipe(Pipe[] pipe) {
		double[] dia = new double[pipe.length];
		int i = 0;
		for (Pipe p : pipe) {
			dia[i++] = p.getDiameter();
		}
		return dia;
	}

	/**
	 * Pipe i goes to edge i; "PE管" pipes are tallied in the PE map and every other material in the
	 * steel map, with a new specification taking the price of its first pipe and later ones adding
	 * only length.
	 */
	public static void insertPipe(Pipe[] pipe, List<Edge> edge, PipeCostData pipeCost) {
		Map<String, PipeCost> PECost = pipeCost.getPECost();
		Map<String, PipeCost> SteelCost = pipeCost.getSteelCost();
		int i = 0;
		for (Pipe p : pipe) {
			Edge e = edge.get(i++);
			e.setPipe(p);
			if (p.getMaterial().equals("PE管")) {
				if (!PECost.containsKey(p.getSpecification())) {
					PipeCost pc = new PipeCost();
					pc.setSpecification(p.getSpecification());
					pc.setPrice(p.getPrice());
					pc.addLength(e.getLength());
					PECost.put(p.getSpecification(), pc);
				} else {
					PipeCost pc = PECost.get(p.getSpecification());
					pc.addLength(e.getLength());
				}
			} else {
				if (!SteelCost.containsKey(p.getSpecification())) {
					PipeCost pc = new PipeCost();
					pc.setSpecification(p.getSpecification());
					pc.setPrice(p.getPrice());
					pc.addLength(e.getLength());
					SteelCost.put(p.getSpecification(), pc);
				} else {
					PipeCost pc = SteelCost.get(p.getSpecification());
					pc.addLength(e.getLength());
				}
			}
		}
	}

	public static void insertPressure(double[] press, List<Node> node) {
		int i = 0;
		for (double p : press) {
			node.get(i++).setPressure(p);
		}
	}

	/**
	 * Turns binarySearch's negative result, -(insertion point)-1, back into the insertion point;
	 * for example -3 becomes 2.
	 */
	private static int verifyIndex(int index) {
		if (index < 0)
			return -index - 1;
		else
			return index;
	}

}
