/*
 * Shows a graph of positioned nodes in a Swing window. Each constructor builds an UnweightedGraph
 * from the node array and the edge pairs, wraps it in a GraphView and shows the frame at once. The
 * nested Node class supplies the position, name, region number and type that a drawable node
 * needs.
 */
package synovex.graph;

import javax.swing.JFrame;

public class DisplayWindow extends JFrame {
    /**创建地图绘制
     * @param vertice 经纬度节点
     * @param edges 节点间的连接
     */
    public DisplayWindow(Node[] vertice, int[][] edges) {
        // The graph is built before the frame is set up, so a failure in graph construction stops
        // the window from ever being shown.
        Graph<Node> graph = new UnweightedGraph<>(edges, vertice);
        setTitle("煤层气地面集输管网");
        add(new GraphView(graph));

        setSize(1500, 900);
        // Closing the window ends the whole program, not just this frame.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setVisible(true);
    }


    /**创建地图绘制
     * @param frameName 标题
     * @param vertice 经纬度节点
     * @param edges 节点间的连接
     */
    public DisplayWindow(Node[] vertice, int[][] edges, String frameName) {
        // This is the same setup as the two-argument constructor; only the title comes from the
        // caller.
        Graph<Node> graph = new UnweightedGraph<>(edges, vertice);
        setTitle(frameName);
        add(new GraphView(graph));

        setSize(1500, 900);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setVisible(true);
    }

    /**
     * 节点
     */
    public static class Node implements Displayable {
        /**
         * Fields that a constructor does not set keep Java defaults: 0 for the numbers and null
         * for the name.
         */
        private int x;
        private int y;
        private String name;
        private int type;
        private int regionNum;

        /**
         * With this constructor, getName returns null and getRegionNum and getType return 0.
         */
        public Node(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public Node(String name, int x, int y) {
            this.name = name;
            this.x = x;
            this.y = y;
        }

        public Node(String name, int x, int y, int regionNum) {
            this.name = name;
            this.x = x;
            this.y = y;
            this.regionNum = regionNum;
        }

        public Node(String name, int x, int y, int regionNum, int type) {
            this.name = name;
            this.x = x;
            this.y = y;
            this.regionNum = regionNum;
            this.type = type;
        }

        @Override
        public int getX() {
            return x;
        }

        @Override
        public int getY() {
            return y;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getRegionNum() {
            return regionNum;
        }

        @Override
        public int getType() {
            return type;
        }
    }
}
