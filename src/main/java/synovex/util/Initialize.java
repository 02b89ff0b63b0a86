/*
 * Fills arrays with starting coordinates. They can be random integers, a centroid or grid cells
 * spread over the points' bounding box, or grid cells assigned to each cluster. The two density
 * methods first decide how many centers each cluster receives, then call uniform on each cluster's
 * points and write the results into coordinateCenter one after another, in cluster order. All
 * methods write into the arrays they are given instead of returning new ones.
 */
package synovex.util;

import synovex.algorithm.cluster.UtilCluster;

import java.util.ArrayList;
import java.util.Random;

public class Initialize {
	
	//在矩阵中随机生成[0,5000)的二维坐标坐标
	public static void random(double[][] coordinate){
		// Each call makes a new unseeded Random, and nextInt gives whole numbers 0 to 4999 stored
		// as doubles.
		Random ran=new Random();
		for(int i=0;i<coordinate.length;i++){
			for(int j=0;j<coordinate[i].length;j++){
				coordinate[i][j]=ran.nextInt(5000);
			}
		}
	}
	
	//在矩阵中随机生成[0,a)的二维坐标坐标
	public static void random(double[][] coordinate,int a){
		Random ran=new Random();
		for(int i=0;i<coordinate.length;i++){
			for(int j=0;j<coordinate[i].length;j++){
				coordinate[i][j]=ran.nextInt(a);
			}
		}
	}
	
	//在矩阵中随机生成[0,a)的一维坐标坐标
	public static void random(double[] coordinate,int a){
		Random ran=new Random();
		for(int i=0;i<coordinate.length;i++){
			coordinate[i]=ran.nextInt(a);
		}
	}
	
	/**
	 * 均匀分布。p为问题的坐标，q为均匀分布后的坐标
	 */
	public static void uniform(double[][] p,double[][] q){
		// A single center is placed at the mean of all points.
		if(q.length==1){
			double heng=0,zong=0;
			for(int i=0;i<p.length;i++){
				heng=heng+p[i][0];
				zong=zong+p[i][1];
			}
			q[0][0]=heng/p.length;
			q[0][1]=zong/p.length;
			return;
		}
		double minX=Double.MAX_VALUE,minY=Double.MAX_VALUE
				,maxX=-1,maxY=-1;
		for(int i=0;i<p.length;i++){
			if(p[i][0]<minX)
				minX=p[i][0];
			if(p[i][1]<minY)
				minY=p[i][1];
			if(p[i][0]>maxX)
				maxX=p[i][0];
			if(p[i][1]>maxY)
				maxY=p[i][1];
		}
		
		double chang=maxX-minX,kuan=maxY-minY;
		//确保块一样大，并且能容纳下所有点，所以取整+1
		double areaone=chang*kuan/q.length;
		// The cell side is chosen so that q.length square cells have the box's area. For a 100 by
		// 100 box and 4 centers, the area per cell is 2500 and dx is 50.
		double dx=Math.sqrt(areaone);
		// When all points share one x or one y, the area is 0, so the longer side is split into
		// q.length parts instead. A line of length 90 with 3 centers gives dx 30.
		if(dx==0)//各点在一条水平或竖直线上时沿长边均分
			dx=Math.max(chang,kuan)/q.length;
		// Adding 1 to each floor makes the grid hold more than q.length cells, which keeps the
		// copy loop below in bounds. The 100 by 100 example gives a 3 by 3 grid.
		int numberX=(int)Math.floor(chang/dx)+1
				,numberY=(int)Math.floor(kuan/dx)+1;
		
		double aa[][]=new double[numberX*numberY][2];
		// Cells are numbered row by row from the lower-left corner, and each point is a cell
		// center. The example yields (25,25), (75,25), (125,25), (25,75) as the first four cells,
		// which are the ones copied into q.
		for(int i=0;i<numberY;i++){
			for(int j=0;j<numberX;j++){
				aa[i*numberX+j][0]=dx*j+minX+dx/2;
				aa[i*numberX+j][1]=dx*i+minY+dx/2;
			}
		}
		for(int i=0;i<q.length;i++){
			q[i][0]=aa[i][0];
			q[i][1]=aa[i][1];
		}
	}
	
