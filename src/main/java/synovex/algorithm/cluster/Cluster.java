/*
 * Groups two-dimensional points around centers, with each constructor storing its inputs and then
 * at once running one grouping routine whose results stay in the public fields coordinateCenter,
 * clusters and pipeStartEnd. With a fixed center count m it runs a capped K-means loop. With a
 * member cap it greedily builds nearest-neighbour groups from every start node and keeps the
 * cheapest. With a distance limit R it adds centers one at a time until every node lies within R
 * of its center. The working matrices L, weightL, clusters and number are overwritten on every
 * pass, so they only describe the last pass.
 */
package synovex.algorithm.cluster;

import synovex.algorithm.matrix.Matrix;
import synovex.subproblems.Region;
import synovex.util.Initialize;
import synovex.util.Print;
import synovex.util.Statistic;

import java.util.ArrayList;
import java.util.Date;

/***************************************************** 
 * 基础K-means聚类
 **********************************************************/
public class Cluster {
	
	/** 节点数*/
	private int n;
	/** 中心数*/
	private int m;
	/** 节点坐标 */
	private double coordinate[][];
	/**中心坐标*/
	public double coordinateCenter[][];
	
	/**节点权重*/
	private double weight[];
	/**中心权重*/
	private double centerWeight[];
	
	/**标准距离矩阵  L[n][m]*/
	private double L[][];
	/**权重距离矩阵*/
	private double weightL[][];
	/** 图， 1，2，3....节点号；0 没有归属点，一行一个中心[m][n] */
	public int clusters[][];
	/**每个中心所管辖的起始点和终止点 */
	public int[][] pipeStartEnd;
	/**每个中心下属节点个数*/
	private int number[];
	/**迭代次数*/
	private int iter;
	/**最大迭代次数*/
	private final int IndexMax = 200;
	
	/**最大距离约束（行间最大距离）*/
	private double constraintR;
	/** 需求量的最小上限 */
	private double constraintQmin;
	/** 需求量的最大上限 */
	private double constraintQmax;
	/** 每条管线上的最大站数 */
	private int constraintNum;
	/**区域划分参数*/
	private int regionNum;
	
	/**
	 * 测试
	 * @throws InterruptedException 
	 */
	public static void main(String[] args) throws InterruptedException {
		// Times one run: 2000 random points of weight 1 are grouped and the elapsed wall-clock
		// milliseconds are printed.
		Date date = new Date();
		long start_t = date.getTime();
		
		/////////////////////////////////////
		double[][] coordinate = new double[2000][2];
		Initialize.random(coordinate, 10000);
		double[] weight = new double[2000];
		for (int k = 0; k < weight.length; k++) {
			weight[k] = 1;
		}
		// With R and Qmax at -1 and a member cap of 100, run() takes the member-cap branch; 2000
		// is divisible by 100, so 20 groups are built.
		new Cluster(coordinate, weight, -1, -1, 100);
		/////////////////////////////////////
		
		date = new Date();
		long end_t = date.getTime();
		System.out.println("Wall clock time taken:" + (end_t - start_t) + "ms");
	}
	/**
	 * Runs no grouping, leaving every array field null and every count zero.
	 */
	public Cluster() {
		
	}
	
	/**
	 * Give the destination number
	 * @param m
	 * @throws InterruptedException 
	 */
	public Cluster(double[][] coordinate, double[] weight, int m) throws InterruptedException {
		// Fixed center count; run_GivenM throws IllegalArgumentException when m is not below the
		// number of points.
		this.coordinate=coordinate;
		this.weight=weight;
		this.n=coordinate.length;
		this.m=m;
		this.run_GivenM();
	}
	
	/**
	 * Give the destination number
	 * @param m
	 * @throws InterruptedException 
	 */
	public Cluster(double[][] coordinate, double[] weight, int m, int regionNum) throws InterruptedException {
		// Same as the fixed-count constructor, but centers are seeded from a Region built with
		// regionNum.
		this.coordinate=coordinate;
		this.weight=weight;
		this.n=coordinate.length;
		this.m=m;
		this.regionNum=regionNum;
		this.run_GivenM_Region();
	}
	
