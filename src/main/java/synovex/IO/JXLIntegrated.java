/*
 * Reads a project's input workbook sheet by sheet into inherited fields, and writes two kinds of
 * result workbook with JExcelApi: a layout result built from a Layout, and an optimisation result
 * added to an existing workbook from a Parameter's InputOutputData through WriterFactory.
 * readExcel fetches every input sheet by name and hands each one to its reader, which parses fixed
 * cells into fields. The layout writeExcel first stores the Layout in the inherited layout field,
 * which the sheet writers in this class then read. The three link-section writers share one row
 * scheme, packing each group's pipes into consecutive rows under a running offset.
 */
package synovex.IO;

import synovex.Layout;
import synovex.Parameter;
import synovex.algorithm.parameter.diameteropt.InputOutputData;
import synovex.algorithm.parameter.output.WriterFactory;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Supplies its own economy, problem-description and total-cost sheet handling and the three
 * pipe-link sheet writers that writeExcel calls.
 */
public class JXLIntegrated extends JXLLayout {

    @Override
    public void readExcel(String filename) {
        try {
            System.out.println("读入输入数据：");
            // Sheets are looked up by name, so the input workbook's tab names must match these
            // strings exactly; tab order does not matter.
            Workbook book = Workbook.getWorkbook(new File(filename));
            Sheet wellDataSheet = book.getSheet("井数据");
            Sheet pipeDataSheet = book.getSheet("管道数据");
            Sheet economyDataSheet = book.getSheet("经济数据");
            Sheet obstacleDataSheet = book.getSheet("障碍区");
            Sheet gasSheet = book.getSheet("流体");
            Sheet problemDescribeSheet = book.getSheet("问题描述");
            Sheet preLocateSheet = book.getSheet("预设站点位置");
            Sheet layoutConstraintSheet = book.getSheet("布局约束");
            Sheet diameterConstraintSheet = book.getSheet("管径优化约束");
            Sheet activePressureConstraintSheet = book.getSheet("主动增压约束");
            // Unchecked exceptions from the readers, such as NumberFormatException from a
            // non-numeric cell, are not caught here and leave this method.
            readWellDataSheet(wellDataSheet);
            readPipeDataSheet(pipeDataSheet);
            readEconomyDataSheet(economyDataSheet);
            readObstacleDataSheet(obstacleDataSheet);
            readGasSheet(gasSheet);
            readProblemDescribeSheet(problemDescribeSheet);
            readPreLocateSheet(preLocateSheet);
            readLayoutConstraintSheet(layoutConstraintSheet);
            readDiameterConstraintSheet(diameterConstraintSheet);
            readActivePressureConstraintSheet(activePressureConstraintSheet);
            book.close();
        }catch (IOException e) {
            System.out.println(e);
        } catch (BiffException e) {
            System.out.println(e);
        }
    }

