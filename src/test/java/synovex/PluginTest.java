/*
 * Calls the platform host's main with an algorithm id and two file paths and inspects what it
 * prints. One test checks a successful layout run, and the other a run whose input is missing.
 */
package synovex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import jxl.Workbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cn.edu.cup.algjarexcel.PlatformHost;

public class PluginTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** 宿主按算法编号运行插件，返回插件报告的内容 */
    private static String host(String algID, String input, File out) throws Exception {
        // Console output goes to a UTF-8 buffer so the printed status text can be searched. The
        // finally block restores the original stream even if main throws.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            PlatformHost.main(new String[]{algID, input, out.getPath()});
        } finally {
            System.setOut(console);
        }
        return printed.toString("UTF-8");
    }

    @Test
    public void platformRunsTheLayoutModule() throws Exception {
        File out = new File(folder.getRoot(), "布局设计结果.xls");
        // Id 8 must report success and leave a cost sheet with data rows.
        assertTrue(host("8", "examples/布局设计输入表.xls", out).contains("运行结束：成功运行"));
        assertTrue(Workbook.getWorkbook(out).getSheet("总费用").getRows() > 1);
    }

    @Test
    public void reportsAnErrorAndNoSuccessWhenTheInputIsMissing() throws Exception {
        String printed = host("6", new File(folder.getRoot(), "没有此文件.xls").getPath(), new File(folder.getRoot(), "结果.xls"));
        assertTrue(printed.contains("运行出错"));
        // A missing input must produce the error text and no completion line at all.
        assertFalse(printed.contains("运行结束"));
    }
}
