/*
 * Merges exactly one pair per step, choosing the two current clusters with the smallest distance
 * reported by distCache. It calls done() once the count reaches getNumClusters(), and each step
 * publishes the list through provideData.
 */
package synovex.algorithm.region.clustering.clusterer;

import synovex.algorithm.region.clustering.data.Clusterable;

import java.util.Collection;

public final class CachingAgglomerativeClusterer
  extends AbstractAgglomerativeClusterer
{
  private final DistanceCache distCache;
  
  public CachingAgglomerativeClusterer(Collection newInitialItems, DistanceCache distCache)
  {
    super(newInitialItems);
    setName(">>> BinaryHierarchicalTask <<<");
    this.distCache = distCache;
  }
  
  protected void step()
  {
    if (this.clusters.size() > getNumClusters())
    {
      Clusterable a = null;
      Clusterable b = null;
      // Any real distance beats this start value, so the first pair examined is always recorded.
      float dist = Float.MAX_VALUE;
      for (int i = 0; (i < this.clusters.size() - 1) && 
        (!isInterrupted()); i++)
      {
        Clusterable p = (Clusterable)this.clusters.get(i);
        for (int j = i + 1; j < this.clusters.size(); j++)
        {
          Clusterable q = (Clusterable)this.clusters.get(j);
          float newDist = this.distCache.distance(p, q);
          // The strict comparison keeps the earliest pair found when distances tie.
          if (newDist < dist)
          {
            dist = newDist;
            a = p;
            b = q;
          }
        }
      }
      combine(a, b);
    }
    if (this.clusters.size() <= getNumClusters()) {
      done();
    }
    provideData(this.clusters);
  }
}
