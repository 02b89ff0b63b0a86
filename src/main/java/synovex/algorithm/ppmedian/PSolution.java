/*
 * Holds one set of chosen median cities plus per-city assignment data. The solver fills median,
 * closest_ix and d1. change turns these into one-based membership tables, and print then rebuilds
 * closest by nearest weighted straight-line distance, using the loader's coordinates and demands.
 */
package synovex.algorithm.ppmedian;

import java.util.ArrayList;

public class PSolution {
		int cost;
		int medians;
		ArrayList median;
		int [] closest_ix;
		int [] d1;
		
		int [][] closest;
		int [][] d;
		void init(){
			cost = 0;
			medians = 0;
			median = new ArrayList();
		}

		/**
		 * This is an ordinary method, not a constructor. It copies references, so the median list
		 * and arrays are shared with soln rather than duplicated.
		 */
		void PSolution(PSolution soln){
			this.cost = soln.cost;
			this.medians = soln.medians;
			this.median = soln.median;
			this.closest_ix = soln.closest_ix;
			this.d1 = soln.d1;
		}
		 int get(int i) 
		  {
		    return Integer.parseInt(median.get(i).toString());
		  }
		 void set_cost(int val) 
		  {
		    this.cost = val;
		  }
		 void swap_city(int swap_in, int swap_out_ix) 
		  {
		    median.set(swap_out_ix, swap_in);
		  }
		 void setN(int N) 
		  {
		    closest_ix = new int[N];
		    d1 = new int[N];
		  }
		 int size() 
		  {
		    return median.size();
		  }
		 int cost() 
		  {
		    return cost;
		  }
		 void clear() 
		  {
		    median.clear();
		  }
		 void insert(int c) 
		  {
		    median.add(c);
		  }
		 /**
		  * Every closest_ix value must be a valid median index. City i is marked in its median's
		  * row as i+1, so zero means unassigned. For closest_ix = {1,0,1}, row 0 gets 2 at column
		  * 1, and row 1 gets 1 and 3 at columns 0 and 2.
		  */
		 void change(){
			 
			 closest = new int[median.size()][closest_ix.length];
			 d = new int[median.size()][closest_ix.length];
			 for(int i =0;i<closest_ix.length;i++){
				 closest[closest_ix[i]][i] = i+1;
				 d[closest_ix[i]][i] = d1[i];
			 }
		 }
		 void print(dataloader data){
			 
			 // The loader's cord array has one spare trailing row, hence length-1.
			 double [][] coordinate = new double[data.cord.length-1][2];
			 
			 for (int i =0;i< data.cord.length-1;i++){
				 for(int j=0;j<2;j++){
				 	coordinate[i][j] = Double.parseDouble(data.cord[i][j]);
				 }
			 }
			 
			 double length = 0;
			 int median_city = 0;
			 ArrayList aa = new ArrayList();
			 for (int i=0;i<median.size();i++){
				 int[] edge;
				 median_city = Integer.parseInt(median.get(i).toString())+1;
				 
				 for(int j = 0;j<closest[i].length;j++){
					 if (closest[i][j]!=0){
						 edge = new int[2];
						 edge[0] = median_city - 1;
						 edge[1] = closest[i][j] - 1;
						 aa.add(edge);						 
					 }
					 
				 }	 				 
			 }
			 int [][] edges = new int[aa.size()][2];
			 for(int i=0;i<aa.size();i++){
				 edges[i][0] = ((int[])aa.get(i))[0];
				 edges[i][1] = ((int[])aa.get(i))[1];
			 }		
			 
			 
			 
			 int [][] assigned = new int[median.size()][coordinate.length];
 			 // Clears closest so that the loop below replaces the solver's assignment with a
 			 // geometric one.
 			 for (int i = 0;i<closest.length;i++){
				 for (int j = 0;j<coordinate.length;j++){
					 closest[i][j] = 0;
				 }
			}
			 
			 // Each city goes to the median with the smallest demand times distance, and a tie
			 // keeps the earlier median. A zero-demand city gets median 0, because every length is
			 // 0. With no medians, index stays -1 and the array access throws.
			 for ( int i = 0; i < coordinate.length ; i++ ){
				 double MIN = Double.MAX_VALUE;
				 int index = -1;
				 int irr = -1;
				 for (int j = 0;j<median.size();j++){
					 int med_city = Integer.parseInt((median.get(j)).toString());
						 double sq_dist = Math.pow((coordinate[med_city][0]-coordinate[i][0]),2)+Math.pow((coordinate[med_city][1]-coordinate[i][1]),2) ;
						 length = Integer.parseInt(data.dmd[i]) * Math.sqrt(sq_dist);
						 if ( length < MIN){
							 MIN = length;
							 index = j;
						 }
				 }
				 assigned[index][i] = i+1;	
				closest[index][i] = i+1;
				
			 }
			 
			 

			 ArrayList aaa = new ArrayList();
			 for (int i=0;i<median.size();i++){
				 int[] edge;
				 median_city = Integer.parseInt(median.get(i).toString())+1;
				 
				 for(int j = 0;j<assigned[i].length;j++){
					 if (assigned[i][j]!=0){
						 edge = new int[2];
						 edge[0] = median_city - 1;
						 edge[1] = assigned[i][j] - 1;
						 aaa.add(edge);						 
					 }
					 
				 }	 				 
			 }
			 int [][] edgess = new int[aa.size()][2];
			 for(int i=0;i<aaa.size();i++){
				 edgess[i][0] = ((int[])aaa.get(i))[0];
				 edgess[i][1] = ((int[])aaa.get(i))[1];
			 }	
		 }
		 void print_to(){
		}
	}
