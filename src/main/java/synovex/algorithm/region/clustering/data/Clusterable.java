/*
 * Lets any member report its distance to another member as well as its compactness.
 */
package synovex.algorithm.region.clustering.data;

public interface Clusterable
  extends Measureable
{
  public float distance(Clusterable c);
}
