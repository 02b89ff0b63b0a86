/*
 * Wraps the creation of a clusterer. The constructor discards its arguments, and subclasses supply
 * createInstance.
 */
package synovex.algorithm.region.clustering.graphics;

import synovex.algorithm.region.clustering.clusterer.AbstractClusterer;

import java.util.Collection;

/**
 * 聚类器的描述，由子类创建聚类器实例
 */
public abstract class ClustererDescription
{
  /** 名称、是否分层、说明、序号、质量只供界面显示，这里没有界面 */
  public ClustererDescription(String name, boolean hierarchical, String description, int order, float quality) {}
  
  public abstract AbstractClusterer createInstance(Collection items);
}
