/*
 * Drives the depth-first walk in Tree with a current sibling list, a stack of saved sibling lists
 * with one per entered depth, and the root-to-current path.
 */
package synovex.algorithm.parameter.graphtraverse;

import java.util.ArrayList;

public class WeightedEdgesManager {

    private final ArrayList<BreadthManager> set;//保存各层的广度管理器
    private BreadthManager widthManager;//广度优先搜索管理器
    private final DepthManager deepManager;//深度优先搜索管理器

    public WeightedEdgesManager() {
        this.set = new ArrayList<>();
        this.widthManager = new BreadthManager();
        this.deepManager = new DepthManager();
    }

    public void addSameDeepEdge(WeightedEdge edge) {
        this.widthManager.addEdge(edge);
    }

    public WeightedEdge getSameDeepEdge() {
        if (this.widthManager.hasNext()) {
            WeightedEdge temp = this.widthManager.getNext();
            // Siblings come out in insertion order, each once, since taking one removes it.
            this.widthManager.removeEdge(temp);
            return temp;
        }
        return null;
    }

    public void addNewDeepEdge(WeightedEdge edge) {
        // Saving the sibling list and pushing the edge together keeps set as long as the path,
        // because Tree pairs each successful removeDeepEdge with updateWidthManager; so a restore
        // always has a list to take.
        this.set.add(this.widthManager);
        this.widthManager = new BreadthManager();
        this.deepManager.addEdge(edge);
    }

    public boolean removeDeepEdge() {
        if (this.deepManager.hasNext()) {
            this.deepManager.removeEdge();
            return true;
        }
        return false;
    }

    public void updateWeight(double weight) {
        this.deepManager.addWeight(weight);
    }

    public void updateWidthManager() {
        this.widthManager = this.set.get(set.size() - 1);
        this.set.remove(this.widthManager);
    }

}
