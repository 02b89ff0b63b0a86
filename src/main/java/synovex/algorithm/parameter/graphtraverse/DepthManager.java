/*
 * Keeps the edges on the path from the root to the current vertex as a stack.
 */
package synovex.algorithm.parameter.graphtraverse;

import java.util.ArrayList;
import java.util.Iterator;

//用来管理从根到当前节点的最优结果
public class DepthManager {

    private final ArrayList<WeightedEdge> manager;

    public DepthManager() {
        this.manager = new ArrayList<>();
    }

    public void addEdge(WeightedEdge edge) {
        manager.add(edge);
    }

    public boolean hasNext() {
        return manager.iterator().hasNext();
    }

    public void removeEdge() {
        // Pops the last edge; on an empty list remove(-1) throws, so callers check hasNext first.
        int n = manager.size() - 1;
        manager.remove(n);
    }

    public void addWeight(double weight) {
        Iterator<WeightedEdge> iter = manager.iterator();
        while (iter.hasNext()) {
            iter.next().addWeight(weight);
        }
    }
}
