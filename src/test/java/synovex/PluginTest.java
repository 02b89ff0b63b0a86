package synovex;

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

    @Test
    public void platformRunsTheLayoutModule() throws Exception {
        File out = new File(folder.getRoot(), "布局设计结果.xls");
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            PlatformHost.main(new String[]{"8", "examples/布局设计输入表.xls", out.getPath()});
        } finally {
            System.setOut(console);
        }
        assertTrue(printed.toString("UTF-8").contains("运行结束：成功运行"));
        assertTrue(Workbook.getWorkbook(out).getSheet("总费用").getRows() > 1);
    }
}
