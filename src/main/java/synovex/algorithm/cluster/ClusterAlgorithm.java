/*
 * Groups weighted points (wells, per the field notes) around a number of center points, under a
 * per-center point cap, gas-quantity bounds and a distance radius. run picks a starting center
 * count from n/constraintNum and the total weight over constraintQmax. It then tries one more
 * center at a time: it places the centers, repeats assignment until the largest per-center
 * weighted distance sum settles, repairs counts and quantities, and checks the radius. The fields
 * clusters, number, L, weightL and centerWeight are shared state that the Dispose calls change in
 * place. For that reason, statisticNumber and statisticCenterWeight are re-run after each change.
 */
package synovex.algorithm.cluster;

import synovex.algorithm.matrix.Matrix;
import synovex.subproblems.Region;
import synovex.util.Initialize;
import synovex.util.Print;
import synovex.util.Statistic;

import java.util.Date;

public class ClusterAlgorithm {
	private int constraintNum;//每个集气阀组上最多井口个数
	private int n;               //据点数
	private int m;                //中心点数
	private double constraintR;         //压降要求的范围
	private double constraintQmin;//集气阀组的支架集气量下限
	private double constraintQmax;//集气阀组的支架集气量上限
	private int regionNum;//区域个数

	private double Wmax;          //井口声速流量最大值
	private double[][] coordinate;  //据点坐标矩阵
	public double[][] coordinateCenter;//中心点坐标矩阵
	private double[] weight; //据点的声速气量
	private double[][] weightL; //矩阵weightL
	private double[][] L;//中心点到据点的距离矩阵
	/**
	 * Row i holds the 1-based indices of the points assigned to center i, with 0 marking an empty
	 * slot; each row has n slots and there are m rows.
	 */
	public int[][] clusters;//气井率属集气阀组矩阵
	public int[][] pipeStartEnd;//据点和集气阀组连接关系的矩阵
		private int[] number;//集气阀组上井口个数的矩阵
	private int iter;//迭代次数
		private final int IndexMax=2000;//最大的迭代次数
	Dispose limit; //约束条件

	
	
	private double[] centerWeight;//各集气阀组上的总集气量
	private Region region;
	
	/**
	 * Demo run with 200 random points of weight 1. The m set here is overwritten by run: 200 % 20
	 * == 0 gives m = 9, and 200/15000 does not exceed 9, so the first attempt uses 10 centers.
	 */
	public static void main(String[] args) throws InterruptedException {
		Date date=new Date();
		long start_t=date.getTime();

        ClusterAlgorithm cluster=new ClusterAlgorithm();
        cluster.coordinate=new double[200][2];
        cluster.weight=new double[200];
		
		cluster.n=cluster.coordinate.length;//数据的个数
		cluster.m=2;//给定集气阀组个数
		cluster.constraintNum=20; //每个集气阀组上最多井口个数
		cluster.constraintQmax=15000; //集气阀组的支架集气量上限
		cluster.constraintQmin=5000; //集气阀组的支架集气量下限
		cluster.constraintR=2000;   //压降要求的范围
		cluster.regionNum=1;   //不分区
		
        Initialize.random(cluster.coordinate);
        
      for (int i = 0; i < cluster.weight.length; i++) {
      	cluster.weight[i]=1;
		}  

	cluster.run();
	cluster.pipeStartEnd=Matrix.pipeStartEnd(cluster.clusters,cluster.n);
	date=new Date();
	long end_t=date.getTime();
	System.out.println("Wall clock time taken:" + (end_t - start_t)
			+ "ms");
	}
	public ClusterAlgorithm() {};
	
