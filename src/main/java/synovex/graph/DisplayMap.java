/*
 * Runnable demo that opens a graph window with two named nodes at fixed positions and one edge
 * between them.
 */
package synovex.graph;

public class DisplayMap {

    public static void main(String[] args) {
        DisplayWindow.Node[] vertice = new DisplayWindow.Node[2];
        int[][] edges = {{0, 1}};
        DisplayWindow.Node xt1 = new DisplayWindow.Node("11", 222, 333);
        DisplayWindow.Node xt2 = new DisplayWindow.Node("22", 444, 555);
        vertice[0] = xt1;
        vertice[1] = xt2;
        new DisplayWindow(vertice, edges);
    }

}
