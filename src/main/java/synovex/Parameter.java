/*
 * Optimises pipeline parameters in two ways. One is standalone from a parameter workbook. The
 * other is for the integrated design, where it assembles InputOutputData from the original input
 * workbook, the layout result workbook and settings held by a solved Layout, and then runs
 * DiameterOptimizer on it. The optimiser runs inside the constructor, so a built Parameter already
 * holds optimised data for the caller to write.
 */
package synovex;

import synovex.IO.JXLParameter;
import synovex.algorithm.parameter.cost.PipeCostData;
import synovex.algorithm.parameter.data.NodesReader;
import synovex.algorithm.parameter.data.ProblemDiscription;
import synovex.algorithm.parameter.data.ReaderFactory;
import synovex.algorithm.parameter.diameteropt.DiameterOptimizer;
import synovex.algorithm.parameter.diameteropt.InputOutputData;

import java.io.File;
import java.io.IOException;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class Parameter {

    /**
     * 参数设计输入输出对象
     */
    InputOutputData inputOutputData;
    
    /**
     * 布局实例对象，用于整体设计中
     */
    Layout layout;

    /**
     * Standalone path: JXLParameter both reads the data and writes the result. The type flag
     * selects the output layout, and the inputOutputData and layout fields stay null here.
     */
    Parameter(String fileInput, String fileOutput, boolean type) throws Exception{
        //读取参数设计输入文件
        JXLParameter jxl = new JXLParameter();
        jxl.readExcel(fileInput);
        InputOutputData data = jxl.getInputOutputData();
        DiameterOptimizer optim = new DiameterOptimizer(data, 100, 1.0e-6);
        //参数设计
        optim.optim();
        //结果写入文件
        //第二个参数：是否直接输出用于整体设计的结果，以供查看
        jxl.writeExcel(fileOutput,type);
    }
    
    /**
     * 构造参数，参照BuildInputOutputData写入读取参数输入输出表的程序
     * 
     * @param layout
     * @param fileInput
     * @param fileOutput 
     */
    public Parameter(Layout layout, String fileInput, String fileOutput) throws IOException, BiffException, Exception {

        this.layout = layout;

        inputOutputData = new InputOutputData();

        //实例化Excel文件工作表
        Workbook book1 = Workbook.getWorkbook(new File(fileInput));
        Workbook book2 = Workbook.getWorkbook(new File(fileOutput));

        //实例化读取器工厂
        ReaderFactory reader1 = new ReaderFactory(book1);
        ReaderFactory reader2 = new ReaderFactory(book2);    //用book2

        //实例化结点读取器
        NodesReader nodesReader = new NodesReader();        //用book2
        //读入结点关系
        inputOutputData.setWellsToValve(reader2.readWellsToValve());
        inputOutputData.setValvesToStation(reader2.readValvesToStation());
        inputOutputData.setStationsToPlant(reader2.readStationsToPlant());
        //读入出结点关系
        inputOutputData.setWellValveLink(reader2.readWellValveLink());
        inputOutputData.setValveStationLink(reader2.readValveStationLink());
        inputOutputData.setStationPlantLink(reader2.readStationPlantLink());
        //读入管道信息
        inputOutputData.setPipeData(reader1.readPipeData());
        //读入设计限制
        inputOutputData.setConstraints(reader1.readOptimConstraints());
        //读入结点信息
        Sheet sheet = book2.getSheet("集输区井位置");
        inputOutputData.setWell(nodesReader.readNode(sheet));
        sheet = book2.getSheet("阀组位置");
        inputOutputData.setValve(nodesReader.readNode(sheet));
        sheet = book2.getSheet("集气站位置");
        inputOutputData.setStation(nodesReader.readNode(sheet));
        sheet = book2.getSheet("中央处理厂位置");
        inputOutputData.setPlant(nodesReader.readNode(sheet));
        // Both workbooks are closed only after the last sheet read, because nodesReader reads from
        // sheets of book2.
        book1.close();
        book2.close();

        //读入问题背景信息：集输流程、加压点判断
        int s = layout.getJxlIntegrated().getProcess();
        inputOutputData.setProblem(new ProblemDiscription());
        inputOutputData.getProblem().setSystemProcess(s);
        // Boost-point judging is enabled only when the flag equals exactly 1.
        inputOutputData.getProblem().setJudgeBoost(layout.getJxlIntegrated().getIsActivePressureJudge() == 1);

        inputOutputData.setCost(layout.getJxlIntegrated().getPriceActivePressurePoint());

        //读入成本计算相关参数
        inputOutputData.setPipeCost(new PipeCostData());

        // The optimiser is called with the same arguments as the standalone path. Nothing is
        // written here; Integrated writes this Parameter afterwards.
        DiameterOptimizer optim = new DiameterOptimizer(inputOutputData, 100, 1.0e-6);
        //参数设计
        optim.optim();

    }

    /**
     * @return the inputOutputData
     */
    public InputOutputData getInputOutputData() {
        return inputOutputData;
    }

    /**
     * @return the layout
     */
    public Layout getLayout() {
        return layout;
    }

}
