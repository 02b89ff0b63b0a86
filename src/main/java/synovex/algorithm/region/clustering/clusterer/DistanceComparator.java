/*
 * Orders Distance objects by ascending dist and never returns 0, so equal distances compare as -1.
 */
package synovex.algorithm.region.clustering.clusterer;

import java.util.Comparator;

public final class DistanceComparator
  implements Comparator
{
  public int compare(Object o1, Object o2)
  {
    return ((Distance)o1).getDist() > ((Distance)o2).getDist() ? 1 : -1;
  }
}
