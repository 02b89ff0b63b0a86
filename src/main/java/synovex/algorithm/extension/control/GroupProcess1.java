/*
 * Measures one group's length as the sum of straight-line distances from each assigned well to the
 * group's position; e.g. wells 3 and 4 units away give 7.
 */
package synovex.algorithm.extension.control;

import synovex.algorithm.extension.model.GroupToWell;
import synovex.algorithm.extension.model.WellRank;

import java.util.List;

/**
 * 按几何平均求长度
 *
 */
public class GroupProcess1 extends IGroupProcess {
	@Override
	protected double processGTW(GroupToWell entity) {
		List<WellRank> list = entity.getList();
		System.out.println("按几何平均求长度");
		double l = 0;
		for (WellRank wr : list) {
			l += Math.sqrt(Math.pow(wr.getStationX() - entity.getGroupStationX(), 2) + Math.pow(wr.getStationY() - entity.getGroupStationY(), 2));
		}
		return l;
	}
}