	/**
	 * Give the Constraint R, with region division
	 * @param constraintR
	 * @throws InterruptedException 
	 */
	public Cluster(double[][] coordinate, double[] weight, double constraintR, int regionNum) throws InterruptedException {
		// No center count is given; m is derived from the bounding box and R and then grown until
		// the distance limit holds.
		this.coordinate=coordinate;
		this.weight=weight;
		this.n=coordinate.length;
		this.constraintR = constraintR;
		this.regionNum=regionNum;
		this.run_Constraint_R_Region();
	}
	
	/**
	 * 带有上限的聚类
	 * 
	 * @param coordinate
	 * @param weight
	 * @param constraintR 
	 * @param constraintQmax  
	 * @param constraintNum   (-1) that is not consider
	 * @throws InterruptedException 
	 */
	public Cluster(double[][] coordinate, double[] weight, double constraintR, double constraintQmax, int constraintNum) throws InterruptedException {
		// A limit of zero or below is not applied; run() chooses the routine from which limits are
		// positive.
		this.coordinate=coordinate;
		this.weight=weight;
		this.n=coordinate.length;
		this.constraintR = constraintR;
		this.constraintQmax = constraintQmax;
		this.constraintNum = constraintNum;
		this.run();
	}
	
	/**
	 * 分解聚类重要函数
	 * @throws InterruptedException 
	 */
	private void run() throws InterruptedException {
		
		/** -------------------------考虑单中心 ------------------------------- */
		// 给定中心数进行聚类
		if (constraintR <= 0 && constraintQmax <= 0 && constraintNum <= 0) {
			// Each of the eight branches tests the sign of all three limits, so exactly one branch
			// runs for any input.
			this.run_GivenM();
		}
		// 给定单中心轮询数量约束
		else if (constraintR <= 0 && constraintQmax <= 0 && constraintNum > 0) {
			this.run_Constraint_Num_New();
		}
		// 给定Qi需求量上限
		else if (constraintR <= 0 && constraintQmax > 0 && constraintNum <= 0) {
			this.run_Constraint_Qmax();
		}
		// 给定Qi需求量上限，给定单当中心轮询数量约束
		else if (constraintR <= 0 && constraintQmax > 0 && constraintNum > 0) {
			this.run_Constraint_Qmax_Num();
		}
		// 给定R距离上限
		else if (constraintR > 0 && constraintQmax <= 0 && constraintNum <= 0) {
			this.run_Constraint_R();
		}
		// 给定R距离上限，给定单当中心轮询数量约束
		else if (constraintR > 0 && constraintQmax <= 0 && constraintNum > 0) {
			this.run_Constraint_R_Num();
		}
		// 给定R距离上限，给定Qi需求量上限
		else if (constraintR > 0 && constraintQmax > 0 && constraintNum <= 0) {
			this.run_Constraint_R_Qmax();
		}
		// 给定R距离上限，给定Qi需求量上限，给定单当中心轮询数量约束
		else if (constraintR > 0 && constraintQmax > 0 && constraintNum > 0) {
			this.run_Constraint_R_Qmax_Num();
		}
	}
	
