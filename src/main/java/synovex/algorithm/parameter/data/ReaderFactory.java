/*
 * Wraps one jxl Workbook and sends each named sheet to the reader that parses it. Node sheets go
 * to NodesReader, membership and link sheets to RelationshipReader, and constraints to
 * ConstraintsReader; pipe prices, the active boost cost and the problem description are read as
 * well. Each read looks its sheet up by name, and NodesReader, PipeDataReader, RelationshipReader
 * and ProblemReader return null when given a null sheet. The workbook stays open across calls, so
 * every read must come before close.
 */
package synovex.algorithm.parameter.data;

import synovex.algorithm.parameter.diameteropt.Constraints;
import synovex.algorithm.parameter.diameteropt.ConstraintsReader;

import java.util.List;
import java.util.Map;

import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;

public class ReaderFactory {

	/**
	 * Used by every read method and released only by close.
	 */
	private final Workbook book;

	/**
	 * Created once and reused: one instance serves all four node sheets, the other all six
	 * relation sheets.
	 */
	private final NodesReader nodesReader;
	private final RelationshipReader relationshipReader;
	private final ConstraintsReader constraintsReader;

	public ReaderFactory(Workbook book){
		this.book = book;
		this.nodesReader = new NodesReader();
		this.relationshipReader = new RelationshipReader();
		this.constraintsReader = new ConstraintsReader();
	}

	/**
	 * Wells, valves, stations and plants share one sheet layout, so they all go through the same
	 * NodesReader.
	 */
	public Map<String, Node> readWell() {
		Sheet sheet = book.getSheet("井数据");
		return this.nodesReader.readNode(sheet);
	}

	public Map<String, Node> readValve() {
		Sheet sheet = book.getSheet("阀组数据");
		return this.nodesReader.readNode(sheet);
	}

	public Map<String, Node> readStation() {
		Sheet sheet = book.getSheet("集气站数据");
		return this.nodesReader.readNode(sheet);
	}

	public Map<String, Node> readPlant() {
		Sheet sheet = book.getSheet("中央处理厂数据");
		return this.nodesReader.readNode(sheet);
	}

	// ======================= 管道数据 ===================================

	public Map<String, List<Pipe>> readPipeData() {
		Sheet sheet = book.getSheet("管道数据");
		PipeDataReader reader = new PipeDataReader();
		return reader.readPipe(sheet);
	}

	// ======================= 关系数据 ===================================
	
	public Map<String, Map<String, Integer>> readWellsToValve() {
		// Gives parent name to {child name, position in group}, as laid out by readSubjection.
		Sheet sheet = book.getSheet("井阀组隶属");
		return this.relationshipReader.readSubjection(sheet);
	}

	public Map<String, Map<String, Integer>> readValvesToStation() {
		Sheet sheet = book.getSheet("阀组集气站隶属");
		return this.relationshipReader.readSubjection(sheet);
	}

	public Map<String, Map<String, Integer>> readStationsToPlant() {
		Sheet sheet = book.getSheet("集气站中央处理厂隶属");
		return this.relationshipReader.readSubjection(sheet);
	}

	// ======================= 连接数据 ===================================
	
	public Map<String, List<Edge>> readWellValveLink() {
		// Gives parent name to its list of edges in sheet row order.
		Sheet sheet = book.getSheet("井阀组连接");
		return this.relationshipReader.readLink(sheet);
	}

	public Map<String, List<Edge>> readValveStationLink() {
		Sheet sheet = book.getSheet("阀组集气站连接");
		return this.relationshipReader.readLink(sheet);
	}

	public Map<String, List<Edge>> readStationPlantLink() {
		Sheet sheet = book.getSheet("集气站中央处理厂连接");
		return this.relationshipReader.readLink(sheet);
	}

	// ======================= 优化约束 ===================================

	public Map<String, Constraints> readOptimConstraints() {
		Sheet sheet = book.getSheet("管径优化约束");
		return this.constraintsReader.readOptimConstraints(sheet);
	}

	// ======================= 增压费用 ===================================
	
	public double readActiveCost() {
		Sheet sheet = book.getSheet("主动增压费用");
		// The value is the number cell at column 0, row 1, under a header row.
		return ((NumberCell) sheet.getCell(0, 1)).getValue();
	}

	public ProblemDiscription readProblem(){
		Sheet sheet = book.getSheet("问题描述");
		ProblemReader pr = new ProblemReader();
		return pr.readProblem(sheet);
	}

	// ======================= 关闭文件流 ===================================

	public void close(){
		// Call only after the last read, since every reader method goes through this workbook.
		this.book.close();
	}
}