	/**
	 * Runs the whole search at once; the results are left in the public fields coordinateCenter
	 * and clusters.
	 */
	public ClusterAlgorithm(double [][] coordinate,double [] weight,int constraintNum,double constraintQmax,double constraintQmin,double constraintR,int regionNum) throws InterruptedException
	{
		n=coordinate.length;
		this.coordinate=coordinate;
		this.weight=weight;
		this.constraintNum=constraintNum; //每个集气阀组上最多井口个数
		this.constraintQmax=constraintQmax; //集气阀组的支架集气量上限
		this.constraintQmin=constraintQmin; //集气阀组的支架集气量下限
		this.constraintR=constraintR;   //压降要求的范围
		this.regionNum=regionNum;
		this.run();
		
	}
	
	
	private void run() throws InterruptedException {
		boolean satisfied = false;
		double z = 0;
		Wmax = Statistic.max(this.weight);   //井口声速流量最大值
		//中心点数初始化
		if(n%constraintNum==0){
			  m=n/constraintNum-1;//中心点数初始化
			}
		else{
			  m=n/constraintNum;//初始化中心点个数
			}
		
		// The quotient is truncated: a total of 52000 with constraintQmax 15000 gives 3.47, which
		// raises m to 3, so 4 centers are tried first.
		if((Statistic.sum(weight)/constraintQmax)>m){
			m=(int) (Statistic.sum(weight)/constraintQmax);
			
		}
	
		if(this.regionNum>1){
//			对据点分区
			region=new Region(coordinate, this.regionNum);
		}
	
		//循环初始化中心点，直到符合约束条件
		OUT:while (true) {
			// Once the center count reaches n, each point becomes its own center and the search
			// stops; m == n then ends the process with status 4 below.
			if (m >= n) {
				coordinateCenter = coordinate;
				pipeStartEnd = new int[1][2];
				pipeStartEnd[0][0] = 0;
				pipeStartEnd[0][1] = 0;
				System.out.println("中心点多于节点，请重新输入！");
				break;
			}
			m++;
			coordinateCenter = new double[m][3];
			if(this.regionNum==1){
				Initialize.uniform(this.coordinate, this.coordinateCenter);//生成m个中心点坐标
			}
			else {
					// When the region has more clusters than there are centers, placement falls
					// back to uniform; otherwise it uses the region clusters, the coordinates and
					// the weights.
					if(this.region.getClusters().length>m){
						Initialize.uniform(this.coordinate, this.coordinateCenter);
					}
					else{
						Initialize.densityUniformWithNum(this.region.getClusters(), this.coordinate, this.weight,this.coordinateCenter);
					
					}
		}
		
			// All working arrays and the Dispose helper are rebuilt, because their sizes depend on
			// the new m.
			weightL = new double[n][m];
			clusters = new int[m][n];
			number = new int[m];
			L = new double[n][m];
			limit = new Dispose(constraintNum, n, m);
			double maxD = 0;
			iter = 0;
			// z keeps the previous maxD. The loop ends once maxD changes by at most 1, or once
			// firstDevide has raised iter to IndexMax.
			do {
				z = maxD;
				this.firstDevide();

				// 保证每个集气阀组上的点数大于0并且不超过最大点数
				this.disposeNumExceed(1);

				// 各集气阀组上的加权距离之和
				double lsum[] = new double[m];
				// weightL is indexed by point then center, so each stored 1-based id is reduced by
				// 1.
				for (int i = 0; i < m; i++) {
					double d_sum = 0;
					for (int k = 0; k < clusters[i].length; k++) {
						if (clusters[i][k] != 0)
							d_sum += weightL[clusters[i][k] - 1][i];
					}
					lsum[i] = d_sum;
				}
				maxD = Statistic.max(lsum);
				
				// Receives the current assignment and counts before the next pass recomputes
				// distances from coordinateCenter.
				limit.coordinate(coordinate, coordinateCenter, clusters, number);
			} while (Math.abs(z - maxD) > 1 && iter < IndexMax);

			centerWeight = new double[m];
			// 处理集气量超限
			while (true) {
				this.disposeQmaxExceed(0);
				// 判断是否符合Qmax和压降半径约束
				satisfied = true;
				// Fails as soon as any center reaches constraintQmax, or any assigned point lies
				// farther than constraintR from its center; continue OUT then retries with one
				// more center.
				for (int i = 0; satisfied && i < centerWeight.length; i++) {
					if (centerWeight[i] < constraintQmax) {
						for (int ii = 0; satisfied && ii < m; ii++) {
							for (int j = 0; j < clusters[i].length; j++) {
								if ((clusters[ii][j] != 0)
										&& (L[clusters[ii][j] - 1][ii] > constraintR)) {
									satisfied = false;
									break;
								}
							}
						}
					} else {
						satisfied = false;
					}
				}
				if (satisfied)
					break OUT;
				else
					continue OUT;
			}
		}
		if (m == n) {
			System.out.println("\n\n約束半徑過小，請重新輸入");
			System.exit(4);
		}
		
		
		System.out.println("气井率属集气阀组矩阵为：");
		Print.print("clusters", clusters);
		System.out.println("各集气阀组上的总集气量矩阵为：");
		Print.print("Qsum", centerWeight);
}
	/**
	 * Clears the working matrices through limit.erase, then recomputes distances and weighted
	 * distances from the current centers. It reassigns points with limit.devide and refreshes
	 * number, because the later steps read that array.
	 */
	private void firstDevide() {
		limit.erase(weightL, clusters, L);
		if (iter == IndexMax) {
			System.out.println("超过最大迭代次数,请重新开始！");

			  pipeStartEnd=Matrix.pipeStartEnd(clusters, n);
		} 
		iter++;
		L = Matrix.distanceMatrix(coordinate, coordinateCenter);
		weightL = Matrix.weightMatrix(coordinate, coordinateCenter, weight);
		clusters = this.limit.devide(L);
		statisticNumber(clusters, number);
	}
	/***
	 * 保证每个集气阀组上的点数大于0并且不超过最大点数
	 * 
	 * @param satisfied
	 */
	private void disposeNumExceed(int satisfied){
		do {
			limit.guarantee(number, clusters, weightL);
			statisticNumber(clusters, number);
			limit.jingshi(number, clusters, weightL, L,
					coordinateCenter);
			statisticNumber(clusters, number);
			satisfied = 1;
			// 判断是否符合要求
			for (int i = 0; satisfied != 0 && i < number.length; i++) {
				if(number[i]>constraintNum){
					satisfied=0;
					break;
				}
				if(number[i]==0){
					satisfied=0;
					break;
				}
			}
		} while (satisfied == 0);
	}

