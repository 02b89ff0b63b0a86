/*
 * Applies constraint steps to a clustering whose state lives entirely in caller-owned arrays.
 * weightL and L are indexed [point][centre]. clusters[centre] holds 1-based point numbers, with 0
 * marking an empty slot, and number[centre] counts each centre's members. Most steps delegate to
 * UtilCluster. Qexceed and Qlack rebalance gas volume one well at a time: nearest picks a partner
 * group and move transfers a single well, updating clusters and number in place.
 */
package synovex.algorithm.cluster;

import synovex.algorithm.matrix.Matrix;

import java.util.Arrays;

/**
 * 聚类的约束处理：持有每个集气阀组上的最多井口个数、据点数与中心点数，
 * 已有的处理交给UtilCluster
 */
public class Dispose {
	/**
	 * Upper bound on members per group; it is checked before a group may receive a well.
	 */
	private int limit;//每个集气阀组上最多井口个数
	private int n;//据点数
	private int m;//中心点数

	public Dispose(int constraintNum, int n, int m) {
		this.limit = constraintNum;
		this.n = n;
		this.m = m;
	}

	/** 清零各矩阵 */
	public void erase(double[][] weightL, int[][] clusters, double[][] L) {
		// Rows of weightL and L are points and columns are centres, but clusters is indexed the
		// other way round, [centre][point].
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < m; j++) {
				weightL[i][j] = 0;
				L[i][j] = 0;
				clusters[j][i] = 0;
			}
		}
	}

	/** 按最短距离划分据点 */
	public int[][] devide(double[][] L) {
		return UtilCluster.devide(L);
	}

	/** 保证每个集气阀组上至少有一个点 */
	public void guarantee(int[] number, int[][] clusters, double[][] weightL) {
		UtilCluster.guarantee(number, weightL, clusters);
	}

	/** 把超过最多井口个数的集气阀组上的井移到最近的未满阀组 */
	public void jingshi(int[] number, int[][] clusters, double[][] weightL, double[][] L, double[][] coordinateCenter) {
		UtilCluster.jingshi(number, clusters, weightL, L, new double[n][], coordinateCenter, limit);//只用到据点数
	}

	/** 把每个中心点移到其据点的中心（原地修改） */
	public void coordinate(double[][] coordinate, double[][] coordinateCenter, int[][] clusters, int[] number) {
		// Every point gets weight 1, so no point counts more than another when
		// UtilCluster.coordinate derives the centres.
		double[] weight = new double[n];
		Arrays.fill(weight, 1);
		double[][] center = UtilCluster.coordinate(clusters, coordinate, weight, number);
		for (int i = 0; i < m; i++) {
			coordinateCenter[i][0] = center[i][0];
			coordinateCenter[i][1] = center[i][1];
		}
	}

	/**
	 * 集气量超过Qmax的阀组各移出一口井，到最近的、井数未满且再加一口最大井也不超过Qmax的阀组
	 *
	 * @return 移动的井数
	 */
	public int Qexceed(int[][] clusters, double[][] weightL, double[][] coordinateCenter, double[] centerWeight, int[] number, double Qmax, double Wmax) {
		int moved = 0;
		for (int i = 0; i < m; i++) {
			// A group needs more than one well to give one away, so it is never emptied.
			if (centerWeight[i] > Qmax && number[i] > 1) {
				boolean[] open = new boolean[m];
				for (int k = 0; k < m; k++) {
					// A group can receive a well only if it is below limit and its volume plus a
					// worst-case well still fits. For example, with Qmax 100 and Wmax 20, a group
					// at 75 is open (95) and one at 85 is not (105).
					open[k] = number[k] < limit && centerWeight[k] + Wmax <= Qmax;
				}
				int k = nearest(coordinateCenter, i, open);
				if (k >= 0) {
					move(clusters, weightL, number, i, k);
					// Only the receiving group's volume is raised, and by Wmax, the same bound the
					// open test used.
					centerWeight[k] += Wmax;
					moved++;
				}
			}
		}
		return moved;
	}

	/**
	 * 集气量不足Qmin的阀组各移入一口井，取自最近的、移出一口最大井后仍不低于Qmin的阀组
	 *
	 * @return 移动的井数
	 */
	public int Qlack(int[][] clusters, double[][] weightL, double[][] coordinateCenter, double[] centerWeight, int[] number, double Qmin, double Wmax) {
		int moved = 0;
		for (int i = 0; i < m; i++) {
			// Only groups with room for one more well can take one in.
			if (centerWeight[i] < Qmin && number[i] < limit) {
				boolean[] open = new boolean[m];
				for (int k = 0; k < m; k++) {
					// A donor must keep at least one well and stay at or above Qmin even after
					// losing a worst-case well.
					open[k] = number[k] > 1 && centerWeight[k] - Wmax >= Qmin;
				}
				int k = nearest(coordinateCenter, i, open);
				if (k >= 0) {
					move(clusters, weightL, number, k, i);
					centerWeight[k] -= Wmax;
					moved++;
				}
			}
		}
		return moved;
	}

	/** 可选阀组中离阀组i最近的一个，没有时返回-1 */
	private int nearest(double[][] coordinateCenter, int i, boolean[] open) {
		int index = -1;
		double min = Double.MAX_VALUE;
		for (int k = 0; k < m; k++) {
			double d = Matrix.distance(coordinateCenter[i][0], coordinateCenter[i][1], coordinateCenter[k][0], coordinateCenter[k][1]);
			// The centre itself is skipped, and strict less-than keeps the first of equally
			// distant groups.
			if (k != i && open[k] && d < min) {
				min = d;
				index = k;
			}
		}
		return index;
	}

	/** 把from阀组中到to中心加权距离最小的井移到to阀组 */
	private void move(int[][] clusters, double[][] weightL, int[] number, int from, int to) {
		int best = -1;
		for (int j = 0; j < n; j++) {
			// Entries are 1-based, hence the minus 1 before indexing weightL. The well with the
			// smallest weightL to the target wins, and the first one wins a tie. Callers only
			// reach here when from has more than one well, so best is set.
			if (clusters[from][j] != 0 && (best < 0 || weightL[clusters[from][j] - 1][to] < weightL[clusters[from][best] - 1][to])) {
				best = j;
			}
		}
		// The well is written into the last slot, which is empty when the row's members sit at the
		// front; both rows are then re-sorted to restore that layout.
		clusters[to][n - 1] = clusters[from][best];
		clusters[from][best] = 0;
		UtilCluster.sort(clusters[from]);//降序
		UtilCluster.sort(clusters[to]);
		number[from]--;
		number[to]++;
	}
}
