/*
 * Reads a gas-gathering layout problem from an Excel workbook into shared fields, and writes a
 * computed Layout back out as a workbook with many sheets, using the JXL library. readExcel opens
 * the file, fetches eight sheets by their Chinese names and hands each one to a read method that
 * parses cells at fixed column and row positions, with row 0 treated as a header. writeExcel
 * stores the Layout in the layout field, creates thirteen sheets at fixed tab positions and fills
 * them through write methods that lay out grouped rows with a running row offset. The name lookup
 * methods turn coordinates back into node names by matching x and y against the well arrays read
 * earlier and against the Layout's valve, station and plant arrays. Writing therefore needs the
 * well sheet to have been read into the same instance first.
 */
package synovex.IO;

import synovex.Layout;
import synovex.algorithm.route.DijkstraBarrier;
import synovex.algorithm.route.Obstacle;
import synovex.util.ArrayOpera;

import java.io.File;
import java.io.IOException;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Declares no fields of its own: every array and scalar the read methods assign, the layout the
 * write methods read, and the sheet header arrays are reached through JXL or Name.
 */
public class JXLLayout extends JXL implements Name {

	/**
	 * The sheets are read in a fixed order, and each read method replaces only the fields it
	 * fills, so none of these reads depends on another. Only IOException and BiffException are
	 * caught; a cell whose text does not parse as a number throws NumberFormatException out of
	 * this method to the caller.
	 */
	public void readExcel(String fileName) {
        try {
            // Progress output goes to standard output, one line for the workbook and then one
            // indented line per sheet as it is read.
            System.out.println("读入输入数据：");
			
            // 从文件读取Excel工作簿
            Workbook book = Workbook.getWorkbook(new File(fileName));
            
            // 获取工作表
            Sheet wellDataSheet = book.getSheet("井数据");
            // getSheet looks a sheet up by its exact name and returns null when the workbook has
            // none by that name; the getName call below would then throw a NullPointerException
            // that the catch blocks here do not handle.
            Sheet pipeDataSheet = book.getSheet("管道数据");
            Sheet economyDataSheet = book.getSheet("经济数据");
            Sheet obstacleDataSheet = book.getSheet("障碍区");
            Sheet gasSheet = book.getSheet("流体");
            Sheet problemDescribeSheet = book.getSheet("问题描述");
            Sheet preLocateSheet = book.getSheet("预设站点位置");
            Sheet layoutConstraintSheet = book.getSheet("布局约束");
            
            // 读入井数据表
            System.out.println("  " + wellDataSheet.getName());
            // Fills the well name, coordinate, production and pressure arrays that wellName and
            // the other merged lookups later use to turn coordinates back into well names.
            readWellDataSheet(wellDataSheet);
            
            // 读入管道数据表
            System.out.println("  " + pipeDataSheet.getName());
            readPipeDataSheet(pipeDataSheet);
            
            // 读入经济数据表
            System.out.println("  " + economyDataSheet.getName());
            readEconomyDataSheet(economyDataSheet);
            
            // 读入障碍区表
            System.out.println("  " + obstacleDataSheet.getName());
            // Besides parsing vertices, this step reorders each obstacle's vertices through
            // DijkstraBarrier.
            readObstacleDataSheet(obstacleDataSheet);
            
            // 流体
            System.out.println("  " + gasSheet.getName());
            readGasSheet(gasSheet);
            
            // 问题描述
            System.out.println("  " + problemDescribeSheet.getName());
            readProblemDescribeSheet(problemDescribeSheet);
            
            // 预设站点位置
            System.out.println("  " + preLocateSheet.getName());
            readPreLocateSheet(preLocateSheet);
            
            // 布局约束
            System.out.println("  " + layoutConstraintSheet.getName());
            readLayoutConstraintSheet(layoutConstraintSheet);
            
            // Closing releases the file, but it is reached only when every sheet read above has
            // succeeded.
            book.close();
        } catch (IOException e) {
            // The exception is printed and swallowed. Fields filled by sheets read before the
            // failure keep their new values, and fields of later sheets keep whatever they held
            // before.
            System.out.println(e);
        } catch (BiffException e) {
            // A BiffException, raised for a file that is not in the binary Excel format, is
            // likewise printed and swallowed.
            System.out.println(e);
        }    
	}

	// ----------------------- readWellDataSheet(Sheet):读入井数据表----------------------- //
    protected void readWellDataSheet(Sheet wellDataSheet) {
    	// 获取工作表行数
        int rowNumber = wellDataSheet.getRows() - 1;
        
        // rowNumber is the sheet's total row count minus the header row. For example, getRows() of
        // 11 gives 10 wells taken from rows 1 to 10, and all four arrays are sized to match. A
        // blank numeric cell inside that range makes Double.parseDouble throw.
        nodeNameWell = new String[rowNumber];
        nodeCoordinateWell = new double[rowNumber][3];
        nodeQWell = new double[rowNumber];
        nodePressureWell = new double[rowNumber];
        
        // 获取单元格并读入数据
        for (int i = 0; i < rowNumber; i++) {
        	// Column 0 (the serial number) is never read. Columns 1 to 6 hold the name, x, y, z,
        	// production and pressure, and sheet row i + 1 maps to array index i.
        	Cell nameCell = wellDataSheet.getCell(1, i + 1);
        	nodeNameWell[i] = nameCell.getContents(); 
        	
        	Cell xCell = wellDataSheet.getCell(2, i + 1);
        	// getContents returns the cell's displayed text, so the numeric value is parsed from
        	// that text rather than taken from a typed number cell.
        	nodeCoordinateWell[i][0] = Double.parseDouble(xCell.getContents());
        	
        	Cell yCell = wellDataSheet.getCell(3, i + 1);
        	nodeCoordinateWell[i][1] = Double.parseDouble(yCell.getContents());
        	
        	Cell zCell = wellDataSheet.getCell(4, i + 1);
        	nodeCoordinateWell[i][2] = Double.parseDouble(zCell.getContents());
        	
        	Cell qCell = wellDataSheet.getCell(5, i + 1);
        	nodeQWell[i] = Double.parseDouble(qCell.getContents());
        	
        	Cell pressureCell = wellDataSheet.getCell(6, i + 1);
        	nodePressureWell[i] = Double.parseDouble(pressureCell.getContents());
        }
    }    
	
    // ----------------------- readPipeDataSheet(Sheet):读入管道数据表----------------------- //
    protected void readPipeDataSheet(Sheet pipeDataSheet) {
    	// 获取PE管工作表行数
        Cell[] pipeColumn = pipeDataSheet.getColumn(1);
        // The PE row count comes from the length of column 1, minus the header. JXL strips
        // trailing empty cells from a column, so this counts down to the last filled PE row only.
        int PERowNumber = pipeColumn.length - 1;
        
        // 获取钢制管工作表行数
        Cell[] steelColumn = pipeDataSheet.getColumn(6);
        // The steel table is sized from column 6 on its own. For example, 8 PE rows and 5 steel
        // rows give arrays of length 8 and 5, even though both tables share the same sheet rows.
        int SteelRowNumber = steelColumn.length - 1;
        
        // The four arrays in each group are parallel: index i of the specification, diameter,
        // thickness and price arrays describes the same pipe size.
        PESpecification = new String[PERowNumber];
        PEDiameter = new double[PERowNumber];
        PEThickness = new double[PERowNumber];
        PEPrice = new double[PERowNumber];
        
        steelSpecification = new String[SteelRowNumber];
        steelDiameter = new double[SteelRowNumber];
        steelThickness = new double[SteelRowNumber];
        steelPrice = new double[SteelRowNumber];
        
        // 获取单元格并读入数据
        for (int i = 0; i < PERowNumber; i++) {
        	Cell specCell = pipeDataSheet.getCell(1, i + 1);
        	PESpecification[i] = specCell.getContents(); 
        	
        	Cell diameterCell = pipeDataSheet.getCell(2, i + 1);
        	PEDiameter[i] = Double.parseDouble(diameterCell.getContents());
        	
        	Cell thicknessCell = pipeDataSheet.getCell(3, i + 1);
        	PEThickness[i] = Double.parseDouble(thicknessCell.getContents());
        	
        	Cell priceCell = pipeDataSheet.getCell(4, i + 1);
        	PEPrice[i] = Double.parseDouble(priceCell.getContents());
        }
        
        // The steel block sits in columns 6 to 9, to the right of the PE block in columns 1 to 4;
        // column 5 is skipped.
        for (int i = 0; i < SteelRowNumber; i++) {
        	Cell steelSpecCell = pipeDataSheet.getCell(6, i + 1);
        	steelSpecification[i] = steelSpecCell.getContents(); 
        	
        	Cell steelDiameterCell = pipeDataSheet.getCell(7, i + 1);
        	steelDiameter[i] = Double.parseDouble(steelDiameterCell.getContents());
        	
        	Cell steelThicknessCell = pipeDataSheet.getCell(8, i + 1);
        	steelThickness[i] = Double.parseDouble(steelThicknessCell.getContents());
        	
        	Cell steelPriceCell = pipeDataSheet.getCell(9, i + 1);
        	steelPrice[i] = Double.parseDouble(steelPriceCell.getContents());
        }
    }    
    
