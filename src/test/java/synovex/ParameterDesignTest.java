/*
 * Runs module 9, the parameter design, on the example network and reads the node and link sheets
 * back. It checks that flows add up from wells to plant and that well pressures stay between V1's
 * pressure and 1.0. It also checks that each pipe gets a spec and a positive value, with at least
 * one steel size among them.
 */
package synovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jxl.FormulaCell;
import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ParameterDesignTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** 名称 -> {压力, 流量} */
    private static Map<String, double[]> nodes(Sheet sheet) {
        // Rows start at 1 to skip the header, and a repeated name keeps its last row.
        Map<String, double[]> map = new HashMap<>();
        for (int r = 1; r < sheet.getRows(); r++) {
            map.put(sheet.getCell(1, r).getContents(), new double[]{
                ((NumberCell) sheet.getCell(2, r)).getValue(), ((NumberCell) sheet.getCell(3, r)).getValue()});
        }
        return map;
    }

    @Test
    public void optimisesTheExampleNetwork() throws Exception {
        File out = folder.newFile("参数设计结果.xls");
        new Solver(9, "examples/参数设计输入表.xls", out.getPath());

        Workbook book = Workbook.getWorkbook(out);
        Map<String, double[]> wells = nodes(book.getSheet("井流动参数"));
        Map<String, double[]> valves = nodes(book.getSheet("阀组流动参数"));
        // The V1 and V2 flows add up to the station's 11500, which the plant receives unchanged.
        assertEquals(5500, valves.get("V1")[1], 1e-9);
        assertEquals(6000, valves.get("V2")[1], 1e-9);
        assertEquals(11500, nodes(book.getSheet("集气站流动参数")).get("S1")[1], 1e-9);
        assertEquals(11500, nodes(book.getSheet("中央处理厂流动参数")).get("P1")[1], 1e-9);
        for (double[] well : wells.values()) {
            // Every well is compared with V1's pressure alone and must stay at or below 1.0.
            assertTrue(well[0] > valves.get("V1")[0] && well[0] <= 1.0);
        }
        // 同一阀组下，流量大、管线长的井需要更高的井口压力
        assertTrue(wells.get("W1")[0] > wells.get("W2")[0]);
        assertTrue(wells.get("W3")[0] > wells.get("W4")[0]);

        boolean steel = false;
        for (String link : new String[]{"井阀组连接", "阀组集气站连接", "集气站中央处理厂连接"}) {
            Sheet sheet = book.getSheet(link);
            assertTrue(sheet.getRows() > 1);
            for (int r = 1; r < sheet.getRows(); r++) {
                assertFalse(sheet.getCell(6, r).getContents().isEmpty());
                assertTrue(((NumberCell) sheet.getCell(7, r)).getValue() > 0);
                // A spec that starts with Φ counts as steel.
                steel |= sheet.getCell(6, r).getContents().startsWith("Φ");
            }
        }
        assertTrue(steel);
        assertNotNull(book.getSheet("管道费用").getCell(4, 1));
        // Cell (2, 9) is Excel C10, and it must hold the formula C7+C9.
        assertEquals("C7+C9", ((FormulaCell) book.getSheet("总费用").getCell(2, 9)).getFormula());
    }
}
