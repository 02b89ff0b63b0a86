/*
 * Gives each member a tightness score, where lower means tighter.
 */
package synovex.algorithm.region.clustering.data;

public interface Measureable
{
  /** 紧密程度，越小越紧密 */
  public float compactness();
}
