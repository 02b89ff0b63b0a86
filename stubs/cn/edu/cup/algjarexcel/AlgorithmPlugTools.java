/*
 * 替身（stand-in）：代替加载插件的算法平台 cn.edu.cup.algjarexcel，任何仓库都不提供该平台。
 * 只含插件 synovex.Test 调用的成员，另加宿主把输入、输出文件路径交给插件的一种方式。
 */
package cn.edu.cup.algjarexcel;

public abstract class AlgorithmPlugTools {

    private String excelInputPath;

    private String excelOutputPath;

    /**
     * 按算法编号运行插件
     *
     * @param algID 算法编号
     * @return 运行结果
     */
    public abstract String startCalc(int algID);

    /**
     * 宿主交给插件输入、输出Excel文件路径
     *
     * @param excelInputPath 输入文件路径
     * @param excelOutputPath 输出文件路径
     */
    public void setExcelPath(String excelInputPath, String excelOutputPath) {
        this.excelInputPath = excelInputPath;
        this.excelOutputPath = excelOutputPath;
    }

    public String getExcelInputPath() {
        return excelInputPath;
    }

    public String getExcelOutputPath() {
        return excelOutputPath;
    }

    /**
     * 报告运行出错结束
     */
    public void endsWithError(String message) {
        System.out.println("运行出错：" + message);
    }

    /**
     * 报告运行成功结束
     */
    public void endsWithSuccess(String message) {
        System.out.println("运行结束：" + message);
    }
}
