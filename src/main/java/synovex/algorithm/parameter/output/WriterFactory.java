/*
 * Writes one result set into a jxl workbook and then writes and closes the file. write takes the
 * sections of InputOutputData in a fixed order: node sheets for four levels, three connection
 * sheets, pipe costs, boost points, then totals. Sheets are therefore created in that order
 * through SheetCreater, and their rows are filled through the same TableContent. Null node and
 * connection sections are skipped, but pipe cost data must be present. The totals are spreadsheet
 * formulas over the pipe cost sheet, sized by the row counts written there.
 */
package synovex.algorithm.parameter.output;

import synovex.algorithm.parameter.cost.PipeCost;
import synovex.algorithm.parameter.cost.PipeCostData;
import synovex.algorithm.parameter.data.Edge;
import synovex.algorithm.parameter.data.Node;
import synovex.algorithm.parameter.diameteropt.InputOutputData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jxl.write.Formula;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class WriterFactory {

	private final WritableWorkbook book;
	private final SheetCreater sheetCreater;
	private final TableContent tableContent;

	public WriterFactory(WritableWorkbook book) {
		this.book = book;
		tableContent = new TableContent();
		sheetCreater = new SheetCreater(book, tableContent);
	}

	/**
	 * type chooses between creating the totals sheet here and filling an existing one in the book
	 * with a different layout.
	 */
	public void write(InputOutputData inputOutputData,boolean type) throws WriteException, IOException {
		writeWell(inputOutputData.getWell());
		writeValve(inputOutputData.getValve());
		writeStation(inputOutputData.getStation());
		writePlant(inputOutputData.getPlant());
		writeWellValve(inputOutputData.getWell(),inputOutputData.getValve(), inputOutputData.getWellValveLink());
		writeValveStation(inputOutputData.getValve(),inputOutputData.getStation(),inputOutputData.getValveStationLink());
		writeStationPlant(inputOutputData.getStation(),inputOutputData.getPlant(),inputOutputData.getStationPlantLink());
		writePipeCost(inputOutputData.getPipeCost());
		writeActivePressure(inputOutputData.getBoost());
		// Falls back to 0 when the list is null, matching writeActivePressure, which skips its
		// sheet in that case.
		int size = inputOutputData.getBoost() == null ? 0:inputOutputData.getBoost().size();
		writeTotalCost(inputOutputData.getPipeCost().getPECost().size(),
				inputOutputData.getPipeCost().getSteelCost().size(),
				size,inputOutputData.getCost(),type);
		write();
		close();
	}

	public void writeWell(Map<String,Node> well) throws WriteException {
		if(well == null) return;
		WritableSheet sheet = sheetCreater.createWellParaSheet();
		tableContent.writeNode(1, well, sheet);
	}

	public void writeValve(Map<String,Node> valve) throws WriteException {
		if(valve == null) return;
		WritableSheet sheet = sheetCreater.createValveParaSheet();
		tableContent.writeNode(1, valve, sheet);
	}

	public void writeStation(Map<String,Node> station) throws WriteException {
		if(station == null) return;
		WritableSheet sheet = sheetCreater.createStationParaSheet();
		tableContent.writeNode(1, station, sheet);
	}

	public void writePlant(Map<String,Node> plant) throws WriteException {
		if(plant == null) return;
		WritableSheet sheet = sheetCreater.createPlantParaSheet();
		tableContent.writeNode(1, plant, sheet);
	}

	public void writeWellValve(Map<String,Node> well, Map<String,Node> valve, Map<String,List<Edge>> wellValve) throws WriteException {
		if(wellValve == null) return;
		WritableSheet sheet = sheetCreater.createWellsToValveSheet();
		writeConnection( well,valve,wellValve,sheet);
	}

	public void writeValveStation(Map<String,Node> valve,Map<String,Node> station,Map<String,List<Edge>> valveStation) throws WriteException {
		if(valveStation == null) return;
		WritableSheet sheet = sheetCreater.createValvesToStationSheet();
		writeConnection(valve,station,valveStation,sheet);
	}

	public void writeStationPlant(Map<String,Node> station,Map<String,Node> plant, Map<String,List<Edge>> stationPlant) throws WriteException {
		if(stationPlant == null) return;
		WritableSheet sheet = sheetCreater.createStationsToPlantSheet();
		writeConnection(station,plant,stationPlant,sheet);
	}

	public void writePipeCost(PipeCostData pipeCost) throws WriteException {
		WritableSheet sheet = sheetCreater.createPipeCostSheet();
		// PE and steel rows both start at row 1 because they sit in separate column blocks. Each
		// block's height is its own map size, which writeTotalCost relies on.
		int start = 1;
		Iterator<PipeCost> it = pipeCost.getPECost().values().iterator();
		while(it.hasNext()) {
			PipeCost cost = it.next();
			start = tableContent.writePipeCost(start, "PE管",cost, sheet);
		}
		it = pipeCost.getSteelCost().values().iterator();
		start = 1;
		while(it.hasNext()) {
			PipeCost cost = it.next();
			start = tableContent.writePipeCost(start,"钢管", cost, sheet);
		}
	}

	public void writeActivePressure(List<Node> boost) throws WriteException {
		if(boost == null || boost.isEmpty()) return;
		WritableSheet sheet = sheetCreater.createActivePressureSheet();
		tableContent.writeActivePressure(1,boost,sheet);
	}

	public void writeTotalCost(int peCount, int steelCount, int boostCount,double cost,boolean type) throws WriteException {
		++peCount;
		++steelCount;
		// The quoted sheet name has to match the name SheetCreater gives the pipe cost sheet.
		String str = "SUM('管道费用'!";
		if(type) {
			WritableSheet sheet = sheetCreater.createTotalCostSheet();
			// C2 to C10 hold PE, steel and total length, then PE, steel and total pipe cost, then
			// boost count, boost cost as count times cost, and pipe plus boost cost.
			sheet.addCell(new Formula(2, 1, str+"D2:D"+peCount+")"));
			sheet.addCell(new Formula(2, 2, str+"I2:I"+steelCount+")"));
			sheet.addCell(new Formula(2, 3, "C2+C3"));
			sheet.addCell(new Formula(2, 4, str+"E2:E"+peCount+")"));
			sheet.addCell(new Formula(2, 5, str+"J2:J"+steelCount+")"));
			sheet.addCell(new Formula(2, 6, "C5+C6"));
			sheet.addCell(new jxl.write.Number(2,7,boostCount));
			sheet.addCell(new jxl.write.Number(2,8,boostCount*cost));
			sheet.addCell(new Formula(2, 9, "C7+C9"));
		}else {
			// This sheet must already exist in the book, because it is fetched by name and never
			// created. C18 sums C13 to C17, which include the boost cost in C16, and C19 adds the
			// total pipe cost in C7.
			WritableSheet sheet = book.getSheet("总费用");
			sheet.addCell(new Formula(2, 1, str+"D2:D"+peCount+")"));
			sheet.addCell(new Formula(2, 2, str+"I2:I"+steelCount+")"));
			sheet.addCell(new Formula(2, 3, "C2+C3"));
			sheet.addCell(new Formula(2, 4, str+"E2:E"+peCount+")"));
			sheet.addCell(new Formula(2, 5, str+"J2:J"+steelCount+")"));
			sheet.addCell(new Formula(2, 6, "C5+C6"));
			sheet.addCell(new jxl.write.Number(2,10,boostCount));
			sheet.addCell(new jxl.write.Number(2,15,boostCount*cost));
			sheet.addCell(new Formula(2, 17, "C13+C14+C15+C16+C17"));
			sheet.addCell(new Formula(2, 18, "C7+C18"));
		}
	}

	public void write() throws IOException {
		book.write();
	}

	public void close() throws IOException, WriteException {
		book.close();
		System.out.println(WriterFactory.class.getName()+"参数优化输出结束！");
	}

	private void writeConnection(Map<String,Node> children, 
			Map<String,Node> parent, Map<String,List<Edge>> connection, WritableSheet sheet) throws WriteException {
		int start = 1;
		// Merges both levels into a copy so writeEdge can find either endpoint's pressure. A
		// parent entry replaces a child entry with the same key, and the caller's maps are not
		// modified.
		Map<String,Node> temp = new HashMap<>(children);
		temp.putAll(parent);
		Iterator<Map.Entry<String,List<Edge>>> it = connection.entrySet().iterator();
		// Each entry becomes one group of rows named by its key, and start carries the next free
		// row across groups.
		while(it.hasNext()) {
			Map.Entry<String,List<Edge>> entry = it.next();
			start = tableContent.writeEdge(start, entry.getKey(),temp, entry.getValue(), sheet);
		}
	}

}