	/** --------------------------------------------- 无约束的聚类 --------------------------------------------- */
	/**
	 * Give the destination number
	 * @throws InterruptedException 
	 */
	private void run_GivenM() throws InterruptedException {
		// Before throwing, the points are set as the centers, so a caller that catches the
		// exception sees each node as its own center.
		if (m >= n) {
			coordinateCenter = coordinate;
			throw new IllegalArgumentException("中心点多于节点，请重新输入！");
		}
		
		// K-means
		coordinateCenter = new double[m][2];
		Initialize.uniform(coordinate, coordinateCenter);
		// The loop ends when the largest per-center weighted distance sum changes by at most 1
		// between passes, e.g. 523.4 then 522.9 differ by 0.5 and stop it.
		iter = 0;
		double maxD = 0;
		double convergence = 0;
		do {
			convergence = maxD;
			// 1 节点到中心距离
			L = Matrix.distanceMatrix(coordinate, coordinateCenter);
			// Both matrices use the centers from before this pass moves them, so maxD rates the
			// assignment against the old centers.
			weightL = Matrix.weightMatrix(coordinate, coordinateCenter, weight);
			
			// 2 差距划分
			clusters = UtilCluster.devide(L);
			// 3 每个中心点的数量统计
			number = UtilCluster.statisticNumber(clusters);
			// 4 保证每个中心至少有一个节点
			UtilCluster.guarantee(number, L, clusters);
			// 5 取当前中心下中点作为新的中心点
			coordinateCenter = UtilCluster.coordinate(clusters, coordinate, weight, number);
			
			// 6 统计每个中心点的下属距离总和
			maxD = Statistic.max(UtilCluster.sumL(clusters, weightL));
			// Recomputed every pass, so the value left behind matches the final membership.
			pipeStartEnd = Matrix.pipeStartEnd(clusters, n);
			iter++;
			// iter is raised before this test, so at most 11 passes run even if the sums keep
			// changing.
			if (iter > 10) {
				break;
			}
		} while (Math.abs(convergence - maxD) > 1);

		// print
		Print.print(null, iter);
	}
	
	/**
	 * Give the Constraint Number 基于 K-means 均分
	 */
	private void run_Constraint_Num() {
		// 0 初始化中心点
		if (n % constraintNum == 0) {
			// Together with the later +1 this sets m to n/constraintNum when it divides evenly and
			// to the truncated quotient plus one otherwise; e.g. n=10, cap 5 gives 2, n=3, cap 5
			// gives 0, raised to 1 and then to 2.
			m = n / constraintNum - 1;
		} else {
			m = n / constraintNum;
		}
		if (m == 0) {
			m = m + 1;
		}
		m = m + 1;
		coordinateCenter = new double[m][2];
		Initialize.uniform(coordinate, coordinateCenter);
		
		// 1 迭代直接 满足约束条件
		iter = 0;
		// Set true whenever some center holds more than constraintNum nodes or none, which forces
		// another pass.
		boolean isViolation_Num = false;
		// K-means
		do {
			// 1 节点到中心距离
			L = Matrix.distanceMatrix(coordinate, coordinateCenter);
			weightL = Matrix.weightMatrix(coordinate, coordinateCenter, weight);
			
			// 2 差距划分
			clusters = UtilCluster.devide(L);
			// 3 每个中心点的数量统计， 保证每个中心有至少一个节点
			number = UtilCluster.statisticNumber(clusters);
			UtilCluster.guarantee(number, L, clusters);
			
			// 4 取当前中心下中点作为新的中心点
			number = UtilCluster.statisticNumber(clusters);
			coordinateCenter = UtilCluster.coordinate(clusters, coordinate, weight, number);

			// 5 按数量约束调整聚类
			L = Matrix.distanceMatrix(coordinate, coordinateCenter);
			// Nodes are reassigned to the nearest updated centers before UtilCluster.jingshi is
			// given the counts, both distance matrices and the cap.
			clusters = UtilCluster.devide(L);
			coordinateCenter = UtilCluster.coordinate(clusters, coordinate, weight, number);
			weightL = Matrix.weightMatrix(coordinate, coordinateCenter, weight);
			UtilCluster.jingshi(number, clusters, weightL, L, coordinate, coordinateCenter, constraintNum);
			// Membership is recounted after jingshi, and centers are rebuilt from it before the
			// cap is checked.
			number = UtilCluster.statisticNumber(clusters);
			coordinateCenter = UtilCluster.coordinate(clusters, coordinate, weight, number);
			
			// 6 判断是否满足约束条件
			isViolation_Num = false;
			// Stops at the first center that is over the cap or empty; one such center is enough
			// to repeat the loop.
			for (int i = 0; i < number.length; i++) {
				if (number[i] > constraintNum) {
					isViolation_Num = true;
					break;
				} else if (number[i] == 0) {
					isViolation_Num = true;
					break;
				}
			}
			pipeStartEnd = Matrix.pipeStartEnd(clusters, n);
			iter++;
			// After IndexMax passes the loop ends with whatever grouping the last pass produced,
			// even if the cap still fails.
			if (iter > IndexMax) {
				break;
			}
		} while (isViolation_Num);//没有违反约束时就停止
	}
	
