/*
 * Holds two maps from a string key to PipeCost, one for PE pipe and one for steel, both empty at
 * first; the getters return these same map objects, so callers fill them directly.
 */
package synovex.algorithm.parameter.cost;

import java.util.HashMap;
import java.util.Map;

public class PipeCostData {
	//直径，厚度,压强-类型与参数
	private final Map<String,PipeCost> PECost;           //PE管材
	private final Map<String,PipeCost> SteelCost;        //钢管材

	public PipeCostData(){
		PECost = new HashMap<String,PipeCost>();
		SteelCost = new HashMap<String,PipeCost>();
	}

	public Map<String,PipeCost> getPECost() {
		return PECost;
	}

	public Map<String,PipeCost> getSteelCost() {
		return SteelCost;
	}

}
