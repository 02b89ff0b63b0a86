/*
 * 替身（stand-in）：算法平台宿主的示例，只做平台的那一部分：
 * 创建插件 synovex.Test，交给它输入、输出文件路径，再按算法编号调用 startCalc。
 * 用法：PlatformHost 算法编号(6-9) 输入文件 输出文件
 */
package cn.edu.cup.algjarexcel;

import synovex.Test;

public class PlatformHost {

    public static void main(String[] args) {
        AlgorithmPlugTools plugin = new Test();
        plugin.setExcelPath(args[1], args[2]);
        plugin.startCalc(Integer.parseInt(args[0]));
    }
}