	/**
	 * Give the Constraint Number
	 * 以每个节点为起点贪心构造满足数量约束的划分，
	 * 取总长度最小的起点作为最终方案
	 */
	private void run_Constraint_Num_New() {
		// 0 初始化中心点
		if (n % constraintNum == 0) {
			// m is the ceiling of n over the cap, e.g. n=2050, cap 100 gives 21 groups.
			m = n / constraintNum;
		} else {
			m = n / constraintNum + 1;
		}
		
		Print.print(null, m);
	    
		if (m == 0) {
			m = m + 1;
		}
		coordinateCenter = new double[m][2];
		
		// 1 节点间距离表
		double[][] Lc = Matrix.distanceMatrix(coordinate);
		
		// 2 排序
		int[][] order = new int[n][n];
		// Slots start at -1 so the containment check below cannot match node 0 in slots not yet
		// filled.
		for (int i = 0; i < order.length; i++) {
			for (int j = 0; j < order[i].length; j++) {
				order[i][j] = -1;
			}
		}
		
		// 3 按距离由近到远排列每个节点的其他节点
		for (int i = 0; i < order.length; i++) {
			// Selection sort: each slot of row i takes the nearest node not yet listed in that
			// row, so order[i] lists all nodes by rising distance from i, ties going to the lower
			// index because the test is strict; the cost grows with the cube of n.
			for (int j = 0; j < order[i].length; j++) {
				int minIndex = 0;
				double min = Double.MAX_VALUE;
				for (int k = 0; k < order[i].length; k++) {
					if (Lc[i][k] < min) {
						if (!Statistic.contain(order[i], k)) {
							min = Lc[i][k];
							minIndex = k;
						}
					}
				}
				order[i][j] = minIndex;
			}
		}
		
		// 4 循环每一个节点，找到满足约束条件的整个方案
		clusters = new int[m][n];
		// One score per start node; the start with the smallest total is rebuilt at the end.
		double[] totalLength = new double[n];
		for (int i = 0; i < n; i++) {
			// nodeIndex holds every node already placed in this trial, across all groups.
			ArrayList<Integer> nodeIndex = new ArrayList<Integer>();
			
			int start = i;
			int num = 0;
			
			for (int j = 0; j < m; j++) {
				// 1 包含自身
				num = 0;
				// Group j begins with its seed, stored 1-based in clusters.
				nodeIndex.add(start);
				clusters[j][num] = start + 1;
				num++;
				
				// 2 获得满足约束条件的最近点
				// 由于可能满足约束的第一个最近点已经被 nodeIndex 所包含
				for (int k = 0; k < n; k++) {// k是order column index
					if (!nodeIndex.contains(order[start][k])) {
						if (num < constraintNum) {
							clusters[j][num] = order[start][k] + 1;
							nodeIndex.add(order[start][k]);
							num++;
						}
					}
					
					if (num >= constraintNum) {
						break;
					}
				}
				// 3 起始点变换寻找最近点
				for (int k = num; k < n; k++) {
					if (!nodeIndex.contains(order[start][num])) {
						start = order[start][num];
						break;
					}
					num++;
				}
				
				// 4 直到节点全部选取完
				if (nodeIndex.size() >= coordinate.length) {
					break;
				}
			}
			
			// 求解当前方案 并保存起来 —— 以总的管线长度
			number = UtilCluster.statisticNumber(clusters);
			coordinateCenter = UtilCluster.coordinate(clusters, coordinate, weight, number);
			weightL = Matrix.weightMatrix(coordinate, coordinateCenter, weight);

			totalLength[i] = Statistic.sum(UtilCluster.statisticL(clusters, weightL));
			pipeStartEnd = Matrix.pipeStartEnd(clusters, n);
		}
		
		// 5 找到最小 totalLength
		int minIndex = Statistic.minIndex(totalLength);

		ArrayList<Integer> nodeIndex = new ArrayList<Integer>();
		int start = minIndex;
		int num = 0;
		for (int j = 0; j < m; j++) {
			// 1 包含自身
			num = 0;
			nodeIndex.add(start);
			clusters[j][num] = start + 1;
			num++;
			
			// 2 获得满足约束条件的最近点
			// 由于可能满足约束的第一个最近点已经被 nodeIndex 所包含
			for (int k = 0; k < n; k++) {// k是order column index
				if (!nodeIndex.contains(order[start][k])) {
					if (num < constraintNum) {
						clusters[j][num] = order[start][k] + 1;
						nodeIndex.add(order[start][k]);
						num++;
					}
				}
				
				if (num >= constraintNum) {
					break;
				}
			}
			// 3 起始点变换寻找最近点
			for (int k = num; k < n; k++) {
				if (!nodeIndex.contains(order[start][num])) {
					start = order[start][num];
					break;
				}
				num++;
			}
			
			// 4 直到节点全部选取完
			if (nodeIndex.size() >= coordinate.length) {
				break;
			}
		}
		// 求解最优解 —— 以总的管线长度
		number = UtilCluster.statisticNumber(clusters);
		coordinateCenter = UtilCluster.coordinate(clusters, coordinate, weight, number);
		weightL = Matrix.weightMatrix(coordinate, coordinateCenter, weight);

		totalLength[0] = Statistic.sum(UtilCluster.statisticL(clusters, weightL));
		pipeStartEnd = Matrix.pipeStartEnd(clusters, n);
	}
	
