/*
 * Clusters 2-D points with the caching agglomerative clusterer. main runs a fixed four-point demo
 * and prints the result. runCluster first scales the caller's coordinates, runs the clusterer to
 * ClustersNum clusters, and copies each cluster's points into clusterResult. It then multiplies
 * results and input back by the same factor.
 */
package synovex.algorithm.region.clustering.clusterer;

import synovex.algorithm.region.clustering.data.AgglomerativeCluster;
import synovex.algorithm.region.clustering.data.Cluster;
import synovex.algorithm.region.clustering.data.Measureable;
import synovex.algorithm.region.clustering.graphics.ClustererDescription;
import synovex.algorithm.region.clustering.graphics.clusterPoint;
import synovex.util.Statistic;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class RunCluster {
	/**
	 * Static, so runCluster's assignment through this changes it for every instance and for main.
	 */
	public static int ClustersNum=10;
	private double[][] coordinate;
	private double maxCoordinate;
	/**
	 * One list of {x, y} points per cluster, indexed by the cluster's position in
	 * clusterer.clusters.
	 */
	public ArrayList<double[]>[] clusterResult;
	public static void main(String[] args) throws InterruptedException {
		
		// The demo asks for as many clusters as it has points.
		ClustersNum=4;
	      // The anonymous subclass builds a CachingAgglomerativeClusterer with a DistanceCache
	      // over the same items.
	      final ClustererDescription desc = new ClustererDescription("CachingAgglomerative", true, "Caching Agglomerative clusterer", 6, 0.07F)
	      {
	        public AbstractClusterer createInstance(Collection items)
	        {
	          return new CachingAgglomerativeClusterer(items, new DistanceCache(items));
	        }
	      }; 
	
	      double[][] coordinate = new double[][]{{0.1,0.2},{0.2,0.3},{0.1,0.4},{0.3,0.3}};
	      
	      
	      AbstractClusterer clusterer = null;
	      Collection start = new ArrayList();
	      for (int i=0;i<coordinate.length;i++){
	    	  // Coordinates are narrowed to float here, so values read back later have only float
	    	  // precision.
	    	  clusterPoint p=new clusterPoint((float)coordinate[i][0],(float)coordinate[i][1],Color.BLACK);
	    	  start.add(p);
	      }
          clusterer = desc.createInstance(flattenClusters(start));
          clusterer.setNumClusters(ClustersNum);

          clusterer.go(Integer.MAX_VALUE);
          Collection data = clusterer.result;
	      // Polls the clusterer, averaging compactness over the delivered clusters and ending it
	      // once it reports done; it loops while more than ClustersNum+1 clusters were delivered.
	      do
	      {
	          if (clusterer != null && (data=clusterer.consumeData()) != null)
	          {
	          float comp=0;
	        	for (Iterator i=data.iterator();i.hasNext();){
	        		Measureable m=(Measureable)i.next();
            	    comp+=m.compactness();
	        	}
	        	comp/=data.size();

	        	if (clusterer != null && clusterer.isDone())
	        	{
	        		clusterer.end();
	        		
	        	
	        	}
	          }
	        	System.out.println(clusterer.getSteps()+": "+data.size());
	      } while(data.size()>ClustersNum+1);
	      System.out.println(clusterer.consumeData().size());
      System.out.println(clusterer.clusters.size());
	      for(int i=0;i<clusterer.clusters.size();i++){
	    	  if(clusterer.clusters.get(i) instanceof clusterPoint){
	    		  
	    		  
	    		  clusterPoint q=(clusterPoint)clusterer.clusters.get(i);
	    		  System.out.println(q.getX()+" "+q.getY());
	    	  }else{
	    		  System.out.println(clusterer.clusters.get(i));
	    		  AgglomerativeCluster q=(AgglomerativeCluster)clusterer.clusters.get(i);
	    		  System.out.println("cluster:"+i+" "+q.allItems.size());
	    		  for(int j=0;j<q.allItems.size();j++){
	    			  clusterPoint p=(clusterPoint)q.allItems.get(j);
	    			  System.out.println(p.getX()+" "+p.getY());
	    		  }
	    	  }
	      }
	      
	}

	/**
	 * Scales coordinate in place, so the caller's array stays changed until coordinateRestorer
	 * multiplies it back at the end.
	 */
	public void runCluster(double[][] coordinate,int ClustersNum) throws InterruptedException {
		this.coordinate=coordinate;
		this.ClustersNum=ClustersNum;
		coordinateScaler();
		clusterResult=new ArrayList[ClustersNum];
		for(int i=0;i<ClustersNum;i++){//点数少于簇数时其余簇为空
			clusterResult[i]=new ArrayList<double[]>();
		}
		
		final ClustererDescription desc = new ClustererDescription("CachingAgglomerative", true, "Caching Agglomerative clusterer", 6, 0.07F)
	      {
	        public AbstractClusterer createInstance(Collection items)
	        {
	          return new CachingAgglomerativeClusterer(items, new DistanceCache(items));
	        }
	      }; 
	      
	      AbstractClusterer clusterer = null;
	      Collection start = new ArrayList();
	      for (int i=0;i<coordinate.length;i++){
	    	  clusterPoint p=new clusterPoint((float)coordinate[i][0],(float)coordinate[i][1],Color.BLACK);
	    	  start.add(p);
	      }
          clusterer = desc.createInstance(flattenClusters(start));
          clusterer.setNumClusters(ClustersNum);

          clusterer.go(Integer.MAX_VALUE);
          Collection data = clusterer.result;
	      do
	      {
	          if (clusterer != null && (data=clusterer.consumeData()) != null)
	          {
	          float comp=0;
	        	for (Iterator i=data.iterator();i.hasNext();){
	        		Measureable m=(Measureable)i.next();
           	    comp+=m.compactness();
	        	}
	        	comp/=data.size();
	
	        	if (clusterer != null && clusterer.isDone())
	        	{
	        		clusterer.end();
	        		
	        	
	        	}
	          }
	        	System.out.println(clusterer.getSteps()+": "+data.size());
	      } while(data.size()>ClustersNum+1);
	      // A cluster that is still one point contributes one entry; a merged AgglomerativeCluster
	      // contributes every member of allItems.
	      for(int i=0;i<clusterer.clusters.size();i++){
	    	  if(clusterer.clusters.get(i) instanceof clusterPoint){

	    		  
	    		  clusterPoint q=(clusterPoint)clusterer.clusters.get(i);
	    		  // Each result point is a new array, so restoring clusterResult never scales
	    		  // coordinate a second time.
	    		  double[] a=new double[2];
	    		  a[0]=(q.getX());
	    		  a[1]=(q.getY());
	    		  clusterResult[i].add(a);
	    	  }else{
	    		  AgglomerativeCluster q=(AgglomerativeCluster)clusterer.clusters.get(i);
	    		  for(int j=0;j<q.allItems.size();j++){
	    			  clusterPoint p=(clusterPoint)q.allItems.get(j);
	    			  double[] a=new double[2];
	    			  a[0]=p.getX();
		    		  a[1]=p.getY();
		    		  clusterResult[i].add(a);
	    			  System.out.println(p.getX()+" "+p.getY());
	    		  }
	    	  }
	      }
	      coordinateRestorer();
	}
	
	
    /**
     * Recursively replaces each Cluster with its items, depth-first in iteration order: [p1,
     * Cluster{p2, Cluster{p3}}] becomes [p1, p2, p3].
     */
    protected static Collection flattenClusters(Collection clusterColl)
    {
      Collection flatClusters = new ArrayList();
      Iterator iter = clusterColl.iterator();
      while (iter.hasNext())
      {
        Object element = iter.next();
        if ((element instanceof Cluster)) {
          flatClusters.addAll(flattenClusters(((Cluster)element).getItems()));
        } else {
          flatClusters.add(element);
        }
      }
      return flatClusters;
    }
    
    void coordinateScaler(){
    	// Adding 1 keeps the divisor above the largest value: with a maximum of 9 the divisor is
    	// 10, and (4.5, 9) becomes (0.45, 0.9).
    	maxCoordinate=Statistic.max(coordinate)+1;
    	for(int i=0; i<coordinate.length; i++){
    		coordinate[i][0] = coordinate[i][0]/maxCoordinate;
    		coordinate[i][1] = coordinate[i][1]/maxCoordinate;
    	}
    }
	
	 /**
	  * Relies on coordinateScaler having set maxCoordinate in the same run.
	  */
	 void coordinateRestorer(){
		for(int i=0; i<clusterResult.length; i++){
			for(int j=0; j<clusterResult[i].size(); j++){
				clusterResult[i].get(j)[0]=clusterResult[i].get(j)[0]*maxCoordinate;
				clusterResult[i].get(j)[1]=clusterResult[i].get(j)[1]*maxCoordinate;
			}
		}
		for(int i=0; i<coordinate.length; i++){	
			coordinate[i][0]=coordinate[i][0]*maxCoordinate;
			coordinate[i][1]=coordinate[i][1]*maxCoordinate;
		}
	}
}
