/*
 * Writes rows of network data into jxl sheets: nodes, edges grouped under a name,
 * per-specification pipe costs, boost points, and header labels. Each row writer takes a starting
 * row, puts the row index itself in column 0 as the serial number, and returns the next free row
 * so calls can be chained on one sheet. Header writers fill row 0 or a given column, which is why
 * callers start data at row 1.
 */
package synovex.algorithm.parameter.output;

import synovex.algorithm.parameter.cost.PipeCost;
import synovex.algorithm.parameter.data.Edge;
import synovex.algorithm.parameter.data.Node;
import synovex.algorithm.parameter.data.Pipe;

import java.util.List;
import java.util.Map;

import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableCell;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

public class TableContent {

	/**
	 * Writes one row per map entry in the map's iteration order: serial, name, pressure and flow
	 * in columns 0 to 3.
	 */
	public int writeNode(int start, Map<String,Node> nodes, WritableSheet sheet) throws WriteException {
		int i = start;
		for(Map.Entry<String, Node> e:nodes.entrySet()) {
			Node n = e.getValue();
			Number serial = new Number(0,i,i);
			Label name = new Label(1,i,n.getName());
			Number press = new Number(2,i,n.getPressure());
			Number flow = new Number(3,i,n.getFlow());
			writeCell(sheet, serial, name, press, flow);
			++i;
		}
		return i;
	}

	/**
	 * Writes the group name and edge count once on the start row, then one row per edge in columns
	 * 0 and 3 to 11. Both endpoint names must be keys of nodes, because their pressures are read
	 * from it. With an empty edge list the start row is returned unchanged, so the next group is
	 * written onto that same row.
	 */
	public int writeEdge(int start, String name, Map<String,Node> nodes, List<Edge> edges, WritableSheet sheet) throws WriteException {
		int i = start;
		Label na = new Label(1, i, name);
		Number count = new Number(2,i,edges.size());
		writeCell(sheet, na,count);
		for(Edge e:edges) {
			if(i > start) {		//清除整体设计中布局结果留在此行的名称与数量
				writeCell(sheet, new Label(1,i,""), new Label(2,i,""));
			}
			Number serial = new Number(0,i,i);
			Label node1 = new Label(3,i,e.getSourceVertex());
			Label node2 = new Label(4,i,e.getTargetVertex());
			Pipe p = e.getPipe();
			Number l = new Number(5,i,e.getLength());
			Label spe = new Label(6,i,p.getSpecification());
			Number d = new Number(7,i,p.getDiameter());
			Number th = new Number(8,i,p.getThickness());
			Number flow = new Number(9,i,e.getFlow());
			
			double up = nodes.get(e.getSourceVertex()).getPressure();
			double down = nodes.get(e.getTargetVertex()).getPressure();
			// Orders the two pressures so column 10 always holds the higher one: source 3.2 and
			// target 4.5 give upstream 4.5 and downstream 3.2.
			if(down > up) {
				double t = up;
				up = down;
				down = t;
			}
			Number upstr = new Number(10,i,up);
			Number downstr = new Number(11,i,down);
			writeCell(sheet, serial, node1, node2, spe, l, d, th,flow,upstr, downstr);
			++i;
		}
		return i;
	}

	public int writePipeCost(int start,String material, PipeCost pipeCal, WritableSheet sheet) throws WriteException {
		int i = start;
		// Steel pipe goes to columns 5 to 9 and any other material to columns 0 to 4, so the two
		// materials sit side by side on the same rows.
		int j = material.equals("钢管")?5:0;
		Number serial = new Number(j+0,i,i);
		Label spe = new Label(j+1,i,pipeCal.getSpecification());
		Number price = new Number(j+2,i,pipeCal.getPrice());
		Number l = new Number(j+3,i,pipeCal.getLength());
		Number c = new Number(j+4,i,pipeCal.getCost());
		writeCell(sheet, serial, spe, price, l, c);
		++i;
		return i;
	}

	public int writeActivePressure(int start, List<Node> boost, WritableSheet sheet)
			throws WriteException {
		int i = start;
		for(Node n:boost) {
			Number serial = new Number(0,i,i);
			Label name = new Label(1,i,n.getName());
			Number x = new Number(2,i,n.getXcoord());
			Number y = new Number(3,i,n.getYcoord());
			Number z = new Number(4,i,n.getZcoord());
			writeCell(sheet,serial,name,x,y,z);
			++i;
		}
		return i;
	}

	public void writeHead(String[] head,WritableSheet sheet) throws WriteException {
		int i = 0;
		for(String h:head) {
			sheet.addCell(new Label(i++, 0, h));
		}
	}
	
	public void writeVerticalHead(int column,String[] head,WritableSheet sheet) throws WriteException {
		int i = 0;
		for(String h:head) {
			sheet.addCell(new Label(column, i++, h));
		}
	}

	public void writeCell(WritableSheet sheet,WritableCell... cell) throws WriteException {
		for(WritableCell c:cell)
			sheet.addCell(c);
	}
	
	
}