    // ----------------------- readEconomyDataSheet(Sheet):读入经济数据表----------------------- //
    protected void readEconomyDataSheet(Sheet economyDataSheet) {
    	// 获取单元格并读入数据
    	Cell valveCell = economyDataSheet.getCell(2, 1);
    	// Every economy value sits in column 2, at fixed rows 1 to 7 in the order assigned here.
    	// Other columns of this sheet are not read, so rows cannot be reordered without changing
    	// this code.
    	priceValve = Double.parseDouble(valveCell.getContents());
    	
    	Cell stationCell = economyDataSheet.getCell(2, 2);
    	priceStation = Double.parseDouble(stationCell.getContents());
    	
    	Cell plantCell = economyDataSheet.getCell(2, 3);
    	pricePlant = Double.parseDouble(plantCell.getContents());
    	
    	Cell liquefiedDeviceCell = economyDataSheet.getCell(2, 4);
    	priceLiquefiedDevice = Double.parseDouble(liquefiedDeviceCell.getContents());
    	
    	Cell liquefiedRunningCell = economyDataSheet.getCell(2, 5);
    	priceLiquefiedRunning = Double.parseDouble(liquefiedRunningCell.getContents());
    	
    	Cell lngSaleCell = economyDataSheet.getCell(2, 6);
    	priceLNGsale = Double.parseDouble(lngSaleCell.getContents());
    	
    	Cell cbmSaleCell = economyDataSheet.getCell(2, 7);
    	priceCBMsale = Double.parseDouble(cbmSaleCell.getContents());
    }   
    
    // ----------------------- readObstacleDataSheet(Sheet):读入障碍区表----------------------- //
    protected void readObstacleDataSheet(Sheet obstacleDataSheet) {
    	// 获取工作表行数
        Cell[] vertexCountColumn = obstacleDataSheet.getColumn(3);
        // Column 3 holds one x value per vertex, so rowNumber is the total number of vertex rows
        // across all obstacles, not the number of obstacles.
        int rowNumber = vertexCountColumn.length - 1;
        
        // 获取障碍区个数
        Object_Record_Num = 0;
        // Column 2 holds a vertex count only on the first row of each obstacle's block, so
        // counting its non-empty cells gives the number of obstacles. For example, blocks of 4 and
        // 3 vertices give rowNumber 7 and Object_Record_Num 2.
        for (int i = 0; i < rowNumber; i++) {
        	Cell countCell = obstacleDataSheet.getCell(2, i + 1);
        	if (!countCell.getContents().isEmpty())
        		Object_Record_Num++;
        }
        
    	// vertexNum is a field and serves as the running row offset of the next obstacle's block;
    	// after the loop it equals the total number of vertices read.
    	Obstacle = new Obstacle[Object_Record_Num];
    	vertexNum = 0;
    	int num = 0;
    	
        // 获取单元格并读入数据
        for (int i = 0; i < Object_Record_Num; i++) {
        	// Every obstacle read from the sheet starts with attrib set to 0.
        	Obstacle[i] = new Obstacle();
        	Obstacle[i].attrib = 0;
        	
        	// 获取该障碍区顶点个数
        	Cell countCell = obstacleDataSheet.getCell(2, vertexNum + 1);
        	// Row vertexNum + 1 is the first row of obstacle i's block. In the 4-and-3 example,
        	// obstacle 0 reads its count from row 1 and its vertices from rows 1 to 4, and
        	// obstacle 1 reads from row 5 and its vertices from rows 5 to 7. This holds only if
        	// the blocks are contiguous and each count sits on its block's first row.
        	num = Integer.parseInt(countCell.getContents());
        	
        	// sx/sy and x/y are allocated separately and filled with the same vertex values, so
        	// each obstacle ends up with two equal copies of its coordinates.
        	Obstacle[i].Object_coord_num = num;
        	Obstacle[i].sx = new double[num];
            Obstacle[i].sy = new double[num]; 
        	Obstacle[i].x = new double[num];
            Obstacle[i].y = new double[num];     	
        	
        	// 读入障碍区顶点坐标
            for (int j = 0; j < num; j++) {
            	// x坐标
            	Cell xCell = obstacleDataSheet.getCell(3, vertexNum + j + 1);
            	Obstacle[i].sx[j] = Double.parseDouble(xCell.getContents()); 
            	Obstacle[i].x[j] = Obstacle[i].sx[j];
            	
            	// y坐标
            	Cell yCell = obstacleDataSheet.getCell(4, vertexNum + j + 1);
            	Obstacle[i].sy[j] = Double.parseDouble(yCell.getContents());
            	Obstacle[i].y[j] = Obstacle[i].sy[j];
            }
            
            // Advancing by this obstacle's vertex count moves the offset to the first row of the
            // next block.
            vertexNum += num;
            
            // 对顶点逆时针排序
            DijkstraBarrier dij=new DijkstraBarrier();
            // A new DijkstraBarrier is created for each obstacle, and counterclockwise runs only
            // after all of that obstacle's vertices have been read into it.
            dij.counterclockwise(Obstacle[i]);
        }
    }  
    
    // ----------------------- readGasSheet(Sheet):读入流体----------------------- //
    protected void readGasSheet(Sheet gasSheet) {
    	// The 25 composition values are read from column 1, rows 1 to 25, in fixed order. The
    	// sheet must supply exactly those rows, because the count is not taken from the sheet.
    	component = new double[25];
    	// 读入天然气成分
    	for (int i = 0; i < 25; i++) {
    		// 获取单元格
    		Cell componentCell = gasSheet.getCell(1, i + 1);
    		component[i] = Double.parseDouble(componentCell.getContents());
    	}
    	
    	// 读入气体粘度
    	Cell viscosityCell = gasSheet.getCell(1, 26);
    	// Viscosity and ambient temperature follow the composition block directly, at rows 26 and
    	// 27 of the same column.
    	gasViscosity = Double.parseDouble(viscosityCell.getContents());
    	
    	// 读入环境温度
    	Cell temperatureCell = gasSheet.getCell(1, 27);
    	ambiTemperature = Double.parseDouble(temperatureCell.getContents());
    }    

    // ----------------------- readProblemDescribeSheet(Sheet):读入问题描述----------------------- //
    protected void readProblemDescribeSheet(Sheet problemDescribeSheet) {
    	// 读入区域形状
    	Cell shapeCell = problemDescribeSheet.getCell(2, 1);
    	// The four settings are integers in column 2, rows 1 to 4. Integer.parseInt rejects text
    	// such as "1.0", so these cells must display whole numbers without a decimal point.
    	shape = Integer.parseInt(shapeCell.getContents());
    	
    	// 读入集气工艺
    	Cell processCell = problemDescribeSheet.getCell(2, 2);
    	process = Integer.parseInt(processCell.getContents());
    	
    	// 读入边远区域数量
    	Cell preRemoteRegionCell = problemDescribeSheet.getCell(2, 3);
    	preRemoteRegionNum = Integer.parseInt(preRemoteRegionCell.getContents());
    	
    	// 读入是否有LNG判断
    	Cell isLNGCell = problemDescribeSheet.getCell(2, 4);
    	isLNGJudge = Integer.parseInt(isLNGCell.getContents());
    }  
    
