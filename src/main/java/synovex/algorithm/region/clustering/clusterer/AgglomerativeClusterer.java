/*
 * Merges clusters in batches until their number falls to a target. Each step scores every pair of
 * current clusters into a LimitedSet ordered by DistanceComparator and bounded by numCollapse. It
 * then combines up to numCollapse pairs taken from the front of that set. Once clusters.size() is
 * at or below getNumClusters() it calls done(), and every step publishes the list through
 * provideData.
 */
package synovex.algorithm.region.clustering.clusterer;

import synovex.algorithm.region.clustering.data.Clusterable;
import synovex.algorithm.region.clustering.data.LimitedSet;

import java.util.ArrayList;
import java.util.Collection;

public final class AgglomerativeClusterer
  extends AbstractAgglomerativeClusterer
{
  /**
   * Both the largest number of merges per step and the capacity of the candidate set.
   */
  private int numCollapse = 3;
  
  public AgglomerativeClusterer(Collection newInitialItems)
  {
    super(newInitialItems);
    setName(">>> AgglomerativeTask <<<");
    this.clusters = new ArrayList(getInitialItems());
  }
  
  protected void step()
  {
    if (this.clusters.size() > getNumClusters())
    {
      LimitedSet dist = new LimitedSet(new DistanceComparator(), 
        this.numCollapse);
      // An interrupt stops pair scoring early; the merge loop then uses only the pairs gathered so
      // far.
      for (int i = 0; (i < this.clusters.size() - 1) && 
        (!isInterrupted()); i++)
      {
        Clusterable p = (Clusterable)this.clusters.get(i);
        for (int j = i + 1; j < this.clusters.size(); j++)
        {
          Clusterable q = (Clusterable)this.clusters.get(j);
          dist.add(new Distance(p, q, p.distance(q)));
        }
      }
      for (int i = 0; (i < this.numCollapse) && 
        (this.clusters.size() > getNumClusters()); i++)
      {
        Distance first = (Distance)dist.first();
        if (this.clusters.contains(first.getA()) && this.clusters.contains(first.getB())) { // 成员已被本步合并的不再合并
          combine(first);
        }
        // Removed whether or not it was merged, so the next pass reads the following candidate.
        dist.remove(first);
      }
    }
    if (this.clusters.size() <= getNumClusters()) {
      done();
    }
    provideData(this.clusters);
  }
  
  protected void combine(Distance d)
  {
    combine(d.getA(), d.getB());
  }
}
