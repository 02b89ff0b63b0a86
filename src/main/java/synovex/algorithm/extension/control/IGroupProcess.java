/*
 * Total length template: processList sums processGTW over groups with status 0 only, and each
 * subclass defines how one group's length is measured.
 */
package synovex.algorithm.extension.control;

import synovex.algorithm.extension.model.GroupToWell;

import java.util.List;

/**
 * 长度计算方式抽象：
 * ~按几何平均
 * ~按气量权重*几何平均
 *
 */
public abstract class IGroupProcess {
	
	protected abstract double processGTW(GroupToWell entity);
	
	public final double processList(List<GroupToWell> list) {
		double l = 0;
		for (GroupToWell entity : list) {
			if (entity.getStatus() == 0) {
				l += processGTW(entity);
			}
		}
		return l;
	}
}
