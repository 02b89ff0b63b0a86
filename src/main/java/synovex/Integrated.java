/*
 * Runs the integrated design by solving a layout and then a parameter optimisation over one
 * JXLIntegrated reader, writing to the same output file after each stage.
 */
package synovex;

import synovex.IO.JXLIntegrated;

import java.io.FileNotFoundException;
import java.io.IOException;

import jxl.read.biff.BiffException;

public class Integrated {

    public Integrated(String fileInput, String fileOutput, boolean type) throws FileNotFoundException, IOException, InterruptedException, BiffException, Exception {

        //读取布局设计的输入文件
        //整体设计程序的输入表是一个扩展的布局设计
        JXLIntegrated jxl = new JXLIntegrated();
        jxl.readExcel(fileInput);
        Layout layout = new Layout(jxl);
        
        //当前结果写入文件会更新文件
        jxl.writeExcel(fileOutput, layout);
        
        // This has to follow the layout write, because Parameter reads node relations and node
        // positions back from fileOutput.
        Parameter parameter = new Parameter(layout, fileInput, fileOutput);
        
        //参数优化结果写入文件
        jxl.writeExcel(fileOutput, parameter, type);
        
        System.out.println(Integrated.class.getName() + "整体设计结束！");
    }

}
