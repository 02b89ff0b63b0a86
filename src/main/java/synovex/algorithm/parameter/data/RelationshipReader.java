/*
 * Parses grouped relation sheets: a row with a nonblank column 2 starts a new parent named in
 * column 1, and following rows with a blank column 2 add to that parent. readSubjection maps each
 * parent to its children's names with their 0-based position in the group. readLink maps each
 * parent to edges built from columns 3 and 4, with the length in column 5.
 */
package synovex.algorithm.parameter.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jxl.Cell;
import jxl.NumberCell;
import jxl.Sheet;

/**
 *  使用 readLink 或 readSubjection 解析文件
 */

public class RelationshipReader {

	/**
	 * excel文件格式  井阀组隶属
	 * 例：                Child        内层列0
	 *            no_1      jx_3   jx_5       内层列1
	 * Parent                                  内层列2
	 *    ff_1                                 内层列3
	 *            no_2      jx_6   jx_7       内层列4
	 *    ff_2                                 内层列5
	 * 
	 * @param sheet
	 * @return  {name,{child,index}}
	 */
	public Map<String, Map<String, Integer>> readSubjection(Sheet sheet) {
		if (sheet == null) {
			return null;
		}
		Map<String, Integer> children = new HashMap<String, Integer>();
		Map<String, Map<String, Integer>> parent 
		   = new HashMap<String, Map<String, Integer>>();

		Cell[] child = sheet.getColumn(3);
		// Row 0 is the header; the number of data rows comes from column 3.
		int n = child.length-1;
		int j = 0;
		for (int i = 0; i < n; i++) {
			String num = sheet.getCell(2,i+1).getContents();
			if(!"".equals(num)){
				children = new HashMap<String, Integer>();
				// j restarts for each parent; e.g. a group of jx_3 then jx_5 gives {jx_3=0,
				// jx_5=1}.
				j = 0;
				children.put(child[i+1].getContents(),j++);
				String parentName = sheet.getCell(1, i+1).getContents();
				// A repeated parent name replaces the group stored earlier.
				parent.put(parentName, children);
			}else{
				// Rows before the first marked row go into a map not stored under any parent; a
				// repeated child name keeps its later position.
				children.put(child[i+1].getContents(),j++);
			}
		}

		return parent;
	}


	/**
	 * 处理连接信息文件
	 * @param sheet
	 * @return {source,[root-top,top-son,...]}
	 */
	public Map<String, List<Edge>> readLink(Sheet sheet) {
		if (sheet == null) {
			return null;
		}
		List<Edge> children = new ArrayList<Edge>();
		Map<String, List<Edge>> parent
				= new HashMap<String, List<Edge>>();

		Cell[] child1 = sheet.getColumn(3);
		Cell[] child2 = sheet.getColumn(4);
		Cell[] length = sheet.getColumn(5);
		int n = child1.length-1;
		for (int i = 0; i < n; i++) {
			String num = sheet.getCell(2,i+1).getContents();
			if(!"".equals(num)){
				children = new ArrayList<Edge>();
				double L = ((NumberCell)length[i+1]).getValue();
				// A zero length becomes 1, so no edge has length 0; column 5 must hold number
				// cells.
				L = L == 0? 1.:L;           //L为零时取1
				children.add(new Edge(child1[i+1].getContents(),child2[i+1].getContents(),L));
				String parentName = sheet.getCell(1, i+1).getContents();
				parent.put(parentName, children);
			}else{
				double L = ((NumberCell)length[i+1]).getValue();
				L = L == 0? 1.:L;           //L为零时取1
				// The current list is already in the map, so adding to it needs no second put.
				children.add(new Edge(child1[i+1].getContents(),child2[i+1].getContents(),L));
			}
		}

		return parent;
	}
}
