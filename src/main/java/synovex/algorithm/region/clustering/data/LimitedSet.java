/*
 * Keeps items sorted by a comparator and holds at most limit of them, discarding the largest when
 * full.
 */
package synovex.algorithm.region.clustering.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 有序集合，只保留比较器下最小的 limit 个元素
 */
public class LimitedSet
{
  private final Comparator comparator;
  private final int limit;
  private final List items = new ArrayList();
  
  public LimitedSet(Comparator newComparator, int newLimit)
  {
    this.comparator = newComparator;
    this.limit = newLimit;
  }
  
  public boolean add(Object o)
  {
    // A negative result encodes the insertion point p as -(p+1). For example, with limit 3 and
    // items [1,4,7], adding 5 yields -3, so the index is 2. The list becomes [1,4,5,7] and the 7
    // is dropped. Adding 9 yields index 3 and is rejected. An equal item goes where the search
    // found its match.
    int index = Collections.binarySearch(this.items, o, this.comparator);
    if (index < 0) {
      index = -index - 1;
    }
    if (index >= this.limit) {
      return false;
    }
    this.items.add(index, o);
    if (this.items.size() > this.limit) {
      this.items.remove(this.limit);
    }
    return true;
  }
  
  public Object first()
  {
    return this.items.isEmpty() ? null : this.items.get(0);
  }
  
  /** 按对象本身移除，不依赖比较器 */
  public boolean remove(Object o)
  {
    for (int i = 0; i < this.items.size(); i++) {
      // Identity comparison, so an equal but distinct object is not removed.
      if (this.items.get(i) == o)
      {
        this.items.remove(i);
        return true;
      }
    }
    return false;
  }
}
