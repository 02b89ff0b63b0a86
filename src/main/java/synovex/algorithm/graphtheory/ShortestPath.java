/*
 * Finds shortest paths between all vertex pairs of a cost matrix where Double.MAX_VALUE means no
 * edge, then picks a centre vertex. allShortestPath runs Dijkstra from each source, copies dis
 * into a column of allDis, then calls centerPoint, which reads allDis. dis, used and level are
 * shared scratch arrays that each shortestPath call overwrites.
 */
package synovex.algorithm.graphtheory;

import synovex.util.Statistic;

@SuppressWarnings("all")
public class ShortestPath {
	public int n;
	public double[] dis;
	public int[] used;
	public int[] level;
	public double[][] allDis;
	public int center;
	public int[][] allAdjacencyMatrix01;
	public int[][] adjacencyMatrix01;
	
	public ShortestPath(int n){
		this.n=n;
		dis=new double[n];
		used=new int[n];
		level=new int[n];
		allDis=new double[n][n];
		allAdjacencyMatrix01=new int[n][n];
	}
	public void allShortestPath(double[][] adjacencyMatrix){
		for(int t=0;t<n;t++){
			shortestPath(adjacencyMatrix,t);
			int[] shortest=new int[n];
			for(int i=0;i<n;i++){
				if(i!=t){
					// Column t holds distances from source t, so allDis[i][t] is the cost from t
					// to i.
					allDis[i][t]=dis[i];	
					for(int ii=0;ii<n;ii++)
						shortest[ii]=t;
					// Rebuilds the path from i back toward t by following predecessors in level.
					int k=0;
					shortest[k]=i;
					while(level[shortest[k]]!=t){
						k++;
						shortest[k]=level[shortest[k-1]];
					}
					k++;
					shortest[k]=t;
				}
				else
					allDis[t][i]=0;
			}
		}
		centerPoint();
	}
	// 从v0出发的Dijkstra算法，level记录各顶点的前驱
	public void shortestPath(double[][] adjacencyMatrix,int v0){
		int i,j;
		for(i=0;i<n;i++){
			dis[i]=adjacencyMatrix[v0][i];
			used[i]=0;
			if(i!=v0&&dis[i]<Double.MAX_VALUE)
				level[i]=v0;
			else 
				level[i]=-1;
		}
		
		used[v0]=1;
		dis[v0]=0;
		for(i=0;i<n-1;i++){
			double min=Double.MAX_VALUE;
			// If no unvisited vertex is reachable, u stays v0 and no distance changes.
			int u=v0;
			for(j=0;j<n;j++){
				if(used[j]==0&&dis[j]<min){
					min=dis[j];
					u=j;
				}
			}
			used[u]=1;
			for(int k=0;k<n;k++){
				if(used[k]==0&&adjacencyMatrix[u][k]<Double.MAX_VALUE&&dis[u]+adjacencyMatrix[u][k]<dis[k]){
					dis[k]=dis[u]+adjacencyMatrix[u][k];
					level[k]=u;
				}
			}
		}
		// Marks each vertex's predecessor edge. The matrix is never cleared, so marks from every
		// source accumulate.
		for(i=0;i<n;i++){
			int a=level[i];
			if(a==-1)
				allAdjacencyMatrix01[i][i]=0;
			else
				allAdjacencyMatrix01[i][a]=1;
		}
	}
	// 中心是到最远顶点的最短路径最小的顶点
	public void centerPoint() {
		// Row j of allDis holds costs from each vertex to j, and maxD keeps the largest of them.
		// The centre is the vertex Statistic.minIndex picks from these maxima.
		double[] maxD=new double[n];
		
		for(int j=0;j<n;j++){
			double maxDis=0;
			for(int i=0;i<n;i++){
				if(maxDis<allDis[j][i])
					maxDis=allDis[j][i];
			}
			maxD[j]=maxDis;
		}
		center=Statistic.minIndex(maxD);
	}
}
