/*
 * Runs module 7 on the integrated example and checks that one output workbook carries both the
 * layout sheets and the pipe sizing and cost sheets. It reads back the flow totals, the per-group
 * segment counts of the three link sheets, and the total-cost formula through jxl.
 */
package synovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import jxl.FormulaCell;
import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IntegratedDesignTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void laysOutThenSizesThePipes() throws Exception {
        File out = new File(folder.getRoot(), "整体设计结果.xls");
        new Solver(7, "examples/整体设计输入表.xls", out.getPath());

        Workbook book = Workbook.getWorkbook(out);
        for (String layoutSheet : new String[]{"井阀组隶属", "阀组集气站隶属", "集气站中央处理厂隶属", "路径", "阀组位置", "集输区井位置"}) {
            assertTrue(layoutSheet, book.getSheet(layoutSheet).getRows() > 1);
        }
        assertEquals("未识别撬装液化区时不写撬装液化点", 0, book.getSheet("撬装液化点位置").getRows());

        Sheet wells = book.getSheet("井流动参数");
        double total = 0;
        for (int r = 1; r < wells.getRows(); r++) {
            total += ((NumberCell) wells.getCell(3, r)).getValue();
        }
        // The example has 30 wells, and the plant's flow in column 3 must equal their summed flow.
        assertEquals(30, wells.getRows() - 1);
        assertEquals(total, ((NumberCell) book.getSheet("中央处理厂流动参数").getCell(3, 1)).getValue(), 1e-6);

        for (String link : new String[]{"井阀组连接", "阀组集气站连接", "集气站中央处理厂连接"}) {
            Sheet sheet = book.getSheet(link);
            int groupStart = 1;
            // The loop runs one row past the end so the last group is closed. A non-empty column 1
            // starts a group, and that group's column 2 must equal its row count up to the next
            // start. For example, starts at rows 1 and 4 mean the first group claims 3 segments.
            for (int r = 1; r <= sheet.getRows(); r++) {
                if (r == sheet.getRows() || !sheet.getCell(1, r).getContents().isEmpty()) {
                    if (r > 1) {
                        // 每组的管段数与其行数一致
                        assertEquals(link, (int) ((NumberCell) sheet.getCell(2, groupStart)).getValue(), r - groupStart);
                    }
                    groupStart = r;
                }
                // The extra pass at r == getRows() has no row to read. Every real row needs a
                // non-empty column 6 and a positive column 7.
                if (r < sheet.getRows()) {
                    assertFalse(sheet.getCell(6, r).getContents().isEmpty());
                    assertTrue(((NumberCell) sheet.getCell(7, r)).getValue() > 0);
                }
            }
        }
        assertTrue(book.getSheet("管道费用").getRows() > 1);
        Sheet cost = book.getSheet("总费用");
        assertEquals("系统总费用（万元）", cost.getCell(1, 18).getContents());
        // Cell (2, 18) is Excel C19, and it must hold the formula C7+C18 rather than a fixed
        // value.
        assertEquals("C7+C18", ((FormulaCell) cost.getCell(2, 18)).getFormula());
        assertNotNull(((FormulaCell) cost.getCell(2, 6)).getFormula());
    }
}
