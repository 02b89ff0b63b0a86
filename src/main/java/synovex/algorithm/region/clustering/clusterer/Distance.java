/*
 * Holds one pair of clusterables and the float distance between them; all three are set once in
 * the constructor and only read afterwards.
 */
package synovex.algorithm.region.clustering.clusterer;

import synovex.algorithm.region.clustering.data.Clusterable;

public final class Distance
{
  private Clusterable a;
  private Clusterable b;
  private float dist;
  
  public Clusterable getA()
  {
    return this.a;
  }
  
  public Clusterable getB()
  {
    return this.b;
  }
  
  public float getDist()
  {
    return this.dist;
  }
  
  public Distance(Clusterable newA, Clusterable newB, float newDist)
  {
    this.a = newA;
    this.b = newB;
    this.dist = newDist;
  }
}
