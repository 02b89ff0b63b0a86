/*
 * Reads an input workbook into an InputOutputData built by ReaderFactory and writes that data out
 * through WriterFactory; readExcel has to succeed before writeExcel or getInputOutputData has data
 * to work with.
 */
package synovex.IO;

import synovex.algorithm.parameter.data.ReaderFactory;
import synovex.algorithm.parameter.diameteropt.InputOutputData;
import synovex.algorithm.parameter.output.WriterFactory;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class JXLParameter extends JXL {
    /**
     * Null until readExcel succeeds; a failed read is only logged and leaves the previous value in
     * place.
     */
    private InputOutputData inputOutputData;

    public JXLParameter() {
        
    }
    
    public void readExcel(String filename) {
        try {
            Workbook book = Workbook.getWorkbook(new File(filename));
            ReaderFactory readerFactory=new ReaderFactory(book);
            inputOutputData=new InputOutputData(readerFactory);
        } catch (BiffException ex) {
            Logger.getLogger(JXLParameter.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(JXLParameter.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Creates the workbook at filename whether or not a file is already there; an IOException is
     * logged here, while WriteException is declared and left to the caller. type is passed to
     * WriterFactory.write unchanged.
     */
    public void writeExcel(String filename,boolean type) throws WriteException {
        try {
            WritableWorkbook book = Workbook.createWorkbook(new File(filename));
            WriterFactory writerFactory = new WriterFactory(book);
            writerFactory.write(inputOutputData,type);
        } catch (IOException ex) {
            Logger.getLogger(JXLParameter.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public InputOutputData getInputOutputData() {
        return inputOutputData;
    }

}
