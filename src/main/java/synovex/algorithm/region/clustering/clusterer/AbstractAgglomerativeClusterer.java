/*
 * Starts with every initial item as its own cluster. Each combine replaces two members with one
 * merged cluster, so the list shrinks by one per merge.
 */
package synovex.algorithm.region.clustering.clusterer;

import synovex.algorithm.region.clustering.data.AgglomerativeCluster;
import synovex.algorithm.region.clustering.data.Clusterable;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 凝聚聚类：每一步把两个成员合并为一个簇
 */
public abstract class AbstractAgglomerativeClusterer
  extends AbstractClusterer
{
  public AbstractAgglomerativeClusterer(Collection newInitialItems)
  {
    super(newInitialItems);
    // The list is a copy, so merging never alters the initial item collection.
    this.clusters = new ArrayList(newInitialItems);
  }
  
  protected void combine(Clusterable a, Clusterable b)
  {
    // Removal uses equals, and only the first match of each argument is removed.
    this.clusters.remove(a);
    this.clusters.remove(b);
    this.clusters.add(new AgglomerativeCluster(a, b));
  }
}