	/**
	 * Give the Constraint Demand
	 */
	private void run_Constraint_Qmax() {
		
	}
	
	/**
	 * Give the Constraint Demand and Number
	 */
	private void run_Constraint_Qmax_Num() {
		
	}
	
	/**
	 * Give the Constraint R
	 * 依据物理距离去掉过大
	 */
	private void run_Constraint_R() {
		// 0 初始化中心点
		double minX = Double.MAX_VALUE;
		// Bounding box of all points, used only to size the first center count.
		double minY = Double.MAX_VALUE;
		double maxX = -Double.MAX_VALUE;
		double maxY = -Double.MAX_VALUE;
		for (int i = 0; i < coordinate.length; i++) {
			if (coordinate[i][0] < minX) {
				minX = coordinate[i][0];
			}
			if (coordinate[i][1] < minY) {
				minY = coordinate[i][1];
			}
			if (coordinate[i][0] > maxX) {
				maxX = coordinate[i][0];
			}
			if (coordinate[i][1] > maxY) {
				maxY = coordinate[i][1];
			}
		}
		double chang = maxX - minX;
		double kuan = maxY - minY;
		// Example: width 10000, height 8000, R 1500 gives 6 and 5, so m becomes 5 and the first
		// round, after the increment, tries 6 centers.
		int numberX = (int) Math.floor(chang / constraintR);
		int numberY = (int) Math.floor(kuan / constraintR);
		m = Math.max(numberX, numberY) -1;
		// Few points or a box narrower than about two R starts from m 0, so the first round tries
		// one center.
		if (m < 1 || n < 20) {
			m = 0;
		}
		
		boolean isViolation_R = false;
		iter = 0;
		// Each round adds one center and regroups from fresh seeds until the limit holds or m
		// reaches n.
		while (m < n) {
			Print.print(null, m);
			m = m + 1;
			coordinateCenter = new double[m][2];
			Initialize.uniform(coordinate, coordinateCenter);
			
			// 1 K-means 迭代直接 满足约束条件 
			int innerIter = 0;
			// K-means
			double maxD = 0;
			double convergence = 0;
			isViolation_R = false;
			// Same K-means pass as run_GivenM, but capped at 101 passes per round.
			do {
				convergence = maxD;
				// 1 节点到中心距离
				L = Matrix.distanceMatrix(coordinate, coordinateCenter);
				weightL = Matrix.weightMatrix(coordinate, coordinateCenter, weight);
				
				// 2 差距划分
				clusters = UtilCluster.devide(L);
				// 3 每个中心点的数量统计， 保证每个中心有至少一个节点
				number = UtilCluster.statisticNumber(clusters);
				UtilCluster.guarantee(number, L, clusters);
				
				// 4 取当前中心下中点作为新的中心点
				coordinateCenter = UtilCluster.coordinate(clusters, coordinate, weight, number);
				
				// 5 统计每个中心点的下属距离总和
				maxD = Statistic.max(UtilCluster.sumL(clusters, weightL));
				
				pipeStartEnd = Matrix.pipeStartEnd(clusters, n);
				innerIter++;
				if (innerIter > 100) {
					break;
				}
			} while (Math.abs(convergence - maxD) > 1);

			// L comes from the last pass, so the limit is checked against the centers the nodes
			// were assigned to, before their final move.
			for (int i = 0; i < m; i++) {
				for (int j = 0; j < clusters[i].length; j++) {
					if (clusters[i][j] != 0) {
						// Entries are 1-based node numbers and 0 marks an empty slot, hence the
						// skip and the -1 row index.
						if (L[clusters[i][j] - 1][i] > constraintR) {
							isViolation_R = true;
							break;
						}
					}
				}
				if (isViolation_R) {
					break;
				}
			}
			iter++;
			// Rounds are counted across all center counts; the 201st round throws.
			if (iter > IndexMax) {
				throw new IllegalStateException("不收敛！");
			}
			// Returns with the fields from the first center count at which every node is within R.
			if (!isViolation_R) {
				return;
			}
		} 
		// Reached only when m grows to n without meeting R: each point becomes its own center,
		// pipeStartEnd is a single [0, 0] pair, and a message is printed instead of an exception.
		coordinateCenter = coordinate;
		pipeStartEnd = new int[1][2];
		pipeStartEnd[0][0] = 0;
		pipeStartEnd[0][1] = 0;
		System.out.println("中心点多于节点，请重新输入！");
	}
	
