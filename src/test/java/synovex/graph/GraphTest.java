/*
 * Builds a small undirected graph and checks its queries and searches, then paints a two-node
 * graph view into an offscreen image.
 */
package synovex.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Test;

public class GraphTest {

    @Test
    public void searchesFollowTheEdges() {
        String[] vertices = {"A", "B", "C", "D", "E"};
        // Every edge appears in both directions, which makes the graph undirected. Neighbors keep
        // the order in which the edges are listed, so vertex 0 gives [1, 2].
        int[][] edges = {{0, 1}, {0, 2}, {1, 0}, {1, 3}, {2, 0}, {2, 4}, {3, 1}, {4, 2}};
        Graph<String> graph = new UnweightedGraph<>(edges, vertices);

        assertEquals(Arrays.asList(1, 2), graph.getNeighbors(0));
        assertEquals(2, graph.getDegree(2));
        assertEquals(1, graph.getAdjacencyMatrix()[3][1]);
        assertEquals(3, graph.getIndex("D"));
        // Depth-first from 0 visits 1, then 3 (0 is already seen), backs up to 0 and visits 2,
        // then 4.
        assertEquals(Arrays.asList(0, 1, 3, 2, 4), graph.dfs(0).getSearchOrder());
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), graph.bfs(0).getSearchOrder());
        // Breadth-first reaches 4 only through 2, and the root's parent is -1.
        assertEquals(2, graph.bfs(0).getParent(4));
        assertEquals(-1, graph.dfs(0).getParent(0));
    }

    @Test
    public void paintsNodesAndEdgesWithoutADisplay() {
        DisplayWindow.Node[] nodes = {new DisplayWindow.Node("11", 20, 20), new DisplayWindow.Node(80, 80)};
        // Painting into a BufferedImage's graphics needs no screen.
        GraphView view = new GraphView(new UnweightedGraph<>(new int[][]{{0, 1}}, nodes));
        view.setSize(100, 100);
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        view.paint(image.getGraphics());

        // The corner (5,95) lies away from both nodes and the edge, so it gives the background
        // colour. The point (50,50) sits on the edge between the two nodes.
        int background = image.getRGB(5, 95);
        assertNotEquals(background, image.getRGB(20, 20));
        assertNotEquals(background, image.getRGB(80, 80));
        assertNotEquals(background, image.getRGB(50, 50));
    }
}
