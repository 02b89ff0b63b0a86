/*
 * Paints a graph on a white panel. All edges are drawn first so that nodes appear on top. Each
 * node is coloured by its region number, shaped by its type, and labelled to its right when it has
 * a name.
 */
package synovex.graph;

import java.awt.Color;
import java.awt.Graphics;
import java.util.List;

import javax.swing.JPanel;

/**
 * 绘制图：节点按区域号着色、按类型取形状并标名称，每条边画一条线
 */
public class GraphView extends JPanel {

    /**
     * The six colours repeat cyclically over region numbers.
     */
    private static final Color[] REGION_COLORS = {Color.BLUE, Color.RED, Color.GREEN.darker(), Color.MAGENTA, Color.ORANGE, Color.CYAN.darker()};
    private static final int RADIUS = 5;

    private final Graph<? extends Displayable> graph;

    public GraphView(Graph<? extends Displayable> graph) {
        this.graph = graph;
        setBackground(Color.WHITE);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        List<? extends Displayable> vertices = graph.getVertices();

        g.setColor(Color.BLACK);
        for (int i = 0; i < graph.getSize(); i++) {
            for (int j : graph.getNeighbors(i)) {
                // Vertex coordinates are used directly as pixel positions. An edge stored in both
                // directions is drawn twice on the same line.
                g.drawLine(vertices.get(i).getX(), vertices.get(i).getY(), vertices.get(j).getX(), vertices.get(j).getY());
            }
        }

        for (Displayable v : vertices) {
            int x = v.getX();
            int y = v.getY();
            // For example, region -7 gives 7 % 6 = 1, which is red.
            g.setColor(REGION_COLORS[Math.abs(v.getRegionNum()) % REGION_COLORS.length]);
            switch (v.getType()) {
                case 1://方形
                    g.fillRect(x - RADIUS, y - RADIUS, 2 * RADIUS, 2 * RADIUS);
                    break;
                case 2://三角形
                    g.fillPolygon(new int[]{x, x - RADIUS, x + RADIUS}, new int[]{y - RADIUS, y + RADIUS, y + RADIUS}, 3);
                    break;
                default://圆形
                    g.fillOval(x - RADIUS, y - RADIUS, 2 * RADIUS, 2 * RADIUS);
                    break;
            }
            if (v.getName() != null) {
                g.setColor(Color.BLACK);
                // The label sits just right of and above the shape.
                g.drawString(v.getName(), x + RADIUS + 2, y - RADIUS);
            }
        }
    }
}
