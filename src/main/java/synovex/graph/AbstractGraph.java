/*
 * Stores vertices in a list whose order fixes their indices, with one adjacency list per vertex.
 * Depth-first and breadth-first searches walk these lists from a start index and return a Tree
 * holding parent links and visit order.
 */
package synovex.graph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * 图的基本实现：节点表与邻接表，边{u, v}表示v是u的邻接点
 * @param <V>
 */
public abstract class AbstractGraph<V> implements Graph<V> {
    protected List<V> vertices = new ArrayList<>();
    protected List<List<Integer>> neighbors = new ArrayList<>();

    protected AbstractGraph(int[][] edges, V[] vertices) {
        for (V vertex : vertices) {
            this.vertices.add(vertex);
            this.neighbors.add(new ArrayList<Integer>());
        }
        for (int[] edge : edges) {
            // Edges are directed: only u's list gains v. An undirected graph needs both {u, v} and
            // {v, u}. Indices out of range throw.
            neighbors.get(edge[0]).add(edge[1]);
        }
    }

    @Override
    public int getSize() {
        return vertices.size();
    }

    @Override
    public List<V> getVertices() {
        return vertices;
    }

    @Override
    public V getVertex(int index) {
        return vertices.get(index);
    }

    @Override
    public int getIndex(V v) {
        // Uses equals with a linear scan and returns -1 when the vertex is absent.
        return vertices.indexOf(v);
    }

    @Override
    public List<Integer> getNeighbors(int index) {
        return neighbors.get(index);
    }

    @Override
    public int getDegree(int v) {
        return neighbors.get(v).size();
    }

    @Override
    public int[][] getAdjacencyMatrix() {
        int[][] matrix = new int[getSize()][getSize()];
        for (int i = 0; i < getSize(); i++) {
            for (int j : neighbors.get(i)) {
                // Duplicate edges collapse to a single 1.
                matrix[i][j] = 1;
            }
        }
        return matrix;
    }

    @Override
    public void printAdjacencyMatrix() {
        for (int[] row : getAdjacencyMatrix()) {
            System.out.println(Arrays.toString(row));
        }
    }

    @Override
    public void printEdges() {
        for (int i = 0; i < getSize(); i++) {
            System.out.print("节点 " + i + ":");
            for (int j : neighbors.get(i)) {
                System.out.print(" (" + i + ", " + j + ")");
            }
            System.out.println();
        }
    }

    @Override
    public Tree dfs(int v) {
        List<Integer> searchOrder = new ArrayList<>();
        int[] parent = new int[getSize()];
        // Vertices not reachable from v keep parent -1, the same value the root has.
        Arrays.fill(parent, -1);
        dfs(v, parent, searchOrder, new boolean[getSize()]);
        return new Tree(v, parent, searchOrder);
    }

    /**
     * Recursion depth can reach the number of reachable vertices, so a very long path can overflow
     * the stack.
     */
    private void dfs(int v, int[] parent, List<Integer> searchOrder, boolean[] isVisited) {
        searchOrder.add(v);
        isVisited[v] = true;
        for (int i : neighbors.get(v)) {
            if (!isVisited[i]) {
                parent[i] = v;
                dfs(i, parent, searchOrder, isVisited);
            }
        }
    }

    @Override
    public Tree bfs(int v) {
        List<Integer> searchOrder = new ArrayList<>();
        int[] parent = new int[getSize()];
        Arrays.fill(parent, -1);
        boolean[] isVisited = new boolean[getSize()];
        LinkedList<Integer> queue = new LinkedList<>();
        queue.offer(v);
        // Vertices are marked when queued rather than when polled, so each one enters the queue at
        // most once.
        isVisited[v] = true;
        while (!queue.isEmpty()) {
            int u = queue.poll();
            searchOrder.add(u);
            for (int w : neighbors.get(u)) {
                if (!isVisited[w]) {
                    queue.offer(w);
                    parent[w] = u;
                    isVisited[w] = true;
                }
            }
        }
        return new Tree(v, parent, searchOrder);
    }

    /**
     * 搜索树：根、各节点的父节点（根为-1）与搜索顺序
     */
    public class Tree {
        private final int root;
        private final int[] parent;
        private final List<Integer> searchOrder;

        public Tree(int root, int[] parent, List<Integer> searchOrder) {
            this.root = root;
            this.parent = parent;
            this.searchOrder = searchOrder;
        }

        public int getRoot() {
            return root;
        }

        public int getParent(int v) {
            return parent[v];
        }

        public List<Integer> getSearchOrder() {
            return searchOrder;
        }
    }
}