	//基于密度均匀。按每个分区的节点数分配中心个数
	public static void densityUniformWithNum(
			int[][] clusters,
			double coordinate[][],
			double[] weight,
			double coordinateCenter[][]
			){
		int n=clusters.length;
		int m=coordinateCenter.length;
		//统计每个分区的节点数
		int number[]=UtilCluster.statisticNumber(clusters);
		Print.print("number", number);
		//计算每个区域的中心个数
		int centerNum[]=new int[n],sum=0;
		for(int i=0;i<n;i++){
			// Each cluster's share is m times its fraction of the points, rounded, with at least
			// 1. The tiny addend rounds exact halves up. With m=5 and cluster sizes 6, 3 and 1 out
			// of 10, the shares are 3, 2 and 1.
			centerNum[i]=(int)Math.round((m)*((number[i]+0.00000001)/(coordinate.length)));
			if(centerNum[i]==0)
				centerNum[i]++;
			sum=sum+centerNum[i];
		}
		Print.print("centerNum", centerNum);
		//确保分区中心的个数是m个
		do{
			int index=Statistic.maxIndex(centerNum);
			if(sum>m&&centerNum[index]>1)
				centerNum[index]--;
			if(sum<m)
				centerNum[index]++;
			sum=Statistic.sum(centerNum);
		}while(sum!=m);
		Print.print("centerNum", centerNum);
		ArrayList<double[]>[] coorAndWeight=new ArrayList[clusters.length];
		for(int i=0;i<clusters.length;i++){
			coorAndWeight[i]=new ArrayList<double[]>();
			for(int j=0;j<clusters[i].length;j++){
				// Cluster rows hold 1-based point indices, and 0 entries are skipped as empty
				// slots.
				if(clusters[i][j]!=0){
					int index=clusters[i][j]-1;
					double []a=new double[3];
					a[0]=coordinate[index][0];
					a[1]=coordinate[index][1];
					a[2]=weight[index];
					coorAndWeight[i].add(a);
				}
			}
		}
		
		//对每个分区进行提取数据，并分区
		int index=0;
		for(int i=0;i<n;i++){
			int mm=coorAndWeight[i].size();
			double c[][]=new double[mm][2];
			double w[]=new double[mm];
			for(int j=0;j<mm;j++){
				c[j][0]=coorAndWeight[i].get(j)[0];
				c[j][1]=coorAndWeight[i].get(j)[1];
				w[j]=coorAndWeight[i].get(j)[2];
			}
			double center[][]=new double[centerNum[i]][2];
			uniform(c, center);
			for(int j=0;j<center.length;j++){
				coordinateCenter[index][0]=center[j][0];
				coordinateCenter[index][1]=center[j][1];
				index++;
			}
		}
	}
	
	//基于密度均匀。按每个分区的权重之和分配中心个数
	public static void densityUniformWithQ(
			int[][] clusters,
			double coordinate[][],
			double[] weight,
			double coordinateCenter[][]
			){
		int n=clusters.length;
		int m=coordinateCenter.length;
		// Same scheme as densityUniformWithNum, but each share is m times that cluster's value
		// from UtilCluster.statisticQ divided by the total of all weights.
		double[] Qsum=UtilCluster.statisticQ(clusters, weight);
		Print.print("number", Qsum);
		//计算每个区域的中心个数
		int centerNum[]=new int[n];
		double Qtotalsum=0;
		for(int i=0;i<weight.length;i++){
			Qtotalsum=Qtotalsum+weight[i];
		}
		int sum=0;
		for(int i=0;i<n;i++){
			centerNum[i]=(int)Math.round((m)*((Qsum[i]+0.00000001)/(Qtotalsum)));
			if(centerNum[i]==0)
				centerNum[i]++;
			sum=sum+centerNum[i];
		}
		Print.print("centerNum", centerNum);
		//确保分区中心的个数是m个
		do{
			int index=Statistic.maxIndex(centerNum);
			if(sum>m&&centerNum[index]>1)
				centerNum[index]--;
			if(sum<m)
				centerNum[index]++;
			sum=Statistic.sum(centerNum);
		}while(sum!=m);
		Print.print("centerNum", centerNum);
		ArrayList<double[]>[] coorAndWeight=new ArrayList[clusters.length];
		for(int i=0;i<clusters.length;i++){
			coorAndWeight[i]=new ArrayList<double[]>();
			for(int j=0;j<clusters[i].length;j++){
				if(clusters[i][j]!=0){
					int index=clusters[i][j]-1;
					double []a=new double[3];
					a[0]=coordinate[index][0];
					a[1]=coordinate[index][1];
					a[2]=weight[index];
					coorAndWeight[i].add(a);
				}
			}
		}
		
		//对每个分区进行提取数据，并分区
		int index=0;
		for(int i=0;i<n;i++){
			int mm=coorAndWeight[i].size();
			double c[][]=new double[mm][2];
			double w[]=new double[mm];
			for(int j=0;j<mm;j++){
				c[j][0]=coorAndWeight[i].get(j)[0];
				c[j][1]=coorAndWeight[i].get(j)[1];
				w[j]=coorAndWeight[i].get(j)[2];
			}
			double center[][]=new double[centerNum[i]][2];
			uniform(c, center);
			for(int j=0;j<center.length;j++){
				coordinateCenter[index][0]=center[j][0];
				coordinateCenter[index][1]=center[j][1];
				index++;
			}
		}
	}
}
