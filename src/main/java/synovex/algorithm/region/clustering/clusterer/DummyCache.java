/*
 * Answers every distance query by calling c1.distance(c2) directly.
 */
package synovex.algorithm.region.clustering.clusterer;

import synovex.algorithm.region.clustering.data.Clusterable;

public class DummyCache
  extends DistanceCache
{
  public float distance(Clusterable c1, Clusterable c2)
  {
    return c1.distance(c2);
  }
}
