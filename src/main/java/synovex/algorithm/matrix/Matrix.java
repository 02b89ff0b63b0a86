/*
 * Builds Euclidean distance, weighted-distance and adjacency matrices from coordinate arrays, all
 * as static helpers with no shared state. The single-array distanceMatrix and weightMatrix sum
 * over every column of row i, while the two-array, point-to-array and adjacency variants read only
 * columns 0 and 1. pipeStartEnd turns a cluster table into rows of [start, end] node indices. That
 * is the pipe list the adjacencyMatrix methods take, and they mark each listed pair in both
 * directions.
 */
package synovex.algorithm.matrix;

import java.util.ArrayList;

public class Matrix {
	/**
	 * Straight-line distance between (px,py) and (qx,qy); e.g. (0,0) to (3,4) gives sqrt(9+16) =
	 * 5.
	 */
	public static double distance(double px, double py, double qx, double qy){
		return Math.sqrt(Math.pow(px - qx, 2) +
				Math.pow(py - qy, 2));
	}

	
	/**
	 * 距离矩阵
	 * @param coordinate
	 * @return distanceMatrix L*L
	 */
	public static double[][] distanceMatrix(double[][] coordinate){
		// Square n by n result, n being the number of coordinate rows; [i][j] equals [j][i] and
		// the diagonal is 0.
		double[][] distanceMatrix = new double[coordinate.length][coordinate.length];
		for (int i = 0; i < coordinate.length; i++) {
			for (int j = 0; j < coordinate.length; j++) {
				double a = 0d;
				// Sums squared differences over the columns of row i, so row j needs at least that
				// many columns.
				for (int k = 0; k < coordinate[i].length; k++) {
					a += Math.pow(coordinate[i][k]-coordinate[j][k],2);
				}
				distanceMatrix[i][j] = Math.sqrt(a);
			}
		}
		return distanceMatrix;
	}
	public static double[][] distanceMatrix(double[][] p, double[][] q){
		// Rows follow p and columns follow q, so the result need not be square.
		double[][] L = new double[p.length][q.length];
		for (int i = 0; i < p.length; i++) {
			for (int j = 0; j < q.length; j++) {
				L[i][j] = Math.sqrt(Math.pow(p[i][0] - q[j][0], 2) +
						Math.pow(p[i][1] - q[j][1], 2));
			}
		}
		return L;
	}
	public static double[] distanceMatrix(double[] p, double[][] q){
		// Distance from the single point p to each row of q, in q's order.
		double[] L = new double[q.length];
		for (int i = 0; i < q.length; i++) {
				L[i] = Math.sqrt(Math.pow(p[0] - q[i][0], 2) +
						Math.pow(p[1] - q[i][1], 2));
		}
		return L;
	}
	
	/**
	 * 权重矩阵
	 * @param coordinate
	 * @param weight
	 * @return weightMatrix L*L
	 */
	public static double[][] weightMatrix(double[][] coordinate, double[] weight){
		double[][] weightMatrix = new double[coordinate.length][coordinate.length];
		// Rows are filled only while i is below both lengths, so with fewer weights than points
		// the remaining rows stay 0.
		for (int i = 0; i < coordinate.length&&i<weight.length; i++) {
			for (int j = 0; j < coordinate.length; j++) {
				double a = 0d;
				for (int k = 0; k < coordinate[i].length; k++) {
					a += Math.pow(coordinate[i][k]-coordinate[j][k],2);
				}
				// Row i is scaled by weight[i], so [i][j] and [j][i] differ when weights differ;
				// e.g. weight 2 and distance 5 give 10.
				weightMatrix[i][j] = weight[i] * Math.sqrt(a);
			}
		}
		return weightMatrix;
	}
	public static double[][] weightMatrix(double[][] p, double[][] q, double[] Q){
		double[][] weightMatrix = new double[p.length][q.length];
		for (int i = 0; i < p.length; i++) {
			for (int j = 0; j < q.length; j++) {
				// Q[i] scales row i, so Q needs at least p.length entries.
				weightMatrix[i][j] = Q[i] * Math.sqrt(Math.pow(p[i][0] - q[j][0], 2) +
						Math.pow(p[i][1] - q[j][1], 2));
			}
		}
		return weightMatrix;
	}
	
