/*
 * Builds a minimum spanning tree over weighted points with Prim's algorithm and exposes the result
 * through public fields. traverseMST gets a weighted cost matrix and a distance matrix from Matrix
 * and runs prim once from each vertex. It then reruns prim from the start vertex whose tree cost
 * is lowest, so the fields describe that tree. Each prim call resets sum, sumL, link and
 * adjacencyMatrix, so they reflect the latest call.
 */
package synovex.algorithm.graphtheory;

import synovex.algorithm.matrix.Matrix;
import synovex.util.Statistic;

import java.text.DecimalFormat;

@SuppressWarnings("all")
public class MST {
	public double sum;
	public double sumL;
	public int[][] link;
	public double[][] adjacencyMatrix;
	public int index;
	/**
	 * Vertex count. prim sizes its arrays from it, so it must equal the number of coordinates.
	 */
	public int n;
	
	public MST(int n){
		this.n=n;
	}
	// 以每个顶点为起点各建一棵生成树，取总权值最小的一棵
	public void traverseMST(double[][] coordinate,double[] weight){
		double[][] weightDistanceMatrix=Matrix.weightMatrix(coordinate,weight);
		double[][] distanceMatrix=Matrix.distanceMatrix(coordinate);
		double[] sumQZ=new double[coordinate.length];
		double[] sumLL=new double[coordinate.length];
		adjacencyMatrix=new double[coordinate.length][coordinate.length];
		for(int i=0;i<coordinate.length;i++){
			prim(weightDistanceMatrix,distanceMatrix,i+1);
			sumQZ[i]=sum;
			sumLL[i]=sumL;
		}
		// sumQZ holds each start vertex's tree cost. index is zero-based, hence the +1 passed to
		// prim.
		index=Statistic.minIndex(sumQZ);
		prim(weightDistanceMatrix,distanceMatrix,index+1);
	}

	// Prim算法，从编号由1起的顶点v0开始
	public void prim(double[][] weightDistanceMatrix,double[][] distanceMatrix,int v0){
		int mark=1;
		sum=0;
		sumL=0;
		link=new int[n-1][2];
		adjacencyMatrix=new double[n][n];
		double[] lowcost=new double[n];
		// closest holds the one-based tree vertex nearest each vertex, and -1 marks vertices
		// already in the tree.
		int[] closest=new int[n];
		DecimalFormat form=new DecimalFormat("0.00");
		System.out.println();
		System.out.println("采用Prime算得的最小生成树为：");
		for(int i=0;i<n;i++){
			lowcost[i]=weightDistanceMatrix[v0-1][i];
			closest[i]=v0;
		}
		closest[v0-1]=-1;
		// Runs n times, but only n-1 passes find a vertex, and the last pass leaves j at -1. Costs
		// of Double.MAX_VALUE are never picked because the test is strictly less.
		for(int i=0;i<n;i++){
			double min=Double.MAX_VALUE;
			int j=-1;
			for(int k=0;k<n;k++){
				if(lowcost[k]<min&&closest[k]!=-1){
					min=lowcost[k];
					j=k;
				}
			}
            if (j != -1)
            {
                print(closest, lowcost, j, distanceMatrix, n);
                sumL+=distanceMatrix[closest[j]-1][j];
                // link stores each edge as a zero-based parent and child pair, in the order the
                // edges join.
                link[mark-1][0]=closest[j]-1;
                link[mark-1][1]=j;
                mark++;
                adjacencyMatrix[closest[j]-1][j]=lowcost[j];
                // Each direction takes its own entry of the cost matrix.
                adjacencyMatrix[j][closest[j]-1]=weightDistanceMatrix[j][closest[j]-1];
                closest[j]=-1;
                sum+=lowcost[j];
                for(int k=0;k<n;k++)
                {
                    if (weightDistanceMatrix[j][k] < lowcost[k] && closest[k] != -1)
                    {
                        lowcost[k] = weightDistanceMatrix[j][k];
                        closest[k] = j + 1;
                    }
                }
            }
		}
		for(int i=0;i<n;i++)
		{
            for (int j = 0; j < n; j++)
            {
                // Casting to int also turns any cost below 1 into no edge. Absent edges become
                // Double.MAX_VALUE and the diagonal becomes 0, matching the no-edge value
                // ShortestPath tests for.
                if ((int)adjacencyMatrix[i][j] == 0)
                    adjacencyMatrix[i][j] =Double.MAX_VALUE;
                if (i == j)
                    adjacencyMatrix[j][i] = adjacencyMatrix[i][j] = 0.0d;
            }
		}
		System.out.println("总权值为"+form.format(sum));
		System.out.println("总距离为"+form.format(sumL)+"m");
	}
	void print(int[] closest,double[] lowcost,int j,double[][] Lfz,int n){
		DecimalFormat form=new DecimalFormat("0.00");
		System.out.println(closest[j]+"号阀组连"+(j+1)+"号阀组"+"权值为："+form.format(lowcost[j])+"距离为："+form.format(Lfz[closest[j]-1][j])+"m");
	}
	
}
