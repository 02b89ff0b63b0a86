/*
 * Reads and writes spreadsheets with Apache POI. parseContent turns each data row of a named sheet
 * into an Object[] of cell values. On the old-group sheet, rows with a blank first cell are folded
 * into the previous row's last column as a ';'-joined StringBuilder. writeContent does the
 * reverse: it builds a new .xls sheet and spreads a ';'-joined last column down over extra rows.
 */
package synovex.algorithm.extension.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class ExcelUtil {

    public static List<Object[]> parseContent(String fileName, String sheetName) throws InvalidFormatException, IOException {
        Workbook workBook = null;

        File file = new File(fileName);
        try (InputStream is = new FileInputStream(file)) {
            workBook = WorkbookFactory.create(is);
        }

        // The named sheet must exist in the workbook.
        Sheet sheet = workBook.getSheet(sheetName);

        // getLastRowNum is zero-based, so the loop runs inclusively and starts at 1 to skip the
        // header row 0.
        int rows = sheet.getLastRowNum();			//最后一行行号（字段行+数据行）
        List<Object[]> contentList = new ArrayList<>();

        //解析字段信息
        StringBuilder strB = null;
        for (int rowIndex = 1; rowIndex <= rows; rowIndex++) {
            Row row = sheet.getRow(rowIndex);
            if (row == null) { //整行为空
                continue;
            }
            // getLastCellNum is one past the last cell index, so cells-1 addresses the final
            // column.
            int cells = row.getLastCellNum();
            //对于空格行的处理：首格为空的行是上一阀组的续行，其他表中跳过
            if (!(row.getCell(0)!=null && row.getCell(0).getCellType() != Cell.CELL_TYPE_BLANK)) {
                if (strB != null) {
                    strB.append(parseCell(row.getCell(cells-1)));
                    strB.append(";");
                }
                continue;
            }
            Object[] array = new Object[cells];
            for (int i = 0; i < cells; i++) {
                Cell cell = row.getCell(i);
                try {
                    array[i] = parseCell(cell);
                } catch (Exception e) {
                    System.out.printf("fileName=%s, rowIndex=%d, cols=%d", fileName, rowIndex, i);
                    e.printStackTrace();
                }
            }
            contentList.add(array);

            if(sheetName.equals("老井区井组")) {
            	// In this sheet the last column holds a StringBuilder, not a String. It contains
            	// the cell value plus ';' and grows as continuation rows arrive.
            	strB = new StringBuilder();
                strB.append(parseCell(row.getCell(cells-1)));
                strB.append(";");
                array[cells-1] = strB;
                // A new group row means the previous group is complete, so its trailing ';' is
                // dropped: "W1;" plus continuation "W2;" becomes "W1;W2". This assumes group rows
                // share the same column count.
                if(contentList.size() > 1) {
                	int s = contentList.size();
                	StringBuilder tem = (StringBuilder)contentList.get(s-2)[cells-1];
                	int l = tem.length();
                	tem.deleteCharAt(l-1);
                }
            }

        }
        // No later row trims the last group, so its trailing ';' is removed here.
        if(sheetName.equals("老井区井组") && !contentList.isEmpty()) {
        	int s = contentList.size();
        	int cells = contentList.get(s-1).length;
        	StringBuilder tem = (StringBuilder)contentList.get(s-1)[cells-1];
        	int l = tem.length();
        	tem.deleteCharAt(l-1);
        }
        // The input stream was already closed by try-with-resources after the workbook was
        // created; the workbook is closed once every cell has been read.
        workBook.close();
        return contentList;
    }

    protected static Object parseCell(Cell cell) {
        // Numeric cells give Double, text gives String, blank gives "", boolean gives Boolean, and
        // other types give null; this is why the well constructors cast to Double.
        int type = cell.getCellType();
        Object o = null;
        switch (type) {
            case Cell.CELL_TYPE_NUMERIC: {
                o = cell.getNumericCellValue();
                break;
            }
            case Cell.CELL_TYPE_STRING: {
                o = cell.getStringCellValue();
                break;
            }
            case Cell.CELL_TYPE_BLANK: {
                o = "";
                break;
            }
            case Cell.CELL_TYPE_BOOLEAN: {
                o = cell.getBooleanCellValue();
                break;
            }
            case Cell.CELL_TYPE_FORMULA: { //取公式的计算结果
                // Uses the cached result, so the formula is not re-evaluated; a non-numeric cached
                // result is read as a string.
                o = cell.getCachedFormulaResultType() == Cell.CELL_TYPE_NUMERIC ? (Object) cell.getNumericCellValue() : cell.getStringCellValue();
                break;
            }
            default: {
                break;
            }
        }
        return o;
    }
    
    /**
     * @param headArray 为空时不写表头
     */
    public static boolean writeContent(String fileName, String[] headArray, List<Object[]> contentList) throws IOException {
        HSSFWorkbook workBook = new HSSFWorkbook();

        HSSFSheet sheet = workBook.createSheet();
        workBook.setSheetName(0, "sheet1");

        int rowIndex = 0;
        // With a header, the body starts at row 1; a null or empty header array starts it at row
        // 0.
        if (headArray != null && headArray.length > 0) {
            parseHeader(sheet, headArray);
            rowIndex = 1;
        }
        parseBody(rowIndex, sheet, contentList);

        // The file is written in binary .xls form. The method returns true whenever no exception
        // is thrown.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(fileName));
        workBook.write(bos);
        bos.close();
        return true;
    }

    protected static void parseHeader(HSSFSheet sheet, String[] headArray) {
        int rowIndex = 0;
        HSSFRow row = sheet.createRow(rowIndex);
        
        for (int i = 0; i < headArray.length; i++) {
            row.createCell(i).setCellValue(new HSSFRichTextString(headArray[i]));
        }
    }

    protected static void parseBody(int rowIndex, HSSFSheet sheet, List<Object[]> contentList) {
        int rows = contentList.size() ;
        for (int i = 0; i < rows; i++) {
            HSSFRow row = sheet.createRow(rowIndex+i);
            Object[] item = contentList.get(i);
            // Every column except the last is written as text by string concatenation, so 12.5
            // becomes "12.5" and null becomes "null".
            for (int j = 0; j < item.length - 1; j++) {
                row.createCell(j).setCellValue(new HSSFRichTextString(item[j]+""));
            }
            // The last element must be a String. Its first ';' piece stays on the item's own row.
            String[] tem = ((String) item[item.length-1]).split(";");
            row.createCell(item.length-1).setCellValue(new HSSFRichTextString(tem[0]));
            for (int j = 1; j < tem.length; j++) {
            	// Each further piece goes one row lower in the last column only, and rowIndex
            	// grows so later items shift down. Starting at row 1, item A with "W1;W2;W3" takes
            	// rows 1 to 3, and the next item B lands at 3 + 1 = 4.
            	++rowIndex;                                  //将行号+1，再换下一行
                HSSFRow r = sheet.createRow(rowIndex+i);           //创建新行
                r.createCell(item.length-1).setCellValue(new HSSFRichTextString(tem[j]));   //将数据在新创建的一行中继续填入

			}
        }
    }
}
