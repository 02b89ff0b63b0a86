/*
 * Measures one group's length as the sum of each assigned well's distance to the group times its
 * yield; e.g. yield 100 at distance 2 adds 200.
 */
package synovex.algorithm.extension.control;

import synovex.algorithm.extension.model.GroupToWell;
import synovex.algorithm.extension.model.WellRank;

import java.util.List;

/**
 * 按权重*几何平均求长度
 *
 */
public class GroupProcess2 extends IGroupProcess {
	@Override
	protected double processGTW(GroupToWell entity) {
		List<WellRank> list = entity.getList();
		double l = 0;
		System.out.println("按权重*几何平均求路径");
		for (WellRank wr : list) {
			l += wr.getYield() * Math.sqrt(Math.pow(wr.getStationX() - entity.getGroupStationX(), 2) + Math.pow(wr.getStationY() - entity.getGroupStationY(), 2));
		}
		return l;
	}
}
