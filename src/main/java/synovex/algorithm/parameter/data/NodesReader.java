/*
 * Turns a node sheet into a map from node name to Node. It reads name and x, y, z from columns 1
 * to 4 and, on sheets with more than six columns, flow and pressure from columns 5 and 6. Numeric
 * columns must hold number cells or the cast fails.
 */
package synovex.algorithm.parameter.data;

import java.util.HashMap;
import java.util.Map;

import jxl.Cell;
import jxl.NumberCell;
import jxl.Sheet;

/**
 * 读取各个节点数据，井、阀、站、厂的数据节点格式相同，
 * 只有流量节点数据有区别
 */

public class NodesReader {

	/**
	 * para   ‘井数据’ sheet
	 *name	x(km)	y(km)	z(m)
	 *jx_1	108.81	30.78	1072.5
	 */
	public Map<String, Node> readNode(Sheet sheet) {
		if (sheet == null) {
			return null;
		}
		Map<String, Node> nodeName = new HashMap<String, Node>();
		Cell[] celln = sheet.getColumn(1);
		Cell[] cellx = sheet.getColumn(2);
		Cell[] celly = sheet.getColumn(3);
		Cell[] cellz = sheet.getColumn(4);
		Cell[] cellp = null;
		Cell[] cellq = null;

		// More than six columns marks a sheet that carries flow in column 5 and pressure in column
		// 6.
		boolean isWell = sheet.getColumns() > 6;
		
		if(isWell){
			cellq = sheet.getColumn(5);
			cellp = sheet.getColumn(6);
		}

		// Row 0 is the header, so data rows run from 1 to n; the count comes from column 2.
		int n = cellx.length-1;
		
		for (int i = 0; i < n; i++) {
			Node node = new Node();
			node.setName(celln[i+1].getContents());
			node.setXcoord(((NumberCell) cellx[i+1]).getValue());
			node.setYcoord(((NumberCell) celly[i + 1]).getValue());
			node.setZcoord(((NumberCell) cellz[i + 1]).getValue());
			if (isWell){		//含流量压力的数据流量和压力
				node.setFlow(((NumberCell) cellq[i + 1]).getValue());
				node.setPressure(((NumberCell) cellp[i + 1]).getValue());
			}
			// A repeated name replaces the node stored earlier.
			nodeName.put(node.getName(), node);

		}

		return nodeName;
	}
}