	/***
	 * 处理集气量超限与不足
	 * 
	 * @param satisfied
	 */
	private void disposeQmaxExceed(int satisfied){
		do {
			statisticNumber(clusters, number);
			statisticCenterWeight(centerWeight, clusters, weight);
			int c1 =limit.Qexceed(clusters, weightL, coordinateCenter,
					centerWeight, number, constraintQmax, Wmax);
			statisticNumber(clusters, number);
			statisticCenterWeight(centerWeight, clusters, weight);
			int c2 =limit.Qlack(clusters, weightL, coordinateCenter, 
					centerWeight, number, constraintQmin, Wmax);
			statisticNumber(clusters, number);
			statisticCenterWeight(centerWeight, clusters, weight);
			satisfied = 1;
			for (int i = 0; satisfied != 0 && i < m; i++) {
				if (centerWeight[i] > constraintQmax) {
					for (int j = 0; j < m; j++) {
						if (i == j || !(centerWeight[j] < constraintQmax)|| number[j]>=constraintNum)
							continue;
						if(c1==0&&c2==0)
						{
							System.out.println("\n\nQmax過小，請重新輸入");
							System.exit(2);
						}
						satisfied=0;
						break;
					}
				}
			}
		} while (satisfied == 0);
	}
	/**
	 * Counts the nonzero ids in each row in place, so callers that hold the number array see the
	 * update; it needs at least number.length rows.
	 */
	private static void statisticNumber(int[][] clusters, int[] number) {
		for (int i = 0; i < number.length; i++) {
			number[i] = 0;
		}
		for (int i = 0; i < number.length; i++) {
			for (int j = 0; j < clusters[i].length; j++) {
				if (clusters[i][j] != 0)
					number[i]++;

			}
		}

	}

	/**
	 * Overwrites Qsum[i] with the summed weight of the points in row i, converting each 1-based id
	 * to its weight index.
	 */
	private static void statisticCenterWeight(double[] Qsum, int[][] clusters,
			double[] weight) {
		for (int i = 0; i < clusters.length; i++) {
			double Qsum_temp = 0;
			for (int j = 0; j < clusters[i].length; j++) {
				if (clusters[i][j] != 0) {
					Qsum_temp += weight[clusters[i][j] - 1];

				}
			}
			Qsum[i] = Qsum_temp;
		}
	}
}
