/*
 * Gives a drawable graph node its integer position, name, type and region number.
 */
package synovex.graph;

public interface Displayable {
    /** 图节点的x坐标 */
    public int getX();

    /** 图节点的y坐标 */
    public int getY();

    /** 节点名称 */
    public String getName();

    public int getType();

    /** 图节点的区域号 */
    public int getRegionNum();
}
