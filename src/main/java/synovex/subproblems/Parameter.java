package synovex.subproblems;

/**
 * 管段的基本情况
 *
 */
public class Parameter {
    /**
     * These are parallel arrays: index i in each one describes the same pipe segment.
     */
    public int[][] pipeStartEnd;//每条管段所连接的起止点编号
    public double[] length;//每条管段的长度
    public String[] specification;//每条管段的类型（包括PE管-壁厚、钢管-管径-壁厚）
    public String[] material;//每条管段的材料
    public double[] diameter;//每条管段的管径
    public double[] thickness;//每条管段的壁厚
    public double[] price;//每条管段的单价
    public int[] activePressurePointIndex;//钢管中调压点的位置：集合点编号
}
