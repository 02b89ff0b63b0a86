/*
 * Adds no behaviour of its own; it only exposes the AbstractGraph constructor.
 */
package synovex.graph;

/**
 * 无权图
 * @param <V>
 */
public class UnweightedGraph<V> extends AbstractGraph<V> {

    public UnweightedGraph(int[][] edges, V[] vertices) {
        super(edges, vertices);
    }
}
