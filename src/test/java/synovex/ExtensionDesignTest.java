/*
 * Runs the system-extension module on the example workbook and reads the first result sheet back
 * into valve groups, to check where the seven new wells land. The tests cover the default
 * placement and the two console processors writing next to their input. They also cover tightened
 * well-count, radius and gas limits, a lone new well that cannot fit its nearest group, and inputs
 * with blank or unnamed rows. Inputs and results all live under a temporary folder, and the
 * example is only ever edited through jxl copies.
 */
package synovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import synovex.algorithm.extension.control.DataProcess;
import synovex.algorithm.extension.control.DataProcessSuper;
import synovex.algorithm.extension.model.InputArgs;

public class ExtensionDesignTest {

    /**
     * This is a relative path, so the tests must run from the directory that holds the examples
     * folder.
     */
    private static final File EXAMPLE = new File("examples/系统扩建设计输入表.xls");

    /** 示例中新井的坐标 */
    private static final Map<String, double[]> NEW_WELLS = new HashMap<>();

    static {
        // These must match the example's new-well sheet. N1 to N3 lie near the old groups, while
        // N4 to N7 form a 600 by 600 square centered on (9300, 8300).
        NEW_WELLS.put("N1", new double[]{1500, 700});
        NEW_WELLS.put("N2", new double[]{600, 1500});
        NEW_WELLS.put("N3", new double[]{1100, 400});
        NEW_WELLS.put("N4", new double[]{9000, 8000});
        NEW_WELLS.put("N5", new double[]{9600, 8000});
        NEW_WELLS.put("N6", new double[]{9000, 8600});
        NEW_WELLS.put("N7", new double[]{9600, 8600});
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** 结果中的一个阀组：编号、X、Y、集气量、井数与所连气井 */
    private static class Group {
        String code;
        double x, y, num;
        int wellNum;
        List<String> wells = new ArrayList<>();
    }

    /**
     * Rows start at 1 to skip the header. A row with a non-empty column 0 opens a new group from
     * columns 0, 1, 2, 3 and 5. Every row, including that one, then adds the well in column 6 to
     * the current group. This assumes the first data row carries a group code, since later rows
     * append to the group opened above them.
     */
    private static Map<String, Group> groups(File result) throws Exception {
        Sheet sheet = Workbook.getWorkbook(result).getSheet(0);
        Map<String, Group> groups = new HashMap<>();
        Group group = null;
        for (int r = 1; r < sheet.getRows(); r++) {
            if (!sheet.getCell(0, r).getContents().isEmpty()) {
                group = new Group();
                group.code = sheet.getCell(0, r).getContents();
                group.x = Double.parseDouble(sheet.getCell(1, r).getContents());
                group.y = Double.parseDouble(sheet.getCell(2, r).getContents());
                group.num = Double.parseDouble(sheet.getCell(3, r).getContents());
                group.wellNum = Integer.parseInt(sheet.getCell(5, r).getContents());
                // Groups are keyed by code, so a repeated code replaces the earlier map entry
                // while following rows append to the newest group.
                groups.put(group.code, group);
            }
            group.wells.add(sheet.getCell(6, r).getContents());
        }
        return groups;
    }

    @Test
    public void joinsNearWellsAndGroupsFarOnes() throws Exception {
        File out = new File(folder.getRoot(), "系统扩建设计结果.xls");
        // Solver with id 6 reads the extension example and writes the result workbook at out
        // before returning.
        new Solver(6, EXAMPLE.getPath(), out.getPath());

        Map<String, Group> groups = groups(out);
        // The three groups are the two existing groups plus one newly created group.
        assertEquals(3, groups.size());
        Group near = groups.get("G1");
        // Order matters here: the old wells O1 to O4 come first, followed by N1, N2 and N3.
        assertEquals(Arrays.asList("O1", "O2", "O3", "O4", "N1", "N2", "N3"), near.wells);
        assertEquals(7, near.wellNum);
        // The expected gas is G1's existing 14000 plus 3000, 2500 and 2000 for the joined wells,
        // i.e. 21500.
        assertEquals(14000 + 3000 + 2500 + 2000, near.num, 1e-9);
        assertEquals(8, groups.get("G2").wells.size());
        Group far = groups.get("2NewGroup00000");
        assertEquals(Arrays.asList("N4", "N5", "N6", "N7"), far.wells);
        assertEquals(4, far.wellNum);
        assertEquals(12000, far.num, 1e-9);
        // The new group sits at the center of the N4 to N7 square.
        assertEquals(9300, far.x, 1e-6);
        assertEquals(8300, far.y, 1e-6);
    }

    @Test
    public void consoleStartsWriteIntoTheFolderOfTheInput() throws Exception {
        // Runs once with DataProcess and once with DataProcessSuper, each in a fresh folder, so
        // the first pass's result cannot be counted in the second.
        for (int i = 0; i < 2; i++) {
            File input = new File(folder.newFolder(), "Input-Extension.xls");
            java.nio.file.Files.copy(EXAMPLE.toPath(), input.toPath());
            // Backslashes are turned into forward slashes before the path is handed to InputArgs.
            String path = input.getPath().replace('\\', '/');
            // 与窗口、两个控制台入口一样用13个参数构造：结果写到老阀组文件所在的文件夹
            InputArgs args = new InputArgs(path, path, path, 3, 40000, 0, 0, 0, 1500, 0.1, 1.3, 2, false);
            (i == 0 ? new DataProcess(args) : new DataProcessSuper(args)).process();

            // The result name is digits plus .xls, so the filter skips the copied input, and
            // exactly one such file must appear.
            File[] results = input.getParentFile().listFiles((dir, name) -> name.matches("\\d+\\.xls"));
            assertEquals(1, results.length);
            int placed = 0;
            for (Group group : groups(results[0]).values()) {
                for (String well : group.wells) {
                    // Counts appearances of the seven new wells across all groups, and every one
                    // must be placed.
                    placed += NEW_WELLS.containsKey(well) ? 1 : 0;
                }
            }
            assertEquals(NEW_WELLS.size(), placed);
        }
    }

    @Test
    public void keepsGroupLimitsOnWellsGasAndRadius() throws Exception {
        // 布局约束 C2 井数上限、C3 半径、C4 集气量上限，依次收紧其中一项
        double[][] limits = {{5, 1500, 40000}, {8, 1500, 20000}, {8, 500, 40000}};
        for (double[] limit : limits) {
            // The file name carries the three limits, so every case writes a separate input.
            File input = new File(folder.getRoot(), "限制" + limit[0] + "-" + limit[1] + "-" + limit[2] + ".xls");
            WritableWorkbook copy = Workbook.createWorkbook(input, Workbook.getWorkbook(EXAMPLE));
            for (int i = 0; i < 3; i++) {
                // Writes limit[i] into column 2, rows 1 to 3, of the layout-constraint sheet, in
                // the order count, radius, gas.
                copy.getSheet("布局约束").addCell(new jxl.write.Number(2, i + 1, limit[i]));
            }
            copy.write();
            copy.close();
            // One result file is reused, and it is read right after each run.
            File out = new File(folder.getRoot(), "结果.xls");
            new Solver(6, input.getPath(), out.getPath());

            int placed = 0;
            for (Group group : groups(out).values()) {
                boolean extended = false;
                for (String well : group.wells) {
                    double[] xy = NEW_WELLS.get(well);
                    if (xy != null) {
                        extended = true;
                        placed++;
                        // Each new well must lie within the radius of the center of the group it
                        // joined.
                        assertTrue(Math.hypot(xy[0] - group.x, xy[1] - group.y) <= limit[1]);
                    }
                }
                // The count and gas limits are checked only on groups that received a new well, so
                // groups untouched by the extension are not held to them.
                if (extended) {
                    assertTrue(group.wellNum <= limit[0]);
                    assertTrue(group.num <= limit[2]);
                }
            }
            assertEquals(NEW_WELLS.size(), placed);
        }
    }

    /** 示例的副本，由 edit 修改后写出 */
    private File copy(String name, java.util.function.Consumer<WritableWorkbook> edit) throws Exception {
        File input = new File(folder.getRoot(), name);
        // createWorkbook copies the example into a new writable file, and the edits reach disk
        // only on write and close.
        WritableWorkbook copy = Workbook.createWorkbook(input, Workbook.getWorkbook(EXAMPLE));
        edit.accept(copy);
        copy.write();
        copy.close();
        return input;
    }

    @Test
    public void movesTheOnlyNewWellOfAFullGroupToAnother() throws Exception {
        // G1 已有 14000，上限 16000：N1 离 G1 最近，单独接入也超限，须改接 N3 所在的新阀组
        File input = copy("单井超限.xls", book -> {
            try {
                // Row 3 of column 2 is the gas limit, and it is set to 16000.
                book.getSheet("布局约束").addCell(new jxl.write.Number(2, 3, 16000));
                jxl.write.WritableSheet wells = book.getSheet("新井数据");
                // Rows 1 to 3 of the new-well sheet get new coordinates in columns 1 and 2, and
                // row 2 also gets 2 in column 4.
                wells.addCell(new jxl.write.Number(1, 1, 1000));
                wells.addCell(new jxl.write.Number(2, 1, 1200));
                wells.addCell(new jxl.write.Number(1, 2, 9300));
                wells.addCell(new jxl.write.Number(2, 2, 8300));
                wells.addCell(new jxl.write.Number(4, 2, 2));
                wells.addCell(new jxl.write.Number(1, 3, 1000));
                wells.addCell(new jxl.write.Number(2, 3, 2600));
            } catch (Exception e) {
                // The exception is wrapped because a Consumer cannot throw jxl's checked
                // exceptions.
                throw new IllegalStateException(e);
            }
        });
        File out = new File(folder.getRoot(), "结果.xls");
        new Solver(6, input.getPath(), out.getPath());

        Map<String, Group> groups = groups(out);
        // G1 keeps only its old wells, because any new well would push it past 16000.
        assertEquals(Arrays.asList("O1", "O2", "O3", "O4"), groups.get("G1").wells);
        Group joined = groups.get("1NewGroup00000");
        // The two wells are compared as sets, since the test fixes no order inside the new group.
        assertEquals(new java.util.HashSet<>(Arrays.asList("N1", "N3")), new java.util.HashSet<>(joined.wells));
        assertTrue(joined.num <= 16000);
    }

    @Test
    public void skipsEmptyRowsAndRowsWithoutAName() throws Exception {
        File input = copy("空行.xls", book -> {
            try {
                // Inserts an empty row at index 4 of the new-well sheet, and a text cell in column
                // 5 of row 13 of the old-well sheet, giving a row with text but no name.
                book.getSheet("新井数据").insertRow(4);
                book.getSheet("老井数据").addCell(new jxl.write.Label(5, 13, "备注"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        File out = new File(folder.getRoot(), "结果.xls");
        new Solver(6, input.getPath(), out.getPath());

        int placed = 0;
        for (Group group : groups(out).values()) {
            for (String well : group.wells) {
                placed += NEW_WELLS.containsKey(well) ? 1 : 0;
            }
        }
        // All seven new wells must still be placed, so neither row may stop reading or add a stray
        // well.
        assertEquals(NEW_WELLS.size(), placed);
    }
}
