/*
 * Lets a cluster be clustered again itself, so clusters can nest inside clusters.
 */
package synovex.algorithm.region.clustering.data;

import java.util.Collection;

public interface Cluster
  extends Clusterable
{
  /** 直接组成本簇的成员 */
  public Collection getItems();
}
