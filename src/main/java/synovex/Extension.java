/*
 * Runs the extension design by reading the input workbook through JXLExtension, running
 * DataProcess over both file paths, and then writing the output workbook.
 */
package synovex;

import synovex.IO.JXLExtension;
import synovex.algorithm.extension.control.DataProcess;

import java.io.IOException;

import jxl.read.biff.BiffException;

public class Extension {
    
    Extension(String fileInput, String fileOutput)throws IOException, BiffException{
        JXLExtension jxl = new JXLExtension();
        jxl.readExcel(fileInput);
        DataProcess dataProcess = new DataProcess();
        dataProcess.run(fileInput, fileOutput);
        jxl.writeExcel(fileOutput);
    }
}
