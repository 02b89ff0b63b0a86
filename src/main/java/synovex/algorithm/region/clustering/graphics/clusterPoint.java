/*
 * Holds one immutable planar point as a clusterable member. Its distance to another point is
 * Euclidean, and as a single point its compactness is 0.
 */
package synovex.algorithm.region.clustering.graphics;

import synovex.algorithm.region.clustering.data.Clusterable;

import java.awt.Color;

/**
 * 参与聚类的平面点
 */
public class clusterPoint
  implements Clusterable
{
  private final float x;
  private final float y;
  
  /** 颜色只供绘图，这里没有绘图 */
  public clusterPoint(float newX, float newY, Color color)
  {
    this.x = newX;
    this.y = newY;
  }
  
  public float getX()
  {
    return this.x;
  }
  
  public float getY()
  {
    return this.y;
  }
  
  /** 到另一点的欧氏距离；对簇则由簇来计算 */
  public float distance(Clusterable c)
  {
    if (!(c instanceof clusterPoint)) {
      // For any non-point the call is reversed, so the cluster type decides how a point is
      // measured against it.
      return c.distance(this);
    }
    clusterPoint p = (clusterPoint)c;
    // For example, (0,0) to (3,4) gives 5.
    return (float)Math.hypot(this.x - p.x, this.y - p.y);
  }
  
  public float compactness()
  {
    return 0.0F;
  }
}