    // ----------------------- readPreLocateSheet(Sheet):读入预设站点位置----------------------- //   
    protected void readPreLocateSheet(Sheet preLocateSheet) {
    	// 获取集气站工作表行数
        Cell[] stationColumn = preLocateSheet.getColumn(2);
        // The station count comes from column 2 (x) with trailing empty cells stripped, while the
        // names are read from column 1. A station with a name but no x value at the end of the
        // list is therefore not counted.
        int rowNumber1 = stationColumn.length - 1;
        
        preNodeNameStation = new String[rowNumber1];
        preNodeCoordinateStation = new double[rowNumber1][3];
        
        // 获取单元格并读入数据
        for (int i = 0; i < rowNumber1; i++) {
        	Cell nameCell = preLocateSheet.getCell(1, i + 1);
        	preNodeNameStation[i] = nameCell.getContents(); 
        	
        	Cell xCell = preLocateSheet.getCell(2, i + 1);
        	preNodeCoordinateStation[i][0] = Double.parseDouble(xCell.getContents());
        	
        	Cell yCell = preLocateSheet.getCell(3, i + 1);
        	preNodeCoordinateStation[i][1] = Double.parseDouble(yCell.getContents());
        	
        	Cell zCell = preLocateSheet.getCell(4, i + 1);
        	preNodeCoordinateStation[i][2] = Double.parseDouble(zCell.getContents());
        }
        
    	// 获取处理厂工作表行数
        Cell[] plantColumn = preLocateSheet.getColumn(7);
        // Preset plants form a second block in columns 6 to 9, sized from its x column 7
        // independently of the station block.
        int rowNumber2 = plantColumn.length - 1;
        
        preNodeNamePlant = new String[rowNumber2];
        preNodeCoordinatePlant = new double[rowNumber2][3];
        
        // 获取单元格并读入数据
        for (int i = 0; i < rowNumber2; i++) {
        	Cell nameCell = preLocateSheet.getCell(6, i + 1);
        	preNodeNamePlant[i] = nameCell.getContents(); 
        	
        	Cell xCell = preLocateSheet.getCell(7, i + 1);
        	preNodeCoordinatePlant[i][0] = Double.parseDouble(xCell.getContents());
        	
        	Cell yCell = preLocateSheet.getCell(8, i + 1);
        	preNodeCoordinatePlant[i][1] = Double.parseDouble(yCell.getContents());
        	
        	Cell zCell = preLocateSheet.getCell(9, i + 1);
        	preNodeCoordinatePlant[i][2] = Double.parseDouble(zCell.getContents());
        }
    }
    
    
    // ----------------------- readLayoutConstraintSheet(Sheet):读入布局约束----------------------- //   
    protected void readLayoutConstraintSheet(Sheet layoutConstraintSheet) {
    	// 调节阀组内井数量
    	Cell wellNumberValveCell = layoutConstraintSheet.getCell(2, 1);
    	// The constraints sit in column 2, rows 1 to 6. Rows 1 and 4 (well counts) are parsed as
    	// integers and the others as doubles.
    	constraintWellNumberInValve = Integer.parseInt(wellNumberValveCell.getContents());
    	
    	// 调节阀布井半径
    	Cell valveRadiusCell = layoutConstraintSheet.getCell(2, 2);
    	constraintValveRadius = Double.parseDouble(valveRadiusCell.getContents());
    	
    	// 调节阀布井最大产气量
    	Cell valveQmaxCell = layoutConstraintSheet.getCell(2, 3);
    	constraintValveQmax = Double.parseDouble(valveQmaxCell.getContents());
    	
    	// 集气站组内井数量
    	Cell wellNumberStationCell = layoutConstraintSheet.getCell(2, 4);
    	constraintWellNumberInStation = Integer.parseInt(wellNumberStationCell.getContents());
    	
    	// 集气站布井半径
    	Cell stationRadiusCell = layoutConstraintSheet.getCell(2, 5);
    	constraintStationRadius = Double.parseDouble(stationRadiusCell.getContents());
    	
    	// 集气站布井最大产气量
    	Cell stationQmaxCell = layoutConstraintSheet.getCell(2, 6);
    	constraintStationQmax = Double.parseDouble(stationQmaxCell.getContents());
    }
	
	// ----------------------- writeExcel(String fileName, Layout layout):输出至Excel表格----------------------- //
    public void writeExcel(String fileName, Layout layout) {
    	// The layout must be stored before any write method runs, because all of them, and the
    	// valve, station and plant name lookups, read it through this field.
    	this.layout = layout;

    	System.out.println("输出数据：");
    	
    	try {
    		// 新建存储数据的Excel表格
    		WritableWorkbook book = Workbook.createWorkbook(new File(fileName));
    		
    		// 创建Sheet
    		WritableSheet wellValveSubjectionSheet = book.createSheet("井阀组隶属", 0);
    		// The indices passed to createSheet fix the tab order 0 to 12 in the output file. That
    		// order is independent of the order in which the sheets are filled below.
    		WritableSheet valveStationSubjectionSheet = book.createSheet("阀组集气站隶属", 1);
    		WritableSheet stationPlantSubjectionSheet = book.createSheet("集气站中央处理厂隶属", 2);
    		WritableSheet wellValveLinkSheet = book.createSheet("井阀组连接", 3);
    		WritableSheet valveStationLinkSheet = book.createSheet("阀组集气站连接", 4);
    		WritableSheet stationPlantLinkSheet = book.createSheet("集气站中央处理厂连接", 5);
    		WritableSheet routesSheet = book.createSheet("路径", 6);
    		WritableSheet totalCostSheet = book.createSheet("总费用", 7);
    		WritableSheet gatheringRegionWellLocationSheet = book.createSheet("集输区井位置", 8);
    		WritableSheet valveLocationSheet = book.createSheet("阀组位置", 9);
    		WritableSheet stationLocationSheet = book.createSheet("集气站位置", 10);
    		WritableSheet plantLocationSheet = book.createSheet("中央处理厂位置", 11);
    		// The LNG sheet is created unconditionally, so it appears in the file even when it is
    		// left without cells.
    		WritableSheet LNGLocationSheet = book.createSheet("撬装液化点位置", 12);
    		
    		// 写入调节阀组位置表
    		System.out.println("  " + valveLocationSheet.getName());
    		// Each sheet is filled only from the layout and the well arrays, and no write method
    		// reads another sheet, so the fill order affects only the progress output.
    		writeValveLocationSheet(valveLocationSheet);
    		
    		// 写入集气站位置表
    		System.out.println("  " + stationLocationSheet.getName());
    		writeStationLocationSheet(stationLocationSheet);
    		
    		// 写入处理厂位置表
    		System.out.println("  " + plantLocationSheet.getName());
    		writePlantLocationSheet(plantLocationSheet);
    		
    		// 写入井调节阀组从属关系表
    		System.out.println("  " + wellValveSubjectionSheet.getName());
    		writeWellValveSubjectionSheet(wellValveSubjectionSheet);
    		
    		// 写入阀组集气站从属关系表
    		System.out.println("  " + valveStationSubjectionSheet.getName());
    		writeValveStationSubjectionSheet(valveStationSubjectionSheet);
    		
    		// 写入集气站中央处理厂从属关系表
    		System.out.println("  " + stationPlantSubjectionSheet.getName());
    		writeStationPlantSubjectionSheet(stationPlantSubjectionSheet);
    		
    		// 写入井阀组连接关系表
    		System.out.println("  " + wellValveLinkSheet.getName());
    		writeWellValveLinkSheet(wellValveLinkSheet);
    		
    		// 写入阀组集气站连接关系表
    		System.out.println("  " + valveStationLinkSheet.getName());
    		writeValveStationLinkSheet(valveStationLinkSheet);
    		
    		// 写入集气站中央处理厂连接关系表
    		System.out.println("  " + stationPlantLinkSheet.getName());
    		writeStationPlantLinkSheet(stationPlantLinkSheet);
    		
    		// 写入集气区井位置表
    		System.out.println("  " + gatheringRegionWellLocationSheet.getName());
    		writeGatheringRegionWellLocationSheet(gatheringRegionWellLocationSheet);
    		
    		// 写入撬装液化点位置表
    		if (layout.getIsLNGJudge()) {
    			System.out.println("  " + LNGLocationSheet.getName());
    			writeLNGLocationSheet(LNGLocationSheet);   			
    		}

    		// 写入路径表
    		System.out.println("  " + routesSheet.getName());
    		writeRoutesSheet(routesSheet);
    		
    		// 写入总费用表
    		System.out.println("  " + totalCostSheet.getName());
    		writeTotalCostSheet(totalCostSheet);
    		
    		// 写入数据并关闭文件
    		book.write();
    		book.close();
    	} catch (Exception e) {
    		// Any exception from creating, filling or saving the workbook is printed and
    		// swallowed, so the caller gets no signal of failure.
    		System.out.println(e);
    	}
    }
   
