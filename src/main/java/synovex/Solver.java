/*
 * Dispatches a solver code to the matching design module. Codes 6 to 9 select extension,
 * integrated, layout or parameter design. All work runs inside the constructor, so creating a
 * Solver performs the whole calculation and writes the output file.
 */
package synovex;

import java.io.FileNotFoundException;
import java.io.IOException;

import jxl.read.biff.BiffException;

/**
 * 系统求解器
 *
 */
public class Solver {

    /**
     * 求解模块类型
     */
    private int moduleType;

    /**
     * 输入文件路径
     */
    private String fileInput;

    /**
     * 输出文件路径
     */
    private String fileOutput;

    /**
     * 系统求解器构造函数，需要传递调用模块与输入输出文件路径
     *
     * @param moduleType
     * @param fileInput
     * @param fileOutput
     * @throws FileNotFoundException
     * @throws IOException
     * @throws InterruptedException
     */
    public Solver(int moduleType, String fileInput, String fileOutput) throws FileNotFoundException, IOException, InterruptedException, BiffException, Exception {
        this.moduleType = moduleType;
        this.fileInput = fileInput;
        this.fileOutput = fileOutput;
        // run() is called from the constructor, so the module's exceptions propagate out of new
        // Solver(...).
        run();
    }

    /**
     * 根据不同的类型运行不同的算法
     *
     *
     * @throws FileNotFoundException
     * @throws IOException
     * @throws InterruptedException
     */
    private void run() throws FileNotFoundException, IOException, InterruptedException, BiffException, Exception {

        //是否输出整体设计结果
        boolean type = false;
        /**
         * 用type区分参数设计与参数设计中的整体设计模块，进而设置参数设计输入输出文件中的参数设计表的读取起始行、列
         */
        if (moduleType == 9) {
            type = true;
        }

        /**
         * 调用相应的软件模块
         */
        switch (moduleType) {
            case 6:
                //扩建设计
                new Extension(fileInput, fileOutput);
                break;
            case 7:
                //整体设计
                new Integrated(fileInput, fileOutput, type);
                break;
            case 8:
                //布置设计
                new Layout(fileInput, fileOutput);
                break;
            case 9:
                //参数求解
                new Parameter(fileInput, fileOutput, type);
                break;
            default:
                System.out.println("执行默认工程！");
                break;
        }

    }

    /**
     * @return the fileinput
     */
    public String getFileinput() {
        return fileInput;
    }

    /**
     * @return the fileoutput
     */
    public String getFileoutput() {
        return fileOutput;
    }

    /**
     * @return the module
     */
    public int getModuleType() {
        return moduleType;
    }

}
