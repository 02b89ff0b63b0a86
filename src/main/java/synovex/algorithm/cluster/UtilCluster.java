/*
 * Static helpers over the same cluster layout: one row per center, 1-based point ids and 0 for
 * empty slots. They count, sum weights and distances, compute weighted centroids and assign each
 * point to its nearest center. The repair methods move a single point between rows and then sort
 * both rows in descending order. That sort keeps the nonzero ids at the front, which the loops
 * that stop at the first 0 depend on.
 */
package synovex.algorithm.cluster;

import synovex.algorithm.matrix.Matrix;
import synovex.util.Statistic;

public class UtilCluster {
	/*将整型数组降序排序 */
	public static void  descendingSort(int[] a) {
		int temp = 0;
		for (int i = 0; i < a.length; i++) {
			for (int j = 0; j < a.length; j++) {
				if (a[i] > a[j]) {
				 temp = a[i];
				 a[i] =  a[j];
				a[j] = temp;
				}
			}
		}
		
	}
/**统计每个中心点上的节点个数*/
	public static int[] statisticNumber(int[][] clusters) {
		int[] number = new int[clusters.length];
		for (int i = 0; i < number.length; i++) {
			for (int j = 0; j < clusters[i].length; j++) {
				if (clusters[i][j] != 0)
					number[i]++;
			}
		}
		return number;

	}
/**统计每个中心点的集气量矩阵*/
	public static double[] statisticQ(int[][] clusters, double[] weight) {
		double[] Qsum = new double[clusters.length];
		for (int i = 0; i < Qsum.length; i++) {
			for (int j = 0; j < clusters[i].length; j++) {
				if (clusters[i][j] != 0)
					Qsum[i] += weight[clusters[i][j] - 1];
			}
		}
		return Qsum;

	}
/**
 * 统计每个中心点到它所属的各个节点的长度矩阵
 */
	public static double[] statisticL(int[][] clusters,double[][] L){
		double[] Lsum = new double[clusters.length];
		for (int i = 0; i < Lsum.length; i++) {
			for (int j = 0; j < clusters[i].length; j++) {
				if(clusters[i][j]!=0)
					Lsum[i]+=L[clusters[i][j]-1][i];
			}
		}
		return Lsum;
		
	}
/**
 * 求几个点集合的加权中心点坐标矩阵
 * @param clusters
 * @param coordinate
 * @param weight
 * @param number
 * @return
 */
	public static double[][] coordinate(int[][] clusters, double[][] coordinate,
			double[] weight, int[] number) {

		double[][] coordinateCenter = new double[clusters.length][2];
		for (int i = 0; i < coordinateCenter.length; i++) {
			double heng = 0;
			double zong = 0;
			double Wsum = 0;
			for (int k = 0; k < clusters[i].length; k++) {
				if (clusters[i][k] != 0) {
					heng = heng + weight[clusters[i][k] - 1]
							* coordinate[clusters[i][k] - 1][0];
					zong = zong + weight[clusters[i][k] - 1]
							* coordinate[clusters[i][k] - 1][1];
					Wsum = Wsum + weight[clusters[i][k] - 1];
				}
			}
			coordinateCenter[i][0] =heng / Wsum;
			coordinateCenter[i][1] =zong / Wsum;
		}
		return coordinateCenter;
	}
/**
 * 最短路径划分气井率属集气阀组，
 * 返回气井率属集气阀组的集合矩阵
 * @param length
 * @return
 */
	public static int[][] devide(double[][] length) {
		int rowCount = length.length;
		int colCount = length[0].length;

		// 最近中心点编号
        int[] nearest = new int[length.length];
		for (int i = 0; i < length.length; i++) {
			double min = length[i][0];
			int number = 0;
			for (int j = 1; j < length[i].length; j++) {
				if (length[i][j] < min) {
					min = length[i][j];
					number = j;
				}
			}
			nearest[i] = number;
		}
		// 划分据点
		// 0元素为空 不含0元素的在对应的矩阵中非负

		int[][] clusters = new int[colCount][rowCount];
		for (int i = 0; i < colCount; i++) {
			int k = 0;
			for (int j = 0; j < rowCount; j++) {
				if (nearest[j] == i) {
					clusters[i][k] = j + 1;//clusters序号为1~n
					k++;
				}
			}

		}
		return clusters;
	}
	public static double[] sumL(int[][] clusters, double[][] length) {
		int m = clusters.length;
		// 除去0元素后的矩阵求各个据点到中心点的距离之和
		double[] lsum = new double[m];
		for (int i = 0; i < m; i++) {
			double d_sum = 0;
			for (int k = 0; k < clusters[i].length; k++) {
				if (clusters[i][k] != 0)
					d_sum += length[clusters[i][k] - 1][i];
			}
			lsum[i] = d_sum;
		}
		return lsum;
	}
/**
 * 每个集气阀上的点大于等于一并且小于设定的最大点数
 * @param number
 * @param length
 * @param clusters
 */
	public static void guarantee(int[] number, double[][] length,
			int[][] clusters) {
		int m=clusters.length;
		int n=clusters[0].length;
		for (int i = 0; i < m; i++) {
			double minL = 0;
			int indexL = 0;
			int indexLF = 0;
			int indexLJ = 0;
			if (number[i] == 0) {
				for (int j = 0; j < m; j++) {
					if (j != i ){
						for (int k = 0; k < clusters[j].length&&clusters[j][k]!=0; k++) {
							//从中心点j移出点后，j上仍有点
								if(number[j]>1){
									if (minL == 0) {
										minL = length[clusters[j][k] - 1][i];//该点到中心点i的距离
										indexL = clusters[j][k];
										indexLJ = k;
										indexLF = j;
									}
									if (minL > length[clusters[j][k] - 1][i]) {
										minL = length[clusters[j][k] - 1][i];
										indexL = clusters[j][k];
										indexLJ = k;
										indexLF = j;
									}
								}
					}
					}
				}
				clusters[i][n-1] = indexL;
				clusters[indexLF][indexLJ] = 0;
				descendingSort(clusters[i]);//降序
				descendingSort(clusters[indexLF]);
			}
		}
	}
	/**
	 * Moves one point out of each center that holds more than constraintNum points. The target is
	 * the other center nearest by center-to-center distance that holds fewer than constraintNum
	 * points. The point moved is the member with the smallest weightL to that target.
	 */
	public static void jingshi(int[] number, int[][] clusters,
			double[][] weightL, double[][] L, double[][] coordinate, double[][] coordinateCenter, int constraintNum) {
		int m=coordinateCenter.length;
		int n=coordinate.length;
		double[][] lengthF = Matrix.distanceMatrix(coordinateCenter);
		for (int i = 0; i < m; i++) {
			for (int j = 0; j < m; j++) {
				if (i == j)
					lengthF[i][j] = Double.MAX_VALUE;
			}
		}

		for (int i = 0; i < m; i++) {
			double minL = Double.MAX_VALUE;
			int indexLF = 0;
			int indexLJ = 0;
	
			if (number[i] > constraintNum) {
				double fju=0;
			    double minfju=Double.MAX_VALUE;
				for (int k = 0; k <m; k++) {
				if(k!=i){	
					fju= Math.sqrt(Math.pow((coordinateCenter[i][0]-coordinateCenter[k][0]), 2)
							+Math.pow((coordinateCenter[i][1]-coordinateCenter[k][1]),2));

				if(minfju==0&&number[k]<constraintNum)
				{
					minfju=fju;
					indexLF=k;
				}
				if((fju<minfju)&&number[k]<constraintNum)
				{
					minfju=fju;
					indexLF=k;
					
				}
				}
			}
				Statistic.min(lengthF[indexLF]);
				
			
				// The outer loop only matches each member id, so every member of row i is examined
				// once.
				for (int j = 0; j < n; j++) {
					for (int k = 0; k < clusters[i].length&&clusters[i][k]!=0; k++) {
						if (j == clusters[i][k] - 1) {
							if (minL == 0) {
								minL = weightL[j][indexLF];
								 indexLJ = k;
							}
							if (minL > weightL[j][indexLF]) {
								minL = weightL[j][indexLF];
								indexLJ = k;
							}
						}
					}
				}
							
				      // The target has fewer than n points and its row is sorted descending, so
				      // its last slot is 0 and can take the moved id.
				      clusters[indexLF][n-1]=clusters[i][indexLJ];
				      clusters[i][indexLJ]=0;
				      sort(clusters[i]);//降序
				      sort(clusters[indexLF]);
			
			   }
		     
		}
	 }

	/**
	 * Same pairwise exchange as descendingSort, so the array ends up descending.
	 */
	public static void sort(int[] a) {
		for (int i = 0; i < a.length; i++) {
			for (int j = 0; j < a.length; j++) {
				if (a[i] > a[j]) {
					int temp = a[i];
					a[i] = a[j];
					a[j] = temp;
				}
			}
		}
	}


}
