/*
 * Reduces each coordinate row to its x and y, passes these with the weights to MST, and exposes
 * the resulting edge list.
 */
package synovex.algorithm.graphtheory;

/**
 * 加权最小生成树
 */
public class Msta {
	public int[][] pipeStartEnd;//MST图的连通方式，n-1条边，编号从0开始

	public Msta(double[][] coordinate, double[] weight) {
		//只用平面坐标x、y
		double[][] xy = new double[coordinate.length][];
		for (int i = 0; i < coordinate.length; i++) {
			// Any columns beyond the first two, such as a height, are dropped before the tree is
			// built.
			xy[i] = new double[]{coordinate[i][0], coordinate[i][1]};
		}
		MST mst = new MST(coordinate.length);
		mst.traverseMST(xy, weight);
		pipeStartEnd = mst.link;
	}
}