    // ----------------------- writeGatheringRegionWellLocationSheet(WritableSheet gatheringRegionWellLocationSheet): 写入集气区井位置表----------------------- //
    protected void writeGatheringRegionWellLocationSheet(WritableSheet gatheringRegionWellLocationSheet) {
    	// Each write method catches its own exceptions, so a failure leaves partly filled rows in
    	// this sheet while writeExcel moves on to the next. Here row i + 1 holds the index, the
    	// well name looked up from the coordinate, x, y, a z of 0, production and pressure. The
    	// weight and pressure arrays are indexed in parallel with the coordinate rows.
    	try {
    		// 写入表头
    		writeHead(wellDataSheetHead_I, gatheringRegionWellLocationSheet);
    		
    		// 写入集气区井位置
    		for (int i = 0; i < layout.getPipeGatheringCoordinate().length; i++) {
    			// 序号
    			Number indexCell = new Number(0, i + 1, i + 1);
    			
    			// 井号
    			Label nameCell = new Label(1, i + 1, wellName(layout.getPipeGatheringCoordinate(), i));
    			
    			// x坐标
    			Number xCell = new Number(2, i + 1, layout.getPipeGatheringCoordinate()[i][0]);
    			
    			// y坐标
    			Number yCell = new Number(3, i + 1, layout.getPipeGatheringCoordinate()[i][1]);
    			
    			// z坐标
    			Number zeroCell = new Number(4, i + 1, 0);
    			
    			// 产气量
    			Number weightCell = new Number(5, i + 1, layout.getPipeGatheringWeight()[i]);
    			
    			// 井口压力
    			Number pressureCell = new Number(6, i + 1, layout.getPipeGatheringPressure()[i]);

    			// 将单元格添加至工作表
    			writeCell(gatheringRegionWellLocationSheet, indexCell, nameCell, xCell, yCell, zeroCell, weightCell, pressureCell);
    		}    		
    	} catch (Exception e) {
    		// A failure stops this sheet at the row where it occurred; rows already added remain.
    		System.out.println(e);
    	}
    }
    
    // ----------------------- writeValveLocationSheet(WritableSheet valveLocationSheet): 写入阀组位置表----------------------- //
    protected void writeValveLocationSheet(WritableSheet valveLocationSheet) {
    	// The loop bound is the size of the valve center-mode list, while names and coordinates
    	// come from separate arrays indexed by i. Those arrays must be at least that long, or the
    	// resulting ArrayIndexOutOfBoundsException stops this sheet at row i + 1.
    	try {
    		// 写入表头
    		writeHead(locationSheetHead_LI, valveLocationSheet);
    		
    		// 写入调节阀组位置
    		for (int i = 0; i < layout.getValve_CenterMode().size(); i++) {
    			// 序号
    			Number indexCell = new Number(0, i + 1, i + 1);
    			
    			// 阀组号
    			Label nameCell = new Label(1, i + 1, layout.getNodeNameValve()[i]);
    			
    			// x坐标
    			Number xCell = new Number(2, i + 1, layout.getNodeCoordinateValve()[i][0]); 
    			
    			// y坐标
    			Number yCell = new Number(3, i + 1, layout.getNodeCoordinateValve()[i][1]); 
    			
    			// z坐标
    			Number zeroCell = new Number(4, i + 1, 0);
    			
    			// 将单元格添加至工作表
    			writeCell(valveLocationSheet, indexCell, nameCell, xCell, yCell, zeroCell);
    		}   		
    	} catch (Exception e) {
    		// The exception is printed and the remaining valves are not written.
    		System.out.println(e);
    	}
    }

    // ----------------------- writeStationLocationSheet(WritableSheet stationLocationSheet): 写入集气站位置表----------------------- //
    protected void writeStationLocationSheet(WritableSheet stationLocationSheet) {
    	// Same layout as the valve sheet: the loop runs over the station center-mode list size
    	// while indexing the station name and coordinate arrays, with z written as 0.
    	try {
    		// 写入表头
    		writeHead(locationSheetHead_LI, stationLocationSheet);
    		
    		// 写入集气站位置
    		for (int i = 0; i < layout.getStation_CenterMode().size(); i++) {
    			// 序号
    			Number indexCell = new Number(0, i + 1, i + 1);
    			
    			// 集气站号
    			Label nameCell = new Label(1, i + 1, layout.getNodeNameStation()[i]);
    			
    			// x坐标
    			Number xCell = new Number(2, i + 1, layout.getNodeCoordinateStation()[i][0]); 
    			
    			// y坐标
    			Number yCell = new Number(3, i + 1, layout.getNodeCoordinateStation()[i][1]);  
    			
    			// z坐标
    			Number zeroCell = new Number(4, i + 1, 0);
    			
    			// 将单元格添加至工作表
    			writeCell(stationLocationSheet, indexCell, nameCell, xCell, yCell, zeroCell);
    		}		
    	} catch (Exception e) {
    		// The exception is printed and the remaining stations are not written.
    		System.out.println(e);
    	}
    }    
    
    // ----------------------- writePlantLocationSheet(WritableSheet plantLocationSheet):写入处理厂位置表----------------------- //
    protected void writePlantLocationSheet(WritableSheet plantLocationSheet) {
    	// Same layout again, for plants: the plant center-mode list size bounds indexing into the
    	// plant name and coordinate arrays.
    	try {
    		// 写入表头
    		writeHead(locationSheetHead_LI, plantLocationSheet);
    		
    		// 写入处理厂位置
    		for (int i = 0; i < layout.getPlant_CenterMode().size(); i++) {
    			// 序号
    			Number indexCell = new Number(0, i + 1, i + 1);
    			
    			// 处理厂号
    			Label nameCell = new Label(1, i + 1, layout.getNodeNamePlant()[i]);
    			
    			// x坐标
    			Number xCell = new Number(2, i + 1, layout.getNodeCoordinatePlant()[i][0]); 
                
    			// y坐标
    			Number yCell = new Number(3, i + 1, layout.getNodeCoordinatePlant()[i][1]); 
                
    			// z坐标
    			Number zeroCell = new Number(4, i + 1, 0);

    			// 将单元格添加至工作表
    			writeCell(plantLocationSheet, indexCell, nameCell, xCell, yCell, zeroCell);
    		}  
    	} catch (Exception e) {
    		// The exception is printed and the remaining plants are not written.
    		System.out.println(e);
    	}
    }
    
