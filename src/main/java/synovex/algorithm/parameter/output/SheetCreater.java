/*
 * Creates or reuses the named sheets of the output workbook and writes their header labels through
 * the shared TableContent, returning each sheet so its data rows can be filled. Every public
 * method goes through createSheet, so asking for the same sheet twice returns the existing one
 * rather than adding a duplicate. New sheets are placed in the order they are first requested.
 */
package synovex.algorithm.parameter.output;

import synovex.IO.Name;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class SheetCreater {

	private final WritableWorkbook book;
	private final TableContent tableContent;
	/**
	 * Position for the next newly created sheet. It advances only when createSheet actually adds a
	 * sheet, so reused sheets leave the order unchanged.
	 */
	private int index = 0;

	public SheetCreater(WritableWorkbook book, TableContent tableContent) {
		this.book = book;
		this.tableContent = tableContent;
	}

	public WritableSheet createWellParaSheet() throws WriteException {
		WritableSheet sheet = createSheet("井流动参数");
		tableContent.writeHead(Name.paraSheetHead_PI, sheet);
		return sheet;
	}

	public WritableSheet createValveParaSheet() throws WriteException {
		WritableSheet sheet = createSheet("阀组流动参数");
		tableContent.writeHead(Name.paraSheetHead_PI, sheet);
		return sheet;
	}

	public WritableSheet createStationParaSheet() throws WriteException {
		WritableSheet sheet = createSheet("集气站流动参数");
		tableContent.writeHead(Name.paraSheetHead_PI, sheet);
		return sheet;
	}

	public WritableSheet createPlantParaSheet() throws WriteException {
		WritableSheet sheet = createSheet("中央处理厂流动参数");
		tableContent.writeHead(Name.paraSheetHead_PI, sheet);
		return sheet;
	}

	public WritableSheet createWellsToValveSheet() throws WriteException {
		WritableSheet sheet = createSheet("井阀组连接");
		tableContent.writeHead(Name.wellValveLinkSheetHead_PI, sheet);
		return sheet;
	}

	public WritableSheet createValvesToStationSheet() throws WriteException {
		WritableSheet sheet = createSheet("阀组集气站连接");
		tableContent.writeHead(Name.valveStationLinkSheetHead_PI, sheet);
		return sheet;
	}

	public WritableSheet createStationsToPlantSheet() throws WriteException {
		WritableSheet sheet = createSheet("集气站中央处理厂连接");
		tableContent.writeHead(Name.stationPlantLinkSheetHead_PI, sheet);
		return sheet;
	}

	public WritableSheet createPipeCostSheet() throws WriteException {
		WritableSheet sheet = createSheet("管道费用");
		tableContent.writeHead(Name.pipeCostSheetHead_PI, sheet);
		return sheet;
	}

	/**
	 * Unlike the other sheets, this one is labelled down columns 0, 1 and 2, one label per row
	 * from row 0, taken from the three arrays of the vertical head.
	 */
	public WritableSheet createTotalCostSheet() throws WriteException {
		WritableSheet sheet = createSheet("总费用");
		tableContent.writeVerticalHead(0, Name.totalCostVerticalSheetHead_PI[0], sheet);
		tableContent.writeVerticalHead(1, Name.totalCostVerticalSheetHead_PI[1], sheet);
		tableContent.writeVerticalHead(2, Name.totalCostVerticalSheetHead_PI[2], sheet);
		return sheet;
	}

	public WritableSheet createActivePressureSheet() throws WriteException {
		WritableSheet sheet = createSheet("主动增压点位置");
		tableContent.writeHead(Name.activePressurePointSheetHead_PI, sheet);
		return sheet;
	}

	/**
	 * Looks the sheet up by name first and inserts a new one at index only when the book has none;
	 * three first-time calls place sheets at positions 0, 1 and 2.
	 */
	private WritableSheet createSheet(String sheetName) {
		WritableSheet sheet = book.getSheet(sheetName);
		if (sheet == null) {
			sheet = book.createSheet(sheetName, index++);
		}
		return sheet;
	}

}
