/*
 * Supplies starting median sets: consecutive blocks per run, random picks, or a greedy build that
 * adds the sampled city that most reduces the current closest distances.
 */
package synovex.algorithm.ppmedian;

import java.util.ArrayList;

public class sampleinitializer {
	int N, P;
	DistanceMatrix distance ;
	ArrayList sample ;
	ArrayList closest_dist ;
	int sample_sz;
	void sampleinitializer(pmedproblem pmp){
		sample = new ArrayList();
		closest_dist = new ArrayList();
		N = pmp.N;
		P = pmp.P;
		distance = pmp.dist;
		// Samples 5% of N, truncated. 50 cities give 2; fewer than 20 cities give 0, and
		// find_best_city then always returns city 0.
		sample_sz = (int) (N*0.05);
	}
	void greedy_init(PSolution soln) 
	  {
	    soln.clear();
	    for (int i = 0; i < N; i++)
	      closest_dist.add(Integer.MAX_VALUE);
	    
	    while(soln.size() < P){
	      int best = find_best_city(soln);
	      soln.insert(best);
	      update_closest(best);
	    }
	  }
	void init(PSolution soln, int run) 
	  {
	    soln.clear();
	    // Run r yields cities r to r+P-1. With N=10 and P=3, run 7 gives 7, 8 and 9, and run 8
	    // ends the process.
	    if(run > N - P){
	    	System.exit(1);
	    }
	    for (int i = 0; i < P; i++){
	      soln.insert(i+run);
	      }	    
	  }
	void random_init(PSolution soln){
	soln.clear();
	     while(soln.size() < P)
	      {
	    	 int c = (int) (N * Math.random());
	        soln.insert(c);
	      }
	}
	void update_closest(int inserted) 
	  {
	    for (int city = 0; city < N; city++) 
	      closest_dist.set(city,Math.min(distance.get(city, inserted),Integer.parseInt(closest_dist.get(city).toString())));   
	  }
	int  find_best_city(PSolution soln){
		sample.clear();
		// Draws with replacement, so the same city may be scored twice. A tie keeps the first city
		// with the highest gain.
		while (sample.size() < sample_sz){
			int s = (int) (N * Math.random());
			sample.add(s);
		}
		int argmax_gain = 0;
		int max_gain = -1;
		
		for(int i = 0;i <sample.size();i++){
			int iter = Integer.parseInt(sample.get(i).toString());
			int gain = 0;
			for (int city = 0;city < N;city ++){
				int din = distance.get(city, iter);
				int d1 = Integer.parseInt(closest_dist.get(city).toString());
				gain += Math.max(d1-din, 0);
			}
			if(gain >max_gain){
				max_gain = gain;
				argmax_gain = iter;
			}
		}	
		return argmax_gain;
	}
	
}