    // ----------------------- writeLNGLocationSheet(WritableSheet LNGLocationSheet):写入LNG位置表----------------------- //
    protected void writeLNGLocationSheet(WritableSheet LNGLocationSheet) {
    	// Each LNG point takes a block of rows. Its name and center coordinate go in columns 1 to
    	// 4 on the block's first row, and its wells go in columns 0 and 5 to 8, one row each.
    	try {
    		// 写入表头
    		writeHead(LNGLocationSheetHead_LI, LNGLocationSheet);
    		
    		// 写入撬装液化点位置
    		int nodeNum = 0;
    		// nodeNum is the row offset of the current block, and qzyhNum counts only the points
    		// actually written, so names stay consecutive even when mode entries are skipped.
    		int qzyhNum = 0;
    		// Mode entries other than 1 are skipped entirely, and neither the row offset nor the
    		// name counter advances for them.
    		for (int i = 0; i < layout.getLNG().getMode().length; i++) {
    			// For example, modes [0, 1, 1] with 3 wells at index 1 and 2 wells at index 2 give
    			// QZYH1 on row 1 with wells on rows 1 to 3, then QZYH2 on row 4 with wells on rows
    			// 4 and 5.
    			if (layout.getLNG().getMode()[i] == 1) {
    				// 撬装液化点
    				Label qzyhNameCell = new Label(1, nodeNum + 1, "QZYH" + (qzyhNum + 1));
    				
        			// Only the first entry of getCoordinateCenter() is written as the point's
        			// location.
        			Number xCell = new Number(2, nodeNum + 1, layout.getLNG().getGatheringMode()[i].getGatherMode().getCoordinateCenter()[0][0]); 
                    
        			Number yCell = new Number(3, nodeNum + 1, layout.getLNG().getGatheringMode()[i].getGatherMode().getCoordinateCenter()[0][1]); 
                    
        			// z is always written as 0 rather than taken from any coordinate.
        			Number zeroCell = new Number(4, nodeNum + 1, 0);

        			// 将单元格添加至工作表
        			writeCell(LNGLocationSheet, qzyhNameCell, xCell, yCell, zeroCell);
    				
    				// 撬装液化点内井位置
    				for (int j = 0; j < layout.getLNG().getGatheringMode()[i].getGatherMode().getCoordinate().length; j++) {
    	    			// 序号
    	    			Number indexCell = new Number(0, nodeNum + j + 1, nodeNum + j + 1);
    					
    	    			// 集气区井号
    	    			Label wellNameCell = new Label(5, nodeNum + j + 1, wellName(layout.getLNG().getGatheringMode()[i].getGatherMode().getCoordinate(), j));
    	    			
    	    			// x坐标
    	    			Number xCell2 = new Number(6, nodeNum + j + 1, layout.getLNG().getGatheringMode()[i].getGatherMode().getCoordinate()[j][0]); 
    	                
    	    			// y坐标
    	    			Number yCell2 = new Number(7, nodeNum + j + 1, layout.getLNG().getGatheringMode()[i].getGatherMode().getCoordinate()[j][1]); 
    	                
    	    			// z坐标
    	    			Number zeroCell2 = new Number(8, nodeNum + j + 1, 0);

    	    			// 将单元格添加至工作表
    	    			writeCell(LNGLocationSheet, indexCell, wellNameCell, xCell2, yCell2, zeroCell2);
    				}
    				
    				// The offset grows by this point's well count. A point with no wells leaves
    				// nodeNum unchanged, so the next point's name row lands on the same row and
    				// replaces its cells.
    				nodeNum += layout.getLNG().getGatheringMode()[i].getGatherMode().getCoordinate().length;
    				// The name counter advances only after a mode-1 point has been fully written.
    				qzyhNum++;
        		} 
    		}
    	} catch (Exception e) {
    		// The exception is printed; blocks written before the failure remain in the sheet.
    		System.out.println(e);
    	}
    }
	
    // ----------------------- writeWellValveSubjectionSheet(WritableSheet wellValveSubjectionSheet):写入井调节阀组从属关系表----------------------- //
    protected void writeWellValveSubjectionSheet(WritableSheet wellValveSubjectionSheet) {
    	// Each valve group's name and well count go in columns 1 and 2 on the group's first row,
    	// and its wells fill columns 3 to 6 on consecutive rows. Column 0 carries a running index
    	// across all groups.
    	try {
    		// 写入表头
    		writeHead(wellValveSubjectionSheetHead_LI, wellValveSubjectionSheet);
    		
    		// 写入调节阀组中井位置
    		int nodeNum = 0;
    		// For example, valves holding 3 and 2 wells produce rows 1 to 3 and rows 4 to 5, with
    		// index values 1 to 5 and the second valve's name on row 4.
    		for (int i = 0; i < layout.getValve_CenterMode().size(); i++) {
    			// 调节阀组
    			Label nodeNameCell = new Label(1, nodeNum + 1, layout.getNodeNameValve()[i]);
    			
    			// 调节阀组内井数
    			Number countCell = new Number(2, nodeNum + 1, layout.getValve_CenterMode().get(i).getCoordinate().length); 
    			
    			// 将单元格添加至工作表
    			writeCell(wellValveSubjectionSheet, nodeNameCell, countCell);
    			
    			// 阀组内井位置
    			for (int j = 0; j < layout.getValve_CenterMode().get(i).getCoordinate().length; j++) {
	    			// 序号
	    			Number indexCell = new Number(0, nodeNum + j + 1, nodeNum + j + 1);
    				
    				// 井号
	    			Label wellNameCell = new Label(3, nodeNum + j + 1, wellName(layout.getValve_CenterMode().get(i).getCoordinate(), j)); 
    				
	    			// x坐标
	    			Number xCell = new Number(4, nodeNum + j + 1, layout.getValve_CenterMode().get(i).getCoordinate()[j][0]); 
	                
	    			// y坐标
	    			Number yCell = new Number(5, nodeNum + j + 1, layout.getValve_CenterMode().get(i).getCoordinate()[j][1]); 
	                
	    			// z坐标
	    			Number zeroCell = new Number(6, nodeNum + j + 1, 0);

	    			// 将单元格添加至工作表
	    			writeCell(wellValveSubjectionSheet, indexCell, wellNameCell, xCell, yCell, zeroCell);
    			}
    			
    			// Advancing by the group's well count keeps groups from overlapping. An empty
    			// group advances by 0, and the next group's header row replaces its cells.
    			nodeNum += layout.getValve_CenterMode().get(i).getCoordinate().length;
    		}
    	} catch (Exception e) {
    		// The exception is printed; groups already written stay in the sheet.
    		System.out.println(e);
    	}
    }    
    
    // ----------------------- writeValveStationSubjectionSheet(WritableSheet valveStationSubjectionSheet):写入阀组集气站从属关系表----------------------- //
    protected void writeValveStationSubjectionSheet(WritableSheet valveStationSubjectionSheet) {
    	// Same grouped layout one level up: each station's row lists its valve count, and member
    	// names are resolved with valveName against the layout's valve coordinates.
    	try {
    		// 写入表头
    		writeHead(valveStationSubjectionSheetHead_LI, valveStationSubjectionSheet);
    		
    		// 写入集气站中阀组位置
    		int nodeNum = 0;
    		// Station names are indexed by i here, so the station name array must be at least as
    		// long as the station center-mode list.
    		for (int i = 0; i < layout.getStation_CenterMode().size(); i++) {
    			// 集气站
    			Label nodeNameCell = new Label(1, nodeNum + 1, layout.getNodeNameStation()[i]);
    			
    			// 集气站内阀组数量
    			Number countCell = new Number(2, nodeNum + 1, layout.getStation_CenterMode().get(i).getCoordinate().length); 
    			
    			// 将单元格添加至工作表
    			writeCell(valveStationSubjectionSheet, nodeNameCell, countCell);
    			
    			// 阀组
    			for (int j = 0; j < layout.getStation_CenterMode().get(i).getCoordinate().length; j++) {
	    			// 序号
	    			Number indexCell = new Number(0, nodeNum + j + 1, nodeNum + j + 1);
    				
    				// 阀组号
	    			Label valveNameCell = new Label(3, nodeNum + j + 1, valveName(layout.getStation_CenterMode().get(i).getCoordinate(), j)); 
    				
	    			// x坐标
	    			Number xCell = new Number(4, nodeNum + j + 1, layout.getStation_CenterMode().get(i).getCoordinate()[j][0]); 
	                
	    			// y坐标
	    			Number yCell = new Number(5, nodeNum + j + 1, layout.getStation_CenterMode().get(i).getCoordinate()[j][1]); 
	                
	    			// z坐标
	    			Number zeroCell = new Number(6, nodeNum + j + 1, 0);

	    			// 将单元格添加至工作表
	    			writeCell(valveStationSubjectionSheet, indexCell, valveNameCell, xCell, yCell, zeroCell);
    			}
    			
    			// Advances past this station's valve rows; a station with no valves advances by 0.
    			nodeNum += layout.getStation_CenterMode().get(i).getCoordinate().length;
    		}
    	} catch (Exception e) {
    		// The exception is printed and this sheet stops at the failing group.
    		System.out.println(e);
    	}
    }    
    
