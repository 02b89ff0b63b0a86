/*
 * Caches pairwise distances in a two-level map keyed by the first item and then the second. Each
 * distance is computed only on its first request.
 */
package synovex.algorithm.region.clustering.clusterer;

import synovex.algorithm.region.clustering.data.Clusterable;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 记住每对成员之间的距离
 */
public class DistanceCache
{
  private final Map cache;
  
  public DistanceCache()
  {
    this.cache = new HashMap();
  }
  
  public DistanceCache(Collection items)
  {
    // The items only size the initial map; nothing is computed up front.
    this.cache = new HashMap(items.size() * 2);
  }
  
  public float distance(Clusterable c1, Clusterable c2)
  {
    // Lookup is order-sensitive: (a, b) and (b, a) are cached as separate entries, and each is
    // computed once.
    Map row = (Map)this.cache.get(c1);
    if (row == null)
    {
      row = new HashMap();
      this.cache.put(c1, row);
    }
    Float dist = (Float)row.get(c2);
    if (dist == null)
    {
      dist = Float.valueOf(c1.distance(c2));
      row.put(c2, dist);
    }
    return dist.floatValue();
  }
}
