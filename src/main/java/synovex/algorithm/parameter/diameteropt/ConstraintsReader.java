/*
 * Reads each row after the first into a map from the text in cell 1 to a Constraints built from
 * the numbers in cells 2 and 3, passed as max then min; a repeated key keeps the last row.
 */
package synovex.algorithm.parameter.diameteropt;

import java.util.HashMap;
import java.util.Map;

import jxl.Cell;
import jxl.NumberCell;
import jxl.Sheet;

// 读取优化中的约束条件
public class ConstraintsReader {
	public Map<String, Constraints> readOptimConstraints(Sheet sheet) {
		// A null sheet yields null, not an empty map.
		if (sheet == null)
			return null;
		Map<String, Constraints> constraints = new HashMap<>();
		int n = sheet.getRows();
		for (int i = 1; i < n; i++) {
			Cell[] cell = sheet.getRow(i);
			String type = cell[1].getContents();
			double max = ((NumberCell) cell[2]).getValue();
			double min = ((NumberCell) cell[3]).getValue();
			constraints.put(type, new Constraints(max, min));
		}
		return constraints;
	}
}
