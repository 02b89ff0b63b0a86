/*
 * Builds a rooted tree from an adjacency matrix by a depth-first walk, giving each edge the weight
 * of its target plus those of all vertices below it. build pushes each chosen edge onto the path
 * in WeightedEdgesManager, puts the child's outgoing edges in a fresh sibling list, and adds the
 * children's weights to every path edge. At a leaf or an exhausted sibling list it pops back a
 * level.
 */
package synovex.algorithm.parameter.graphtraverse;

import java.util.ArrayList;
import java.util.HashMap;

public class Tree {

    private final WeightedEdgesManager manager;
    private final HashMap<Integer, Integer> vertex;//子女，双亲
    private final HashMap<Integer, ArrayList<WeightedEdge>> edges;//双亲，子女、权重

    public Tree() {
        this.manager = new WeightedEdgesManager();
        this.vertex = new HashMap<>();
        this.edges = new HashMap<>();
    }

    public void build(int root, double[] weight, int[][] adjacencyMatrix) {
        // The root's parent is -1, the marker TreeView.getRoot stops on.
        addVertex(root, -1);
        int[] targets = findTargets(root, adjacencyMatrix[root]);//找出所有目的点
        if (targets == null) {
            return;
        }
        addEdges(root, targets, weight);
        WeightedEdge edge = manager.getSameDeepEdge();//获得第一条边
        boolean isOperated;
        while (true) {
            if (edge == null) {
                // No sibling is left at this depth, so the walk pops the edge into the current
                // vertex and resumes its parent's sibling list; an empty path means the walk is
                // finished.
                isOperated = this.manager.removeDeepEdge();//第n层边都不可取，剪枝
                if (!isOperated) {
                    break;
                }
                this.manager.updateWidthManager();
                edge = this.manager.getSameDeepEdge();
                continue;
            }
            this.manager.addNewDeepEdge(edge);
            int child = edge.getTargetVertex();
            int parent = edge.getSourceVertex();
            addVertex(child, parent);
            // Only the parent is excluded from the child's neighbours, so each vertex is visited
            // once only when the matrix has no cycles.
            targets = findTargets(parent, adjacencyMatrix[child]);
            if (targets == null) {
                isOperated = this.manager.removeDeepEdge();//死胡同，剪枝
                if (!isOperated) {
                    break;
                }
                this.manager.updateWidthManager();
                edge = this.manager.getSameDeepEdge();
                continue;
            }
            addEdges(child, targets, weight);
            // With weights [0,5,3] and path 0-1-2, edge 0-1 starts at 5 and gets 3 added here when
            // vertex 1 is expanded, ending at 8; edge 1-2 keeps 3.
            updateWeight(targets, weight);
            edge = manager.getSameDeepEdge();
        }
    }

    private void addVertex(int child, int parent) {
        this.getVertex().put(child, parent);
    }

    private void addEdges(int source, int[] targets, double[] weight) {
        ArrayList<WeightedEdge> childs = new ArrayList<>();//边
        for (int target : targets) {
            WeightedEdge edge = new WeightedEdge();
            edge.setEdge(source, target, weight[target]);
            this.manager.addSameDeepEdge(edge);
            childs.add(edge);
        }
        this.getEdges().put(source, childs);
    }

    protected int[] findTargets(int source, int[] oldTargets) {
        ArrayList<Integer> temp = new ArrayList<>();
        for (int i = 0; i < oldTargets.length; i++) {
            if (oldTargets[i] == 1 && i != source) {
                temp.add(i);
            }
        }
        if (temp.isEmpty()) {
            return null;
        }
        int[] newTargets = new int[temp.size()];
        for (int i = 0; i < temp.size(); i++) {
            newTargets[i] = temp.get(i);
        }
        return newTargets;
    }

    private void updateWeight(int[] targets, double[] weights) {
        for (int target : targets) {
            this.manager.updateWeight(weights[target]);
        }

    }

    /**
     * @return the vertex
     */
    HashMap<Integer, Integer> getVertex() {
        return vertex;
    }

    /**
     * @return the edges
     */
    HashMap<Integer, ArrayList<WeightedEdge>> getEdges() {
        return edges;
    }

}
