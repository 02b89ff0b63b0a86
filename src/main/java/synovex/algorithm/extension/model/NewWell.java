/*
 * Builds a new well from a parsed spreadsheet row holding code, x, y, yield and area number.
 */
package synovex.algorithm.extension.model;

public class NewWell extends Well {

	public NewWell(Object[] array) {
		super();
		super.code = (String) array[0];
		super.stationX = (double) array[1];
		super.stationY = (double) array[2];
		super.yield = (double) array[3];
		super.areaName = ((Double) array[4]).intValue();
	}
	
}
