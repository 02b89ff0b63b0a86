/*
 * Turns named edges into index pairs, and index pairs into a symmetric 0/1 adjacency matrix.
 */
package synovex.algorithm.parameter.diameteropt;

import synovex.algorithm.parameter.data.Edge;

import java.util.List;
import java.util.Map;

public class RelationshipParser {

    private RelationshipParser() {
    }

    public static int[][] parseConnection(Map<String, Integer> children, List<Edge> relationship) {
        int n = relationship.size();
        int[][] conn = new int[n][2];
        int i = 0;
        for (Edge edge : relationship) {
            // A vertex absent from children makes get return null, and unboxing it throws
            // NullPointerException; rows follow the list's iteration order.
            int source = children.get(edge.getSourceVertex());
            int target = children.get(edge.getTargetVertex());
            conn[i][0] = source;
            conn[i][1] = target;
            i++;
        }
        return conn;
    }

    public static int[][] parseMode(int[][] mode, int count) {
        int[][] matrix = new int[count][count];

        for (int[] pair : mode) {
            // Both directions are set, so pair {0,2} marks [0][2] and [2][0]; repeated pairs
            // change nothing.
            matrix[pair[0]][pair[1]] = 1;
            matrix[pair[1]][pair[0]] = 1;
        }

        return matrix;
    }

}