	/**
	 * 生成邻接矩阵
	 * @param pipeStartEnd
	 * @param coordinate
	 * @return adjacencyMatrix N*N
	 */
	public static int[][] adjacencyMatrix01(int[][] pipeStartEnd, double[][] coordinate){
		int n = coordinate.length;
		int[][] adjacencyMatrix01 = new int[coordinate.length][coordinate.length];
		// Each pipe [a, b] sets both [a][b] and [b][a], so direction is ignored and a duplicate
		// pipe changes nothing; indices must be below coordinate.length.
		for (int i = 0; i < pipeStartEnd.length; i++) {
			int a = pipeStartEnd[i][0];
			int b = pipeStartEnd[i][1];
			adjacencyMatrix01[a][b] = 1;
			adjacencyMatrix01[b][a] = 1;
		}
		
		// Clears the diagonal, so a pipe from a node to itself leaves no mark.
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				if(i == j){
					adjacencyMatrix01[i][j] = 0;
				}
			}
		}
		return adjacencyMatrix01;
	}
	
	public static double[][] adjacencyMatrix(int[][] pipeStartEnd, double[][] coordinate){
		int n = coordinate.length;
		double[][] adjacencyMatrix = new double[coordinate.length][coordinate.length];
		// A 0/1 connection matrix built first, then turned into lengths in the loop below.
		double[][] adjacencyMatrix01 = new double[coordinate.length][coordinate.length];
		for (int i = 0; i < pipeStartEnd.length; i++) {
			int a = pipeStartEnd[i][0];
			int b = pipeStartEnd[i][1];
			adjacencyMatrix01[a][b] = 1;
			adjacencyMatrix01[b][a] = 1;
		}
		
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				if(adjacencyMatrix01[i][j] == 1d){
					adjacencyMatrix[i][j] = Math.sqrt(Math.pow(coordinate[i][0]-coordinate[j][0],2) +
							Math.pow(coordinate[i][1]-coordinate[j][1],2));
				}else{
					// Double.MAX_VALUE stands for no direct pipe between i and j.
					adjacencyMatrix[i][j] = Double.MAX_VALUE;
				}
				// Runs after the branch so the diagonal is 0 even where a self-loop was listed.
				if(i == j){
					adjacencyMatrix[i][j] = 0d;
				}
			}
		}
		return adjacencyMatrix;
	}
	
	public static double[][] adjacencyMatrix(int[][] pipeStartEnd, double[][] coordinate, double[] weight){
		int n = coordinate.length;
		double[][] adjacencyMatrix = new double[coordinate.length][coordinate.length];
		double[][] adjacencyMatrix01 = new double[coordinate.length][coordinate.length];
		for (int i = 0; i < pipeStartEnd.length; i++) {
			int a = pipeStartEnd[i][0];
			int b = pipeStartEnd[i][1];
			adjacencyMatrix01[a][b] = 1;
			adjacencyMatrix01[b][a] = 1;
		}
		
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				if(adjacencyMatrix01[i][j] == 1d){
					// The length is scaled by the start row's weight[i], so [i][j] and [j][i] can
					// differ.
					adjacencyMatrix[i][j] = weight[i] * Math.sqrt(Math.pow(coordinate[i][0]-coordinate[j][0],2) +
							Math.pow(coordinate[i][1]-coordinate[j][1],2));
				}else{
					adjacencyMatrix[i][j] = Double.MAX_VALUE;
				}
				if(i == j){
					adjacencyMatrix[i][j] = 0d;
				}
			}
		}
		return adjacencyMatrix;
	}
	
	/**
	 * 管道首尾节点
	 * @param cluster
	 * @param n 节点数
	 * @return pipeStartEnd
	 */
	public static int[][] pipeStartEnd(int[][] cluster, int n){
		// Each nonzero cluster[i][j] becomes a pipe from node i+n to node cluster[i][j]-1; e.g.
		// with n = 5, a 3 in row 0 gives [5, 2]. Entries are 1-based and 0 means empty.
		ArrayList<int[]> pipe = new ArrayList<int[]>();
		if(!(cluster == null || cluster.length == 0)){
			for (int i = 0; i < cluster.length; i++) {
				for (int j = 0; j < cluster[i].length; j++) {
					if(cluster[i][j]!=0){
					int a[] = new int[2];
					a[0] = i+n;
					a[1] = cluster[i][j]-1;
					pipe.add(a);
					}
				}
			}
		}
		// Copies the list into a k by 2 array; a null or empty cluster gives a 0 by 2 array.
		int[][] pipeStartEnd = new int[pipe.size()][2];
		for (int i = 0; i < pipe.size(); i++) {
			pipeStartEnd[i][0] = pipe.get(i)[0];
			pipeStartEnd[i][1] = pipe.get(i)[1];
		}
		return pipeStartEnd;
	}
}
