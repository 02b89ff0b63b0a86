package synovex.graph;

import java.util.List;

/**
 * 定义图接口
 * @param <V>
 */
public interface Graph<V> {
    /** 返回图中节点数 */
    public int getSize();

    /** 返回图的所有节点 */
    public List<V> getVertices();

    /** 根据索引返回节点 */
    public V getVertex(int index);

    /** 返回某个节点的索引 */
    public int getIndex(V v);

    /** 返回与某个节点相连接的所有节点索引 */
    public List<Integer> getNeighbors(int index);

    /** 返回某个节点的度数 */
    public int getDegree(int v);

    /** 返回邻接矩阵 */
    public int[][] getAdjacencyMatrix();

    /** print邻接矩阵 */
    public void printAdjacencyMatrix();

    /** print边 */
    public void printEdges();

    /** 深度优先遍历,返回深度树 */
    public AbstractGraph<V>.Tree dfs(int v);

    /** 广度优先遍历,返回广度树 */
    public AbstractGraph<V>.Tree bfs(int v);
}
