/*
 * Holds the edges still waiting at one depth of the tree walk.
 */
package synovex.algorithm.parameter.graphtraverse;

import java.util.ArrayList;

//对第n层边的管理
public class BreadthManager {

    private final ArrayList<WeightedEdge> manager;

    public BreadthManager() {
        manager = new ArrayList<>();
    }

    public void addEdge(WeightedEdge edge) {
        manager.add(edge);
    }

    public void removeEdge(WeightedEdge edge) {
        manager.remove(edge);
    }

    public boolean hasNext() {
        // Each call makes a fresh iterator, so getNext returns the first edge until it is removed;
        // on an empty list it throws NoSuchElementException.
        return manager.iterator().hasNext();
    }

    public WeightedEdge getNext() {
        return manager.iterator().next();
    }

    public boolean contains(WeightedEdge edge) {
        return manager.contains(edge);
    }

}
