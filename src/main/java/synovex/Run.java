/*
 * Command-line entry point. It maps a module number to fixed input and output workbook names and a
 * solver code, then runs Solver.
 */
package synovex;

import java.io.IOException;

import jxl.read.biff.BiffException;

public class Run {

    public static void main(String[] args) throws InterruptedException, BiffException, IOException, Exception {

        // 求解模块类型
        int moduleType = args.length > 0 ? Integer.parseInt(args[0]) : 3;

        // 求解器中对应的模块编号
        int solverType = 0;
        
        /**
         * 输入输出文件路径
         */
        String fileInput = "";
        String fileOutput = "";

        // The file names carry no directory, so they are resolved against the working directory.
        // Modules 1 to 4 map to solver codes 8, 9, 7 and 6.
        switch (moduleType) {
            case 1://布局设计
                fileInput += "布局设计输入表.xls";
                fileOutput += "布局设计结果.xls";
                solverType = 8;
                break;
            case 2://参数设计
                fileInput += "参数设计输入表.xls";
                fileOutput += "参数设计结果.xls";
                solverType = 9;
                break;
            case 3://整体设计
                fileInput += "整体设计输入表.xls";
                fileOutput += "整体设计结果.xls";
                solverType = 7;
                break;
            case 4://系统扩建设计
                fileInput += "系统扩建设计输入表.xls";
                fileOutput += "系统扩建设计结果.xls";
                solverType = 6;
                break;
            default:
                // Any other module number ends the program with status 0 before a Solver is
                // created.
                System.exit(0);
        }

        //创建求解器对象并运行
        new Solver(solverType, fileInput, fileOutput);

        System.out.println("结束！");
    }

}