    // ----------------------- writeStationPlantSubjectionSheet(WritableSheet stationPlantSubjectionSheet):写入集气站中央处理厂从属关系表----------------------- //
    protected void writeStationPlantSubjectionSheet(WritableSheet stationPlantSubjectionSheet) {
    	// Same grouped layout for plants, with member station names resolved by stationName from
    	// their x and y.
    	try {
    		// 写入表头
    		writeHead(stationPlantSubjectionSheetHead_LI, stationPlantSubjectionSheet);
    		
    		// 写入中央处理厂中集气站位置
    		int nodeNum = 0;
    		// Plant names are indexed by i, so the plant name array must cover every entry of the
    		// plant center-mode list.
    		for (int i = 0; i < layout.getPlant_CenterMode().size(); i++) {
    			// 中央处理厂
    			Label nodeNameCell = new Label(1, nodeNum + 1, layout.getNodeNamePlant()[i]);
    			
    			// 中央处理厂内集气站数量
    			Number countCell = new Number(2, nodeNum + 1, layout.getPlant_CenterMode().get(i).getCoordinate().length); 
    			
    			// 将单元格添加至工作表
    			writeCell(stationPlantSubjectionSheet, nodeNameCell, countCell);
    			
    			// 集气站
    			for (int j = 0; j < layout.getPlant_CenterMode().get(i).getCoordinate().length; j++) {
	    			// 序号
	    			Number indexCell = new Number(0, nodeNum + j + 1, nodeNum + j + 1);
    				
    				// 集气站号
	    			Label stationNameCell = new Label(3, nodeNum + j + 1, stationName(layout.getPlant_CenterMode().get(i).getCoordinate(), j)); 
    				
	    			// x坐标
	    			Number xCell = new Number(4, nodeNum + j + 1, layout.getPlant_CenterMode().get(i).getCoordinate()[j][0]); 
	                
	    			// y坐标
	    			Number yCell = new Number(5, nodeNum + j + 1, layout.getPlant_CenterMode().get(i).getCoordinate()[j][1]); 
	                
	    			// z坐标
	    			Number zeroCell = new Number(6, nodeNum + j + 1, 0);

	    			// 将单元格添加至工作表
	    			writeCell(stationPlantSubjectionSheet, indexCell, stationNameCell, xCell, yCell, zeroCell);
    			}
    			
    			// Advances past this plant's station rows.
    			nodeNum += layout.getPlant_CenterMode().get(i).getCoordinate().length;
    		}
    	} catch (Exception e) {
    		// The exception is printed and this sheet stops at the failing group.
    		System.out.println(e);
    	}
    }    
    
    // ----------------------- writeWellValveLinkSheet(WritableSheet wellValveLinkSheet):写入井阀组连接关系表----------------------- // 
    protected void writeWellValveLinkSheet(WritableSheet wellValveLinkSheet) {
    	// Each valve group lists its pipes: a count on the group row, then one row per pipe with
    	// its start name, end name and route length. getPipeStartEnd()[j] holds two indices into
    	// getAllCoordinate().
    	try {
    		// 写入表头
    		writeHead(wellValveLinkSheetHead_L, wellValveLinkSheet);
    		
    		// 写入调节阀组连接位置
    		int nodeNum = 0;
    		// Rows are offset by the running pipe count rather than the well count, so groups
    		// follow one another without gaps.
    		for (int i = 0; i < layout.getValve_CenterMode().size(); i++) {
    			// 阀组
    			Label nodeNameCell = new Label(1, nodeNum + 1, layout.getNodeNameValve()[i]);
    			
    			// 连接数
    			Number countCell = new Number(2, nodeNum + 1, layout.getValve_CenterMode().get(i).getPipeStartEnd().length); 
    			
    			// 将单元格添加至工作表
    			writeCell(wellValveLinkSheet, nodeNameCell, countCell);
    			
    			// 连接管道起始和末端位置
    			for (int j = 0; j < layout.getValve_CenterMode().get(i).getPipeStartEnd().length; j++) {
	    			// 序号
	    			Number indexCell = new Number(0, nodeNum + j + 1, nodeNum + j + 1);
    				
    				// 起始端
    				String startName = wellValveName(layout.getValve_CenterMode().get(i).getAllCoordinate(), 
    						layout.getValve_CenterMode().get(i).getPipeStartEnd()[j][0]);
    				
    				// 末端
    				String endName = wellValveName(layout.getValve_CenterMode().get(i).getAllCoordinate(), 
    						layout.getValve_CenterMode().get(i).getPipeStartEnd()[j][1]);
    				
    				// Start and end names are resolved against wells and valves merged into one
    				// list, so either end may be a well or a valve.
    				Label startNameCell = new Label(3, nodeNum + j + 1, startName); 
    				
    				Label endNameCell;
    				// When both ends resolve to the same name, including both falling back to the
    				// single-space placeholder, the end column shows this valve's own name
    				// instead.
    				if (startName.equals(endName))
    					endNameCell = new Label(4, nodeNum + j + 1, layout.getNodeNameValve()[i]);
    				else
    					endNameCell = new Label(4, nodeNum + j + 1, endName);    				
	    			
	    			// 路径长度
	    			Number lengthCell = new Number(5, nodeNum + j + 1, layout.getValve_CenterMode().get(i).getPipeRouteLength()[j] / 1000.0); 

	    			// 将单元格添加至工作表
	    			writeCell(wellValveLinkSheet, indexCell, startNameCell, endNameCell, lengthCell);
    			}
    			
    			// Advances by the number of pipes, matching the rows written for this group.
    			nodeNum += layout.getValve_CenterMode().get(i).getPipeStartEnd().length;
    		}
    	} catch (Exception e) {
    		// The exception is printed and this sheet stops at the failing group.
    		System.out.println(e);
    	}
    }   
    
    // ----------------------- writeValveStationLinkSheet(WritableSheet valveStationLinkSheet):写入阀组集气站连接关系表----------------------- //   
    protected void writeValveStationLinkSheet(WritableSheet valveStationLinkSheet) {
    	// Same pipe-list layout one level up: start and end names are resolved against valves and
    	// stations merged into one list.
    	try {
    		// 写入表头
    		writeHead(valveStationLinkSheetHead_L, valveStationLinkSheet);
    		
    		// 写入集气站位置连接位置
    		int nodeNum = 0;
    		// The route length in column 5 is divided by 1000, so a stored 2350.0 is written as
    		// 2.35.
    		for (int i = 0; i < layout.getStation_CenterMode().size(); i++) {
    			// 集气站
    			Label nodeNameCell = new Label(1, nodeNum + 1, layout.getNodeNameStation()[i]);
    			
    			// 连接数
    			Number countCell = new Number(2, nodeNum + 1, layout.getStation_CenterMode().get(i).getPipeStartEnd().length); 
    			
    			// 将单元格添加至工作表
    			writeCell(valveStationLinkSheet, nodeNameCell, countCell);
    			
    			// 连接管道起始和末端位置
    			for (int j = 0; j < layout.getStation_CenterMode().get(i).getPipeStartEnd().length; j++) {
	    			// 序号
	    			Number indexCell = new Number(0, nodeNum + j + 1, nodeNum + j + 1);
    				
    				// 起始端
    				String startName = valveStationName(layout.getStation_CenterMode().get(i).getAllCoordinate(), 
    						layout.getStation_CenterMode().get(i).getPipeStartEnd()[j][0]);
    				
    				// 末端
    				String endName = valveStationName(layout.getStation_CenterMode().get(i).getAllCoordinate(), 
    						layout.getStation_CenterMode().get(i).getPipeStartEnd()[j][1]);
    				
    				// Either end of a station pipe may name a valve or a station.
    				Label startNameCell = new Label(3, nodeNum + j + 1, startName); 
    				
    				Label endNameCell;
    				// When the two ends resolve to the same name, the end column shows this
    				// station's name instead.
    				if (startName.equals(endName))
    					endNameCell = new Label(4, nodeNum + j + 1, layout.getNodeNameStation()[i]);
    				else
    					endNameCell = new Label(4, nodeNum + j + 1, endName);    				
	    			
	    			// 路径长度
	    			Number lengthCell = new Number(5, nodeNum + j + 1, layout.getStation_CenterMode().get(i).getPipeRouteLength()[j] / 1000.0); 

	    			// 将单元格添加至工作表
	    			writeCell(valveStationLinkSheet, indexCell, startNameCell, endNameCell, lengthCell);
    			}
    			
    			// Advances by this station's pipe count.
    			nodeNum += layout.getStation_CenterMode().get(i).getPipeStartEnd().length;
    		}
    	} catch (Exception e) {
    		// The exception is printed and this sheet stops at the failing group.
    		System.out.println(e);
    	}
    }
    
