/*
 * Reads the child-to-parent and parent-to-edges maps of a built Tree and answers parent, children,
 * root and edge-weight queries. getChildren builds, per parent, a child-to-position map and a
 * matching array of edge weights, and caches both; getWeight relies on them.
 */
package synovex.algorithm.parameter.graphtraverse;

import java.util.ArrayList;
import java.util.HashMap;

public class TreeView {

    private final Tree tree;
    private final HashMap<Integer, Integer> vertex;
    private final HashMap<Integer, ArrayList<WeightedEdge>> edges;
    private final HashMap<Integer, double[]> flows;
    private final HashMap<Integer, HashMap<Integer, Integer>> indexs;

    public TreeView(Tree tree) {
        this.tree = tree;
        this.vertex = tree.getVertex();
        this.edges = tree.getEdges();
        flows = new HashMap<>();
        indexs = new HashMap<>();
    }

    public HashMap<Integer, Integer> getChildren(int parent) {

        //已缓存，直接返回hash表
        if (indexs.containsKey(parent)) {
            return indexs.get(parent);
        }
        //没有此点
        if (!edges.containsKey(parent)) {
            return null;
        }
        //新建子女编号和下标hash
        int n = edges.get(parent).size();
        WeightedEdge[] edge = new WeightedEdge[n];

        edge = edges.get(parent).toArray(edge);

        double[] flow = new double[n];
        HashMap<Integer, Integer> children = new HashMap<>();
        for (int i = 0; i < n; i++) {
            children.put(edge[i].getTargetVertex(), i);
            flow[i] = edge[i].getWeight();
        }

        indexs.put(parent, children);
        flows.put(parent, flow);
        return children;
    }

    public int getParent(int child) {
        // Unboxing throws NullPointerException for a vertex not in the tree.
        return this.vertex.get(child);
    }

    public int getRoot() {
        // Starts from vertex 0, so vertex 0 must be in the tree; the root is the vertex whose
        // parent is -1.
        int root = 0;
        int temp;
        //沿双亲向上查找，直到没有双亲
        do {
            temp = getParent(root);
            if (temp != -1) {
                root = temp;
            }
        } while (temp != -1);
        return root;
    }

    public double getWeight(int parent, int child) throws Exception {
        // Argument order is free: getWeight(2,1), where 1 is 2's parent, swaps to (1,2) and
        // returns the weight of edge 1-2.
        if (child == getParent(parent)) {
            int temp = child;
            child = parent;
            parent = temp;
        }
        // A parent not yet cached is indexed through getChildren first, so flows and indexs are
        // filled before the lookups below.
        if (!flows.containsKey(parent) && getChildren(parent) == null) {
            throw new Exception("没有此管线！");
        }
        double[] flow = flows.get(parent);
        Integer index = indexs.get(parent).get(child);
        if (index == null) {
            throw new Exception("没有此管线！");
        }
        return flow[index];
    }
}