	/**
	 * Give the Constraint R and Number
	 */
	private void run_Constraint_R_Num() {
		
	}
	
	/**
	 * Give the Constraint R and Demand
	 */
	private void run_Constraint_R_Qmax() {
		
	}
	
	/**
	 * Give the Constraint R, Demand and Number
	 */
	private void run_Constraint_R_Qmax_Num() {
		
	}

	/**
	 * Give the Constraint R, Demand and Number, with region division
	 */
	private void run_Constraint_R_Qmax_Num_Region() {
		
	}
	
	/**
	 * 区域的划分！依据点的稀疏程度
	 * @throws InterruptedException 
	 */
	private void run_GivenM_Region() throws InterruptedException {
		if (m >= n) {
			coordinateCenter = coordinate;
			throw new IllegalArgumentException("中心点多于节点，请重新输入！");
		}
		
		// K-means
		// 0 根据点稀疏程度获得区域
		coordinateCenter = new double[m][2];
		// Region groups the points using regionNum; when it gives more groups than centers,
		// seeding falls back to Initialize.uniform, otherwise densityUniformWithNum places the m
		// centers using those groups and the weights.
		Region region = new Region(coordinate, regionNum);
		
		// 1 根据区域分配中心点
		if (region.getClusters().length > m) {
			Initialize.uniform(coordinate, coordinateCenter);
		} else {
			Initialize.densityUniformWithNum(region.getClusters(), coordinate, weight, coordinateCenter);
		}
		
		// 2 K-means 初步划分
		iter = 0;
		double maxD = 0;
		double convergence = 0;
		// Same capped K-means as run_GivenM; only the seeding differs.
		do {
			convergence = maxD;
			// 1 节点到中心距离
			L = Matrix.distanceMatrix(coordinate, coordinateCenter);
			weightL = Matrix.weightMatrix(coordinate, coordinateCenter, weight);
			
			// 2 差距划分
			clusters = UtilCluster.devide(L);
			// 3 每个中心点的数量统计
			number = UtilCluster.statisticNumber(clusters);
			// 4 保证每个中心至少有一个节点
			UtilCluster.guarantee(number, L, clusters);
			// 5 取当前中心下中点作为新的中心点
			coordinateCenter = UtilCluster.coordinate(clusters, coordinate, weight, number);
			
			// 6 统计每个中心点的下属距离总和
			maxD = Statistic.max(UtilCluster.sumL(clusters, weightL));
			pipeStartEnd = Matrix.pipeStartEnd(clusters, n);
			iter++;
			if (iter > 10) {
				break;
			}
		} while (Math.abs(convergence - maxD) > 1);

		// print
		Print.print(null, iter);
		
	}

