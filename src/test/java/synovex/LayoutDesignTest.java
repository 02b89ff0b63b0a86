/*
 * Runs module 8, the layout design, on example workbooks and counts rows of the result sheets. The
 * checks cover well assignment, the number of valve groups, stations and plants, obstacle routing,
 * the chosen process, and a remote region that is liquefied. Every run writes the same result file
 * in the temporary folder, and layout reopens it after each Solver run.
 */
package synovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LayoutDesignTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static double number(Sheet sheet, int column, int row) {
        // The cast is unchecked, so a text or blank cell fails with ClassCastException.
        return ((NumberCell) sheet.getCell(column, row)).getValue();
    }

    /** 隶属表中上级的个数 */
    private static int parents(Workbook book, String sheet) {
        // Counts the non-empty cells in column 1 and then drops one for the header, so a header
        // plus 4 names gives 4.
        int n = 0;
        for (jxl.Cell cell : book.getSheet(sheet).getColumn(1)) {
            n += cell.getContents().isEmpty() ? 0 : 1;
        }
        return n - 1;
    }

    private Workbook layout(File input) throws Exception {
        File out = new File(folder.getRoot(), "布局设计结果.xls");
        new Solver(8, input.getPath(), out.getPath());
        return Workbook.getWorkbook(out);
    }

    @Test
    public void plansTheExampleFieldAsAPlant() throws Exception {
        Workbook book = layout(new File("examples/布局设计输入表.xls"));

        Sheet wells = book.getSheet("井阀组隶属");
        Set<String> names = new HashSet<>();
        for (int r = 1; r < wells.getRows(); r++) {
            // A well listed twice makes add return false and fails the test.
            assertTrue(names.add(wells.getCell(3, r).getContents()));
        }
        assertEquals(30, names.size());
        // 30 口井、每座集气站至多 20 口：2 座集气站；每座约 15 口、每个阀组至多 8 口：各 2 个阀组
        assertEquals(4, parents(book, "井阀组隶属"));
        assertEquals(2, parents(book, "阀组集气站隶属"));
        assertEquals(1, parents(book, "集气站中央处理厂隶属"));

        Sheet routes = book.getSheet("路径");
        int longest = 0;
        // Only rows with a name in column 1 are read, and the largest value in their column 5 must
        // exceed 2.
        for (int r = 1; r < routes.getRows(); r++) {
            if (!routes.getCell(1, r).getContents().isEmpty()) {
                longest = Math.max(longest, (int) number(routes, 5, r));
            }
        }
        assertTrue("两座集气站之间的管道绕过障碍区", longest > 2);

        Sheet cost = book.getSheet("总费用");
        assertTrue(number(cost, 2, 1) > 0);
        // The expected value is 4 × 80 + 2 × 600 + 3000 = 4520, matching the 4 groups, 2 stations
        // and 1 plant counted above.
        assertEquals(4 * 80 + 2 * 600 + 3000, number(cost, 2, 10), 1e-9);
    }

    @Test
    public void followsTheGivenProcess() throws Exception {
        // Each row is {process value, expected valve groups, stations, plants}. For example,
        // process 2 expects 4 groups, 1 station and no plant.
        int[][] expected = {{1, 1, 0, 0}, {2, 4, 1, 0}, {3, 4, 2, 1}};
        for (int[] e : expected) {
            File input = new File(folder.getRoot(), "流程" + e[0] + ".xls");
            Workbook example = Workbook.getWorkbook(new File("examples/布局设计输入表.xls"));
            WritableWorkbook copy = Workbook.createWorkbook(input, example);
            // The process value goes into column 2, row 2, of the problem-description sheet.
            copy.getSheet("问题描述").addCell(new jxl.write.Number(2, 2, e[0]));
            copy.write();
            copy.close();

            Workbook book = layout(input);
            // getRows minus the header row gives the number of placed sites.
            assertEquals(e[1], book.getSheet("阀组位置").getRows() - 1);
            assertEquals(e[2], book.getSheet("集气站位置").getRows() - 1);
            assertEquals(e[3], book.getSheet("中央处理厂位置").getRows() - 1);
        }
    }

    @Test
    public void liquefiesTheRemoteRegion() throws Exception {
        Workbook book = layout(new File("examples/撬装液化/布局设计输入表.xls"));

        Sheet lng = book.getSheet("撬装液化点位置");
        Set<String> wells = new HashSet<>();
        for (int r = 1; r < lng.getRows(); r++) {
            // Collects the well names from column 5 of the liquefaction sheet, which must be
            // exactly J31 to J34.
            wells.add(lng.getCell(5, r).getContents());
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("J31", "J32", "J33", "J34")), wells);
        // The gathering-area well sheet must still list 30 wells.
        assertEquals(30, book.getSheet("集输区井位置").getRows() - 1);
        Sheet cost = book.getSheet("总费用");
        assertEquals(1, number(cost, 2, 5), 0);
        assertEquals(400, number(cost, 2, 9), 1e-9);
    }
}