    // ----------------------- writeStationPlantLinkSheet(WritableSheet stationPlantLinkSheet):写入集气站中央处理厂连接关系表----------------------- //   
    protected void writeStationPlantLinkSheet(WritableSheet stationPlantLinkSheet) {
    	// Same pipe-list layout for plants, with names resolved against stations and plants merged
    	// into one list.
    	try {
    		// 写入表头
    		writeHead(stationPlantLinkSheetHead_L, stationPlantLinkSheet);
    		
    		// 写入中央处理厂位置连接位置
    		int nodeNum = 0;
    		// Plant names are indexed by i, so the plant name array must cover the whole plant
    		// center-mode list.
    		for (int i = 0; i < layout.getPlant_CenterMode().size(); i++) {
    			// 中央处理厂
    			Label nodeNameCell = new Label(1, nodeNum + 1, layout.getNodeNamePlant()[i]);
    			
    			// 连接数
    			Number countCell = new Number(2, nodeNum + 1, layout.getPlant_CenterMode().get(i).getPipeStartEnd().length); 
    			
    			// 将单元格添加至工作表
    			writeCell(stationPlantLinkSheet, nodeNameCell, countCell);
    			
    			// 连接管道起始和末端位置
    			for (int j = 0; j < layout.getPlant_CenterMode().get(i).getPipeStartEnd().length; j++) {
	    			// 序号
	    			Number indexCell = new Number(0, nodeNum + j + 1, nodeNum + j + 1);
    				
    				// 起始端
    				String startName = stationPlantName(layout.getPlant_CenterMode().get(i).getAllCoordinate(), 
    						layout.getPlant_CenterMode().get(i).getPipeStartEnd()[j][0]);
    				
    				// 末端
    				String endName = stationPlantName(layout.getPlant_CenterMode().get(i).getAllCoordinate(), 
    						layout.getPlant_CenterMode().get(i).getPipeStartEnd()[j][1]);
    				
    				// Either end of a plant pipe may name a station or a plant.
    				Label startNameCell = new Label(3, nodeNum + j + 1, startName); 
    				
    				Label endNameCell;
    				// When the two ends resolve to the same name, the end column shows this
    				// plant's name instead.
    				if (startName.equals(endName))
    					endNameCell = new Label(4, nodeNum + j + 1, layout.getNodeNamePlant()[i]);
    				else
    					endNameCell = new Label(4, nodeNum + j + 1, endName);    				
	    			
	    			// 路径长度
	    			Number lengthCell = new Number(5, nodeNum + j + 1, layout.getPlant_CenterMode().get(i).getPipeRouteLength()[j] / 1000.0); 

	    			// 将单元格添加至工作表
	    			writeCell(stationPlantLinkSheet, indexCell, startNameCell, endNameCell, lengthCell);
    			}
    			
    			// Advances by this plant's pipe count.
    			nodeNum += layout.getPlant_CenterMode().get(i).getPipeStartEnd().length;
    		}
    	} catch (Exception e) {
    		// The exception is printed and this sheet stops at the failing group.
    		System.out.println(e);
    	}
    }

    // ----------------------- writeRoutesSheet(WritableSheet routesSheet):写入路径表----------------------- //   
    protected void writeRoutesSheet(WritableSheet routesSheet) {
    	// Each route takes a block of rows: the route's name, endpoints, length and point count go
    	// in columns 1 to 5 on its first row, and its path points go in columns 0 and 6 to 8, one
    	// row each.
    	try {
    		// 写入表头
    		writeHead(routesSheetHead_LI, routesSheet);
    		
    		// 写入路径
    		if (layout.getRoutes() != null) {
	    		// When the layout has no routes, only the header is written.
	    		int nodeNum = 0;
	    		// Route names are numbered from the loop index, so "LJ1" is the first entry of
	    		// getRouteMode().
	    		for (int i = 0; i < layout.getRoutes().getRouteMode().length; i++) {
	    			// 路径号
	    			Label routeNameCell = new Label(1, nodeNum + 1, "LJ" + (i + 1));
	    			
		    		// 起点位置
	    			Label startCell = new Label(2, nodeNum + 1, 
	    					wellValveStationPlantName(layout.getRoutes().getRouteMode()[i].getPathPoint(), 0)); 
	    			
	                // 终点位置
	    			Label endCell = new Label(3, nodeNum + 1, 
	    					wellValveStationPlantName(layout.getRoutes().getRouteMode()[i].getPathPoint(), 
	    							layout.getRoutes().getRouteMode()[i].getPathPoint().length - 1)); 
	                
	    			// 路径长度
	                Number lengthCell = new Number(4, nodeNum + 1, layout.getRoutes().getRouteMode()[i].getPathLength() / 1000.0); 
	                
	                // 路径点数
	                Number pointCountCell = new Number(5, nodeNum + 1, layout.getRoutes().getRouteMode()[i].getPathPoint().length); 
	                
	                // 将单元格添加至工作表
	                writeCell(routesSheet, routeNameCell, startCell, endCell, lengthCell, pointCountCell);
	                
	                // 写入路径点
	                for (int j = 0; j < layout.getRoutes().getRouteMode()[i].getPathPoint().length; j++) {
	    				// 序号
	    				Number indexCell = new Number(0, nodeNum + j + 1, nodeNum + j + 1);
	    				
	    				// x坐标
	                	Number xCell = new Number(6, nodeNum + j + 1, layout.getRoutes().getRouteMode()[i].getPathPoint()[j][0]); 
	                    
	        			// y坐标
	                	Number yCell = new Number(7, nodeNum + j + 1, layout.getRoutes().getRouteMode()[i].getPathPoint()[j][1]); 
	                    
	        			// z坐标
	                	Number zeroCell = new Number(8, nodeNum + j + 1, 0);

	                   	// 将单元格添加至工作表
	        			writeCell(routesSheet, indexCell, xCell, yCell, zeroCell);		
	    			}
	                
	                // The offset grows by the route's point count, so each route's header row
	                // starts right after the previous route's last point.
	                nodeNum += layout.getRoutes().getRouteMode()[i].getPathPoint().length;
	    		} 
	    	}
    	} catch (Exception e) {
    		// The exception is printed; routes written before it stay in the sheet.
    		System.out.println(e);
    	}
    }
    
    // ----------------------- writeTotalCostSheet(WritableSheet totalCostSheet):写入总经济成本表----------------------- //    
    protected void writeTotalCostSheet(WritableSheet totalCostSheet) {
    	// Row labels go down one column through writeCostHead, and column 0 numbers as many rows
    	// as that label array holds.
    	try {
    		// 写入表头
    		writeHead(totalCostSheetHead_LI, totalCostSheet);
    		// The values below are placed at fixed rows 1 to 10 of column 2, regardless of the
    		// length of totalCostVerticalSheetHead_L, so the labels and values line up only while
    		// that array lists them in the same order.
    		writeCostHead(totalCostVerticalSheetHead_L, totalCostSheet);
    		
    		// 写入总成本
    		for (int i = 0; i < totalCostVerticalSheetHead_L.length; i++) {
				// 序号
				Number indexCell = new Number(0, 1 + i, 1 + i);
				
           		// 将单元格添加至工作表
           		writeCell(totalCostSheet, indexCell);   				
			}
    	    
           	// 管道长度
    		Number totalPipeCell = new Number(2, 1, layout.getCost().getTotalPipe()); 
    		
    		// 调节阀组数量
    		Number valveCountCell = new Number(2, 2, layout.getCost().getNumberValve()); 
    		
    		// 集气站数量
    		Number stationCountCell = new Number(2, 3, layout.getCost().getNumberStation());
    		
    		// 处理厂数量
    		Number plantCountCell = new Number(2, 4, layout.getCost().getNumberPlant());
    		
    		// 撬装液化装置数量
    		Number liquefiedCountCell = new Number(2, 5, layout.getCost().getNumberLiquefiedPoint());
    		
    		// 调节阀组费用
    		Number valveCostCell = new Number(2, 6, layout.getCost().getCostValve());
    		
    		// 集气站费用
    		Number stationCostCell = new Number(2, 7, layout.getCost().getCostStation());
    		
    		// 处理厂费用
    		Number plantCostCell = new Number(2, 8, layout.getCost().getCostPlant());
    		
    		// 撬装液化费用
    		Number liquefiedCostCell = new Number(2, 9, layout.getCost().getCostLiquefiedPoint());
    		
    		// 设施费用
    		Number facilitiesCostCell = new Number(2, 10, layout.getCost().getCostFacilities());

    		// 将单元格添加至工作表
    		writeCell(totalCostSheet, totalPipeCell, valveCountCell, stationCountCell, plantCountCell, liquefiedCountCell, valveCostCell, stationCostCell, plantCostCell, liquefiedCostCell, facilitiesCostCell);
    	} catch (Exception e) {
    		// The exception is printed and any cost cells not yet added are left out.
    		System.out.println(e);
    	}
    }
	