	/**
	 * Give the Constraint R, with region division
	 */
	private void run_Constraint_R_Region() throws InterruptedException {
		// 0 初始化中心点
		double minX = Double.MAX_VALUE;
		double minY = Double.MAX_VALUE;
		double maxX = -Double.MAX_VALUE;
		double maxY = -Double.MAX_VALUE;
		for (int i = 0; i < coordinate.length; i++) {
			if (coordinate[i][0] < minX) {
				minX = coordinate[i][0];
			}
			if (coordinate[i][1] < minY) {
				minY = coordinate[i][1];
			}
			if (coordinate[i][0] > maxX) {
				maxX = coordinate[i][0];
			}
			if (coordinate[i][1] > maxY) {
				maxY = coordinate[i][1];
			}
		}
		double chang = maxX - minX;
		double kuan = maxY - minY;
		int numberX = (int) Math.floor(chang / constraintR);
		int numberY = (int) Math.floor(kuan / constraintR);
		m = Math.max(numberX, numberY) -1;
		if (m < 1 || n < 20) {
			m = 0;
		}
		
		// 区域的划分！依据点的稀疏程度
		Region region = new Region(coordinate, regionNum);
		
		boolean isViolation_R = false;
		iter = 0;
		while (m < n) {
			Print.print(null, m);
			m = m + 1;
			coordinateCenter = new double[m][2];
			
			// 根据区域分配中心点
			if (region.getClusters().length > m) {
				Initialize.uniform(coordinate, coordinateCenter);
			} else {
				Initialize.densityUniformWithNum(region.getClusters(), coordinate, weight, coordinateCenter);
			}
			
			// 1 K-means 迭代直接 满足约束条件 
			int innerIter = 0;
			// K-means
			double maxD = 0;
			double convergence = 0;
			isViolation_R = false;

			do {
				convergence = maxD;
				// 1 节点到中心距离
				L = Matrix.distanceMatrix(coordinate, coordinateCenter);
				weightL = Matrix.weightMatrix(coordinate, coordinateCenter, weight);
				
				// 2 差距划分
				clusters = UtilCluster.devide(L);
				// 3 每个中心点的数量统计， 保证每个中心有至少一个节点
				number = UtilCluster.statisticNumber(clusters);
				UtilCluster.guarantee(number, L, clusters);
				
				// 4 取当前中心下中点作为新的中心点
				coordinateCenter = UtilCluster.coordinate(clusters, coordinate, weight, number);
				
				// 5 统计每个中心点的下属距离总和
				maxD = Statistic.max(UtilCluster.sumL(clusters, weightL));
				
				pipeStartEnd = Matrix.pipeStartEnd(clusters, n);
				innerIter++;
				if (innerIter > 100) {
					break;
				}
			} while (Math.abs(convergence - maxD) > 1);

			// As in run_Constraint_R, every member is checked against R using the pre-move
			// distances, and the first breach adds a center.
			for (int i = 0; i < m; i++) {
				for (int j = 0; j < clusters[i].length; j++) {
					if (clusters[i][j] != 0) {
						if (L[clusters[i][j] - 1][i] > constraintR) {
							isViolation_R = true;
							break;
						}
					}
				}
				if (isViolation_R) {
					break;
				}
			}
			iter++;
			if (iter > IndexMax) {
				throw new IllegalStateException("不收敛！");
			}
			if (!isViolation_R) {
				return;
			}
		} 
		coordinateCenter = coordinate;
		pipeStartEnd = new int[1][2];
		pipeStartEnd[0][0] = 0;
		pipeStartEnd[0][1] = 0;
		System.out.println("中心点多于节点，请重新输入！");
	}
	
}
