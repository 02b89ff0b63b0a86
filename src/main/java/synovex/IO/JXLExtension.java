/*
 * Declares readExcel and writeExcel, each taking a file path and sharing no state.
 */
package synovex.IO;

public class JXLExtension {
    public void readExcel(String excelPath){

    }

    public void writeExcel(String path){

    }
}
