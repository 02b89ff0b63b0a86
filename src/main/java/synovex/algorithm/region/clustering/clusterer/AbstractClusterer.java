/*
 * Holds the shared state of a step-driven clusterer. go runs step repeatedly in the calling
 * thread, even though the class extends Thread. Subclasses publish each result through provideData
 * and call done to stop. end lets outside code stop it the same way.
 */
package synovex.algorithm.region.clustering.clusterer;

import java.util.Collection;
import java.util.List;

/**
 * 聚类器：go() 在调用者线程中逐步执行 step()，直到完成
 */
public abstract class AbstractClusterer
  extends Thread
{
  private final Collection initialItems;
  /**
   * Stored for subclasses and callers; nothing in this class reads it.
   */
  private int numClusters;
  private int steps;
  private boolean done;
  protected List clusters;
  protected Collection result;
  
  public AbstractClusterer(Collection newInitialItems)
  {
    this.initialItems = newInitialItems;
  }
  
  protected abstract void step();
  
  /** 最多执行 maxSteps 步，完成即停 */
  public void go(int maxSteps)
  {
    // The done flag is checked before every step, so a step that calls done ends the loop. The
    // step count only covers steps actually run.
    for (int i = 0; (i < maxSteps) && (!isDone()); i++)
    {
      step();
      this.steps += 1;
    }
  }
  
  public Collection getInitialItems()
  {
    return this.initialItems;
  }
  
  public int getNumClusters()
  {
    return this.numClusters;
  }
  
  public void setNumClusters(int newNumClusters)
  {
    this.numClusters = newNumClusters;
  }
  
  public int getSteps()
  {
    return this.steps;
  }
  
  protected void provideData(Collection data)
  {
    this.result = data;
  }
  
  /** 最近一步给出的聚类结果 */
  public Collection consumeData()
  {
    // Returns whatever provideData last stored, or null before the first result.
    return this.result;
  }
  
  protected void done()
  {
    this.done = true;
  }
  
  public boolean isDone()
  {
    return this.done;
  }
  
  /** 结束聚类，不再执行后续步骤 */
  public void end()
  {
    this.done = true;
  }
}
