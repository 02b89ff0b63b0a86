/*
 * Pairs the distance table with the median count P and the city count N.
 */
package synovex.algorithm.ppmedian;

public class pmedproblem {
	DistanceMatrix dist;
	int P;
	int N;
	void pmedproblem(int medians, int n, DistanceMatrix distmat){
		P = medians;
		N = n;
		dist = distmat;
	}
	/**
	 * Sums each city's smallest distance to any chosen median. With no medians, the
	 * Integer.MAX_VALUE minimums overflow the sum.
	 */
	void calculate_cost(PSolution soln){
		
		int cost = 0;
		for(int i =0;i<dist.size;i++){
			int min = Integer.MAX_VALUE;
			int d;
			for (int j = 0;j<soln.size();j++){
				int iter = Integer.parseInt(soln.median.get(j).toString());
				d = dist._data[i][iter];
				 min = d < min ? d:min;
			}
			 cost+=min;
		}
		soln.set_cost(cost);
	}
}
