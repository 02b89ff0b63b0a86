/*
 * Links a well to its DistanceRank entries, which are kept in insertion order in a list and
 * indexed by code in a map for get().
 */
package synovex.algorithm.extension.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WellToGroup {
	private Well entity;
	private List<DistanceRank> list;
	private Map<String,DistanceRank> map;

	public WellToGroup(Well well) {
		this.entity = well;
		this.list = new ArrayList<DistanceRank>();
		this.map = new  HashMap<String,DistanceRank>();
	}

	public String getCode() {
		return entity.code;
	}

	public double getStationX() {
		return entity.stationX;
	}

	public double getStationY() {
		return entity.stationY;
	}

	public double getYield() {
		return entity.yield;
	}

	public List<DistanceRank> getList() {
		return list;
	}

	public void setList(List<DistanceRank> list) {
		this.list = list;
	}

	public boolean add(DistanceRank entity) {
		// A repeated code replaces the map entry, but the list keeps both entries. setList swaps
		// only the list and leaves the map unchanged.
		this.map.put(entity.getCode(), entity);
		return list.add(entity);
	}

	public Well getEntity() {
		return entity;
	}

	public void setEntity(Well entity) {
		this.entity = entity;
	}

	public DistanceRank get(String key) {
		return this.map.get(key);
	}

}