	// ----------------------- 返回名称相关方法 ----------------------- //
	// ----------------------- wellName:井号名称----------------------- //
    protected String wellName(double[][] coordinates, int index) {
    	
   		// Scans the well arrays read from the input sheet and returns the first name whose x and y
   		// equal the point exactly. z is ignored, and a point differing only in the last bits of a
   		// double does not match.
   		for (int i = 0; i < nodeNameWell.length; i++) {
    		// Exact == on doubles matches only when the coordinate holds the very value read for
    		// that well.
    		if (coordinates[index][0] == nodeCoordinateWell[i][0] &&
    				coordinates[index][1] == nodeCoordinateWell[i][1]) {
    			return nodeNameWell[i];
    		}
    	}
    	
    	// When nothing matches, a single space is returned, never null, so the caller's Label
    	// shows a blank-looking cell.
    	return " ";
    }

	// ----------------------- valveName:阀组号名称----------------------- //
    protected String valveName(double[][] coordinates, int index) {
    	
   		// Uses the layout's valve arrays instead of the input sheets. The loop runs over the names
   		// array and indexes the coordinates array with the same i, so the coordinates array must
   		// be at least as long.
   		for (int i = 0; i < layout.getNodeNameValve().length; i++) {
    		if (coordinates[index][0] == layout.getNodeCoordinateValve()[i][0] &&
    				coordinates[index][1] == layout.getNodeCoordinateValve()[i][1]) {
    			return layout.getNodeNameValve()[i];
    		}
    	}
    	
    	// Unmatched points get the single-space placeholder.
    	return " ";
    }    
    
	// ----------------------- wellValveName:井或阀组号名称----------------------- //
    protected String wellValveName(double[][] coordinates, int index) {
    	
    	// 获取井和阀组坐标集合
    	double[][] nodeCoordinate = ArrayOpera.merge(nodeCoordinateWell, layout.getNodeCoordinateValve());
    	
    	// 获取井和阀组名称集合
    	String[] nodeName = ArrayOpera.merge(nodeNameWell, layout.getNodeNameValve());
    	
   		// Names and coordinates are merged with the same argument order, wells first and then
   		// valves, and the lookup relies on position i meaning the same node in both. When a well
   		// and a valve share x and y, the well name is found first.
   		for (int i = 0; i < nodeName.length; i++) {
    		if (coordinates[index][0] == nodeCoordinate[i][0] &&
    				coordinates[index][1] == nodeCoordinate[i][1]) {
    			return nodeName[i];
    		}
    	}
    	
    	return " ";
    }      
 
	// ----------------------- valveStationName:阀组或集气站号名称----------------------- //
    protected String valveStationName(double[][] coordinates, int index) {
    	
    	// 获取阀组和集气站坐标集合
    	double[][] nodeCoordinate = ArrayOpera.merge(layout.getNodeCoordinateValve(), layout.getNodeCoordinateStation());
    	
    	// 获取阀组和集气站名称集合
    	String[] nodeName = ArrayOpera.merge(layout.getNodeNameValve(), layout.getNodeNameStation());
    	
   		// Valves precede stations in both merged arrays, so a valve and a station at the same
   		// point resolve to the valve's name.
   		for (int i = 0; i < nodeName.length; i++) {
    		if (coordinates[index][0] == nodeCoordinate[i][0] &&
    				coordinates[index][1] == nodeCoordinate[i][1]) {
    			return nodeName[i];
    		}
    	}
    	
    	return " ";
    }       
    
	// ----------------------- stationPlantName:集气站或处理厂号名称----------------------- //
    protected String stationPlantName(double[][] coordinates, int index) {
    	
    	// 获取集气站和处理厂坐标集合
    	double[][] nodeCoordinate = ArrayOpera.merge(layout.getNodeCoordinateStation(), layout.getNodeCoordinatePlant());
    	
    	// 获取集气站和处理厂名称集合
    	String[] nodeName = ArrayOpera.merge(layout.getNodeNameStation(), layout.getNodeNamePlant());
    	
   		// Stations precede plants in both merged arrays, so a shared point resolves to the
   		// station's name.
   		for (int i = 0; i < nodeName.length; i++) {
    		if (coordinates[index][0] == nodeCoordinate[i][0] &&
    				coordinates[index][1] == nodeCoordinate[i][1]) {
    			return nodeName[i];
    		}
    	}
    	
    	return " ";
    }   
    
	// ----------------------- wellValveStationPlantName:井或阀或集气站或处理厂号名称----------------------- //
    protected String wellValveStationPlantName(double[][] coordinates, int index) {
    	
    	// 获取井,阀,集气站,处理厂坐标集合
    	double[][] nodeCoordinate = ArrayOpera.merge(ArrayOpera.merge(ArrayOpera.merge(nodeCoordinateWell, layout.getNodeCoordinateValve()), 
    			layout.getNodeCoordinateStation()), layout.getNodeCoordinatePlant());
    	
    	// 获取井,阀,集气站,处理厂名称集合
    	String[] nodeName = ArrayOpera.merge(ArrayOpera.merge(ArrayOpera.merge(nodeNameWell, layout.getNodeNameValve()), 
    			layout.getNodeNameStation()), layout.getNodeNamePlant());
    	
   		// Both merged arrays are rebuilt on every call, and writeRoutesSheet calls this twice per
   		// route. The search order is wells, valves, stations, then plants, and the first match
   		// wins.
   		for (int i = 0; i < nodeName.length; i++) {
    		if (coordinates[index][0] == nodeCoordinate[i][0] &&
    				coordinates[index][1] == nodeCoordinate[i][1]) {
    			return nodeName[i];
    		}
    	}
    	
    	// Unmatched points get the single-space placeholder.
    	return " ";
    }     
    
	// ----------------------- stationName:集气站号名称----------------------- //
    protected String stationName(double[][] coordinates, int index) {
    	
   		// Linear scan over the layout's station arrays, indexed in parallel, matching exact x and
   		// y.
   		for (int i = 0; i < layout.getNodeNameStation().length; i++) {
    		if (coordinates[index][0] == layout.getNodeCoordinateStation()[i][0] &&
    				coordinates[index][1] == layout.getNodeCoordinateStation()[i][1]) {
    			return layout.getNodeNameStation()[i];
    		}
    	}
    	
    	// Unmatched points get the single-space placeholder.
    	return " ";
    }      
    
	// ----------------------- plantName:处理厂号名称----------------------- //
    protected String plantName(double[][] coordinates, int index) {
    	
    	// Linear scan over the layout's plant arrays, matching exact x and y. The first equal pair
    	// wins.
    	for (int i = 0; i < layout.getNodeNamePlant().length; i++) {
    		if (coordinates[index][0] == layout.getNodeCoordinatePlant()[i][0] &&
    				coordinates[index][1] == layout.getNodeCoordinatePlant()[i][1]) {
    			return layout.getNodeNamePlant()[i];
    		}
    	}
    	
    	// Unmatched points get the single-space placeholder.
    	return " ";
    }
    
}
