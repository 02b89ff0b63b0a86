/*
 * Builds an old well either from a parsed row, where column five becomes an integer status, or
 * from an explicit code, coordinates and yield.
 */
package synovex.algorithm.extension.model;

public class OldWell extends Well {

	public OldWell(Object[] array) {
		super();
		super.code = (String) array[0];
		super.stationX = (double) array[1];
		super.stationY = (double) array[2];
		super.yield = (double) array[3];
		super.status = ((Double) array[4]).intValue();
	}
	
	/**
	 * This form does not set status.
	 */
	public OldWell(String code, double stationX, double stationY, double yield) {
		super();
		super.code = code;
		super.stationX = stationX;
		super.stationY = stationY;
		super.yield = yield;
	}
	
	
}