    @Override
    public void writeExcel(String outputPathName, Layout layout) {
        // Stored before anything else because the sheet writers in this class read this.layout
        // rather than taking the layout as an argument.
        this.layout = layout;
        try {
            // createWorkbook targets this path whether or not a file is already there; nothing
            // reaches disk until book.write() below.
            WritableWorkbook book = Workbook.createWorkbook(new File (outputPathName));
            // The second argument of createSheet is the tab position, so tabs appear in this index
            // order regardless of the order in which the sheets are filled later.
            WritableSheet wellValveSubjectionSheet = book.createSheet("井阀组隶属", 0);
            WritableSheet valveStationSubjectionSheet = book.createSheet("阀组集气站隶属", 1);
            WritableSheet stationPlantSubjectionSheet = book.createSheet("集气站中央处理厂隶属", 2);
            WritableSheet wellValveLinkSectionSheet = book.createSheet("井阀组连接", 3);
            WritableSheet valveStationLinkSectionSheet = book.createSheet("阀组集气站连接", 4);
            WritableSheet stationPlantLinkSectionSheet = book.createSheet("集气站中央处理厂连接", 5);
            WritableSheet routesSheet = book.createSheet("路径", 6);
            WritableSheet gatheringRegionWellLocationSheet = book.createSheet("集输区井位置", 7);
            WritableSheet valveLocationSheet = book.createSheet("阀组位置", 8);
            WritableSheet stationLocationSheet = book.createSheet("集气站位置", 9);
            WritableSheet plantLocationSheet = book.createSheet("中央处理厂位置", 10);
            WritableSheet LNGLocationSheet = book.createSheet("撬装液化点位置", 11);
            WritableSheet totalCostSheet = book.createSheet("总费用", 12);

            // The LNG location tab is always created but is only filled when
            // layout.getIsLNGJudge() is true; otherwise it stays empty in the output.
            if (layout.getIsLNGJudge()) {
                writeLNGLocationSheet(LNGLocationSheet);
            }
            writeValveLocationSheet(valveLocationSheet);
            writeStationLocationSheet(stationLocationSheet);
            writePlantLocationSheet(plantLocationSheet);
            writeWellValveSubjectionSheet(wellValveSubjectionSheet);
            writeValveStationSubjectionSheet(valveStationSubjectionSheet);
            writeStationPlantSubjectionSheet(stationPlantSubjectionSheet);
            writeWellValveLinkSectionSheet(wellValveLinkSectionSheet);
            writeValveStationLinkSectionSheet(valveStationLinkSectionSheet);
            writeStationPlantLinkSectionSheet(stationPlantLinkSectionSheet);
            writeRoutesSheet(routesSheet);
            writeGatheringRegionWellLocationSheet(gatheringRegionWellLocationSheet);
            writeTotalCostSheet(totalCostSheet);

            // All cells must be added before write(), and close() must follow it to finish the
            // file; an IOException or WriteException reaching this method skips both and is
            // logged.
            book.write();
            book.close();
        } catch (IOException ex) {
            Logger.getLogger(JXLIntegrated.class.getName()).log(Level.SEVERE, null, ex);
        } catch (WriteException ex) {
            Logger.getLogger(JXLIntegrated.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Adds optimisation results to the workbook already at outputPathName: the file is opened,
     * copied into a writable workbook at the same path, and WriterFactory writes well, valve,
     * station, plant, boost, pipe-cost, link and total-cost output from the Parameter's
     * InputOutputData. The file must already exist and be a readable workbook, or getWorkbook
     * throws and nothing is written. type is passed through to writeTotalCost unchanged.
     */
    public void writeExcel(String outputPathName,Parameter parameter,boolean type) {
        try {
            Workbook bookin = Workbook.getWorkbook(new File(outputPathName));
            // Passing bookin makes JExcelApi copy its sheets into the new workbook, so earlier
            // content is kept while the file is rewritten.
            WritableWorkbook book = Workbook.createWorkbook(new File (outputPathName),bookin);
            WriterFactory writerFactory = new WriterFactory(book);
            InputOutputData data = parameter.getInputOutputData();
            writerFactory.writeWell(data.getWell());
            writerFactory.writeValve(data.getValve());
            writerFactory.writeStation(data.getStation());
            writerFactory.writePlant(data.getPlant());
            writerFactory.writeActivePressure(data.getBoost());
            writerFactory.writePipeCost(data.getPipeCost());
            writerFactory.writeWellValve(data.getWell(), data.getValve(), data.getWellValveLink());
            writerFactory.writeValveStation(data.getValve(), data.getStation(), data.getValveStationLink());
            writerFactory.writeStationPlant(data.getStation(), data.getPlant(), data.getStationPlantLink());
            // A null boost list counts as zero boost points, so size() is never called on null;
            // the PE and steel counts rely on getPipeCost() and its two lists being non-null.
            int size = data.getBoost()==null? 0 : data.getBoost().size();
            writerFactory.writeTotalCost(data.getPipeCost().getPECost().size(), data.getPipeCost().getSteelCost().size(),size,data.getCost(),type);
            // Output is written and closed before bookin is closed, since the writable copy was
            // built from it.
            writerFactory.write();
            writerFactory.close();
            bookin.close();
        } catch (IOException ex) {
            Logger.getLogger(JXLIntegrated.class.getName()).log(Level.SEVERE, null, ex);
        } catch (WriteException ex) {
            Logger.getLogger(JXLParameter.class.getName()).log(Level.SEVERE, null, ex);
        } catch (BiffException ex) {
            Logger.getLogger(JXLIntegrated.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    protected void readEconomyDataSheet(Sheet economyDataSheet) {
        System.out.println("   读入经济数据");
        // Cells are addressed as getCell(column, row), so the eight prices come from column 2,
        // rows 1 to 8, in this fixed order; row 0 and columns 0 and 1 are not read. A blank or
        // non-numeric cell makes parseDouble throw NumberFormatException.
        jxl.Cell cell1 = economyDataSheet.getCell(2, 1);
        priceValve = Double.parseDouble(cell1.getContents());
        jxl.Cell cell2 = economyDataSheet.getCell(2, 2);
        priceStation = Double.parseDouble(cell2.getContents());
        jxl.Cell cell3 = economyDataSheet.getCell(2, 3);
        pricePlant = Double.parseDouble(cell3.getContents());
        jxl.Cell cell4 = economyDataSheet.getCell(2, 4);
        priceActivePressurePoint = Double.parseDouble(cell4.getContents());
        jxl.Cell cell5 = economyDataSheet.getCell(2, 5);
        priceLiquefiedDevice = Double.parseDouble(cell5.getContents());
        jxl.Cell cell6 = economyDataSheet.getCell(2, 6);
        priceLiquefiedRunning = Double.parseDouble(cell6.getContents());
        jxl.Cell cell7 = economyDataSheet.getCell(2, 7);
        priceLNGsale = Double.parseDouble(cell7.getContents());
        jxl.Cell cell8 = economyDataSheet.getCell(2, 8);
        priceCBMsale = Double.parseDouble(cell8.getContents());
    }

    @Override
    protected void readProblemDescribeSheet(Sheet problemDescribeSheet) {
        System.out.println("   读入问题描述数据");
        // Five integer settings from column 2, rows 1 to 5; the two judge flags are parsed with
        // Integer.parseInt, so their cells must hold integer text, and a word such as true throws
        // NumberFormatException.
        jxl.Cell cell1 = problemDescribeSheet.getCell(2, 1);
        shape = Integer.parseInt(cell1.getContents());
        jxl.Cell cell2 = problemDescribeSheet.getCell(2, 2);
        process = Integer.parseInt(cell2.getContents());
        jxl.Cell cell3 = problemDescribeSheet.getCell(2, 3);
        preRemoteRegionNum = Integer.parseInt(cell3.getContents());
        jxl.Cell cell4 = problemDescribeSheet.getCell(2, 4);
        isLNGJudge = Integer.parseInt(cell4.getContents());
        jxl.Cell cell5 = problemDescribeSheet.getCell(2, 5);
        isActivePressureJudge = Integer.parseInt(cell5.getContents());
    }

    protected void readDiameterConstraintSheet(Sheet diameterConstraintSheet) {

    }

    protected void readActivePressureConstraintSheet(Sheet activePressureConstraintSheet) {

    }

    @Override
    protected void writeTotalCostSheet(WritableSheet totalCostSheet) {
        try {
            // Row 0 gets the column titles and writeCostHead the per-row headings; the loop then
            // numbers rows 1 to n in column 0, where n is the number of headings, e.g. 18 headings
            // give serials 1 to 18.
            writeHead(totalCostSheetHead_LI, totalCostSheet);/*写标题*/
            writeCostHead(totalCostVerticalSheetHead_I, totalCostSheet);

            for (int i = 0; i < totalCostVerticalSheetHead_I.length; i++) {
                jxl.write.Number num  = new jxl.write.Number (0,i+1,i+1);
                writeCell(totalCostSheet, num);
            }

            // Values go in column 2, one per row from 1 to 18, so each getter's position fixes
            // which heading row it sits beside: rows 1 to 3 PE, steel and combined pipe totals, 4
            // to 6 the matching pipe costs, 7 to 11 facility counts, 12 to 16 facility costs, 17
            // facilities cost and 18 the overall total.
            jxl.write.Number num1 = new jxl.write.Number(2, 1, layout.getCost().getTotalPipePE());
            jxl.write.Number num2 = new jxl.write.Number(2, 2, layout.getCost().getTotalPipeSteel());
            jxl.write.Number num3 = new jxl.write.Number(2, 3, layout.getCost().getTotalPipe());

            jxl.write.Number num4 = new jxl.write.Number(2, 4, layout.getCost().getCostPipePE());
            jxl.write.Number num5 = new jxl.write.Number(2, 5, layout.getCost().getCostPipeSteel());
            jxl.write.Number num6 = new jxl.write.Number(2, 6, layout.getCost().getCostPipe());

            jxl.write.Number num7 = new jxl.write.Number(2, 7, layout.getCost().getNumberValve());
            jxl.write.Number num8 = new jxl.write.Number(2, 8, layout.getCost().getNumberStation());
            jxl.write.Number num9 = new jxl.write.Number(2, 9, layout.getCost().getNumberPlant());
            jxl.write.Number num10 = new jxl.write.Number(2, 10, layout.getCost().getNumberActivePressurePoint());
            jxl.write.Number num11 = new jxl.write.Number(2, 11, layout.getCost().getNumberLiquefiedPoint());

            jxl.write.Number num12 = new jxl.write.Number(2, 12, layout.getCost().getCostValve());
            jxl.write.Number num13 = new jxl.write.Number(2, 13, layout.getCost().getCostStation());
            jxl.write.Number num14 = new jxl.write.Number(2, 14, layout.getCost().getCostPlant());
            jxl.write.Number num15 = new jxl.write.Number(2, 15, layout.getCost().getCostActivePressurePoint());
            jxl.write.Number num16 = new jxl.write.Number(2, 16, layout.getCost().getCostLiquefiedPoint());
            jxl.write.Number num17 = new jxl.write.Number(2, 17, layout.getCost().getCostFacilities());
            jxl.write.Number num18 = new jxl.write.Number(2, 18, layout.getCost().getCostTotal());
            // The cells are built first and added in one call; a WriteException here is printed
            // and not passed to writeExcel, which still writes the workbook.
            writeCell(totalCostSheet, num1, num2, num3, num4, num5, num6, num7, num8, num9, num10, num11, num12, num13, num14, num15, num16, num17, num18);
        } catch (WriteException e) {
            System.out.println(e);
        }
    }

    /**
     * Lists every pipe of every valve-centred group: row 0 holds titles, and each group i takes
     * the next block of rows starting at nodeNum + 1, where nodeNum counts the pipes of earlier
     * groups. The block's first row carries the group's name (column 1) and pipe count (column 2);
     * each pipe j gets a row with its running serial (column 0), start and end names (columns 3
     * and 4) and length (column 5). Example: groups with 3 and 2 pipes fill rows 1 to 3 and 4 to
     * 5, with the second group's name in row 4.
     */
    protected void writeWellValveLinkSectionSheet(WritableSheet wellValveLinkSectionSheet) {
        try {
            writeHead(Name.wellValveLinkSheetHead_PI, wellValveLinkSectionSheet);
            // Running count of pipes already written; pipe j of group i lands on row nodeNum + j +
            // 1, and its serial number equals that row.
            int nodeNum = 0;
            for (int i = 0; i < layout.getValve_CenterMode().size(); i++) {
                // getNodeNameValve() is indexed by the same i as getValve_CenterMode(), so it must
                // hold at least as many names as there are groups.
                Label l2 = new Label(1, nodeNum + 1, layout.getNodeNameValve()[i]);
                jxl.write.Number n1 = new jxl.write.Number(2, nodeNum + 1, (layout.getValve_CenterMode().get(i)).getPipeStartEnd().length);
                writeCell(wellValveLinkSectionSheet, l2, n1);
                for (int j = 0; j < (layout.getValve_CenterMode().get(i)).getPipeStartEnd().length; j++) {
                    jxl.write.Number n2 = new jxl.write.Number(0, nodeNum + j +1, nodeNum + j + 1);
                    // The start and end entries of getPipeStartEnd are indices into the group's
                    // coordinate list, turned into display names by wellValveName.
                    String start = wellValveName(layout.getValve_CenterMode().get(i).getAllCoordinate(),layout.getValve_CenterMode().get(i).getPipeStartEnd()[j][0]);
                    String end = wellValveName(layout.getValve_CenterMode().get(i).getAllCoordinate(),layout.getValve_CenterMode().get(i).getPipeStartEnd()[j][1]);
                    Label l3 = new Label(3, nodeNum + j + 1, start);
                    Label l4 ;
                    // When both ends resolve to the same name, the end column shows the group's
                    // own node name instead of repeating the start name.
                    if(start.equals(end)){
                        l4 = new Label(4,nodeNum + j +1, layout.getNodeNameValve()[i]);
                    }else
                        l4 = new Label(4,nodeNum + j +1,end);
                    jxl.write.Number n3 = new jxl.write.Number(5, nodeNum + j + 1, layout.getValve_CenterMode().get(i).getPipeLength()[j]);
                    writeCell(wellValveLinkSectionSheet, n2, l3, l4, n3);
                }
                // Advanced only after the inner loop so the next group's block starts directly
                // below this one.
                nodeNum = nodeNum + (layout.getValve_CenterMode().get(i)).getPipeStartEnd().length;
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Same row scheme as writeWellValveLinkSectionSheet, applied to station-centred groups, with
     * pipe ends named by valveStationName and the group's name taken from getNodeNameStation().
     */
    protected void writeValveStationLinkSectionSheet(WritableSheet valveStationLinkSectionSheet) {
        try {
            writeHead(Name.valveStationLinkSheetHead_PI, valveStationLinkSectionSheet);
            int nodeNum = 0;
            for (int i = 0; i < layout.getStation_CenterMode().size(); i++) {
                Label l2 = new Label(1, nodeNum + 1, layout.getNodeNameStation()[i]);
                jxl.write.Number n1 = new jxl.write.Number(2, nodeNum + 1, layout.getStation_CenterMode().get(i).getPipeStartEnd().length);
                writeCell(valveStationLinkSectionSheet, l2, n1);
                for (int j = 0; j < layout.getStation_CenterMode().get(i).getPipeStartEnd().length; j++) {
                    jxl.write.Number n2 = new jxl.write.Number(0, nodeNum + j + 1, nodeNum + j + 1);
                    String start = valveStationName(layout.getStation_CenterMode().get(i).getAllCoordinate(),layout.getStation_CenterMode().get(i).getPipeStartEnd()[j][0]);
                    String end = valveStationName(layout.getStation_CenterMode().get(i).getAllCoordinate(),layout.getStation_CenterMode().get(i).getPipeStartEnd()[j][1]);
                    Label l3 = new Label(3, nodeNum + j + 1, start);
                    Label l4 ;
                    if(start.equals(end)){
                        l4 = new Label(4,nodeNum + j +1, layout.getNodeNameStation()[i]);
                    }else
                        l4 = new Label(4,nodeNum + j +1,end);
                    jxl.write.Number n3 = new jxl.write.Number(5, nodeNum + j + 1, layout.getStation_CenterMode().get(i).getPipeLength()[j]);
                    writeCell(valveStationLinkSectionSheet, n2, l3, l4, n3);
                }
                nodeNum = nodeNum + layout.getStation_CenterMode().get(i).getPipeStartEnd().length;
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Same row scheme again for plant-centred groups, naming ends with stationPlantName and
     * falling back to getNodeNamePlant()[i] when both ends share a name.
     */
    protected void writeStationPlantLinkSectionSheet(WritableSheet stationPlantLinkSectionSheet) {
        try {
            writeHead(Name.stationPlantLinkSheetHead_PI, stationPlantLinkSectionSheet);
            int nodeNum = 0;
            for (int i = 0; i < layout.getPlant_CenterMode().size(); i++) {
                Label l2 = new Label(1, nodeNum + 1, layout.getNodeNamePlant()[i]);
                jxl.write.Number n1 = new jxl.write.Number(2, nodeNum + 1, layout.getPlant_CenterMode().get(i).getPipeStartEnd().length);
                writeCell(stationPlantLinkSectionSheet, l2, n1);
                for (int j = 0; j < layout.getPlant_CenterMode().get(i).getPipeStartEnd().length; j++) {
                    jxl.write.Number n2 = new jxl.write.Number(0, nodeNum + j + 1, nodeNum + j + 1);
                    String start = stationPlantName(layout.getPlant_CenterMode().get(i).getAllCoordinate(),layout.getPlant_CenterMode().get(i).getPipeStartEnd()[j][0]);
                    String end = stationPlantName(layout.getPlant_CenterMode().get(i).getAllCoordinate(),layout.getPlant_CenterMode().get(i).getPipeStartEnd()[j][1]);
                    Label l3 = new Label(3, nodeNum + j + 1, start);
                    Label l4 ;
                    if(start.equals(end)){
                        l4 = new Label(4,nodeNum + j +1, layout.getNodeNamePlant()[i]);
                    }else
                        l4 = new Label(4,nodeNum + j +1,end);
                    jxl.write.Number n3 = new jxl.write.Number(5, nodeNum + j + 1, layout.getPlant_CenterMode().get(i).getPipeLength()[j]);
                    writeCell(stationPlantLinkSectionSheet, n2, l3, l4, n3);
                }
                nodeNum = nodeNum + layout.getPlant_CenterMode().get(i).getPipeStartEnd().length;
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }
}
