/*
 * Merges two clusterable members into one node and measures distances by average linkage over the
 * leaves beneath it. The constructor flattens both members' leaves into allItems once, so distance
 * and compactness never walk the tree. getItems still returns only the two direct children.
 */
package synovex.algorithm.region.clustering.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 由两个成员合并而成的簇，与其他成员的距离取叶节点间的平均距离（平均连接）
 */
public class AgglomerativeCluster
  implements Cluster
{
  private final Clusterable a;
  private final Clusterable b;
  public List allItems;
  
  public AgglomerativeCluster(Clusterable newA, Clusterable newB)
  {
    this.a = newA;
    this.b = newB;
    this.allItems = new ArrayList(leaves(newA));
    this.allItems.addAll(leaves(newB));
  }
  
  private static List leaves(Clusterable c)
  {
    // A nested merged cluster contributes its already flattened list, and any other member counts
    // as a single leaf.
    return (c instanceof AgglomerativeCluster) ? ((AgglomerativeCluster)c).allItems : Collections.singletonList(c);
  }
  
  public Collection getItems()
  {
    return Arrays.asList(new Clusterable[] { this.a, this.b });
  }
  
  public float distance(Clusterable c)
  {
    return averageDistance(this.allItems, leaves(c));
  }
  
  public float compactness()
  {
    // Each leaf is also paired with itself, so those self-distances enter the mean.
    return averageDistance(this.allItems, this.allItems);
  }
  
  private static float averageDistance(List p, List q)
  {
    double sum = 0.0;
    for (int i = 0; i < p.size(); i++) {
      for (int j = 0; j < q.size(); j++) {
        sum += ((Clusterable)p.get(i)).distance((Clusterable)q.get(j));
      }
    }
    // Gives the mean over all pairs, e.g. 2 leaves against 3 divide the sum by 6. An empty list
    // makes both sum and divisor zero, which yields NaN.
    return (float)(sum / (p.size() * q.size()));
  }
}
