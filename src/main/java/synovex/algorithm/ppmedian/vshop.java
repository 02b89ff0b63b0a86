/*
 * Runs one best-improvement vertex-substitution step for the p-median problem over the cities of a
 * DistanceMatrix. vshop(pmp) must run first to allocate the arrays; init then computes each city's
 * nearest and second-nearest medians and calls local_search. Each local_search call adds per-city
 * terms into gain, loss and extra, scans every (median position, city) swap for the highest
 * profit, and applies it only when that profit is positive. The affect list carries state between
 * calls: it names the cities whose terms are removed before the swap and recomputed after it.
 */
package synovex.algorithm.ppmedian;

import java.util.ArrayList;

/*Implements Vertex substitution algorithm with best improvement policy*/

public class vshop {
	/**
	 * Distance source: get(c, m) gives the distance between two cities, size is used as the city
	 * count alongside N, and _order[c] is the row update_structures walks.
	 */
	DistanceMatrix distance;
	extramatrix extra;
	/**
	 * closest_ix and closest2_ix hold positions within the median list, not city ids, of each
	 * city's nearest and second-nearest median; d1 and d2 hold those two distances.
	 */
	int closest_ix[],closest2_ix[],d1[],d2[];
	/**
	 * gain is indexed by city (N entries) and loss by median position (P entries); both are
	 * running sums that update_structures adds to and undo_update_structures subtracts from.
	 */
	int gain[],loss[];
	ArrayList affect,sample;
	int N,sample_sz;
	int P;
	
	/**
	 * An ordinary method, not a constructor, so it must be called before any other method; it
	 * allocates every array and list.
	 */
	void vshop(pmedproblem pmp){
		N=pmp.N;
		P=pmp.P;
		distance = pmp.dist;
		extra=new extramatrix();
		extra.extramatrix(N,P);
		affect=new ArrayList();
		sample=new ArrayList();
		closest_ix=new int[N];closest2_ix=new int[N];d1=new int[N];d2=new int[N];
		gain=new int[N];loss=new int[P];
		// Five percent of N, truncated: N=100 gives 5, and any N below 20 gives 0, so no sample is
		// drawn.
		sample_sz=(int)(N*0.05);
	}

//	Find closest and second closest medians
	void init_closest(PSolution med){
		int d,min,min2,argmin_ix,argmin2_ix;
		for( int c=0;c<N;c++){
			min=Integer.MAX_VALUE;min2=Integer.MAX_VALUE;
			argmin_ix=-1;argmin2_ix=-1;
			// Keeps the two smallest in one pass: a new minimum pushes the old one to second
			// place, and a tie with the minimum goes to second place because the test is strict.
			// With one median the second index stays -1 and d2 stays Integer.MAX_VALUE.
			for ( int m=0;m<med.size();m++){
				d=distance.get(c,med.get(m));
				if (d<min){
					min2=min;argmin2_ix=argmin_ix;
					min=d;argmin_ix=m;
				}
				else{
					if (d<min2){
						min2=d;argmin2_ix=m;
					}
				}
			}
			closest_ix[c]=argmin_ix;
			closest2_ix[c]=argmin2_ix;
			d1[c]=min;d2[c]=min2;
		}
	}
	
	/*Update approx for affected customers*/
	
	void update_closest(PSolution med, int swapped_in,int swap_out_ix, int swapped_out){
		int d,min,min2,argmin_ix,argmin2_ix;
		int city;
		// Recomputes both nearest medians from scratch, but only for cities in affect; every other
		// city keeps its entries.
		for (int i=0;i<affect.size();i++){
			city=((Integer)affect.get(i)).intValue();
			
			min=Integer.MAX_VALUE;min2=Integer.MAX_VALUE;
			argmin_ix=-1;argmin2_ix=-1;
			for(int m=0;m<med.size();m++){
				d=distance.get(city,med.get(m));
				if (d<min){
					min2=min;argmin2_ix=argmin_ix;
					min=d;argmin_ix=m;
				}
				else if (d<min2){
					min2=d;argmin2_ix=m;
				}
			}
			closest_ix[city]=argmin_ix;
			closest2_ix[city]=argmin2_ix;
			d1[city]=min;d2[city]=min2;
		}
	}
	void reset_structures(){
		int loss0=0;
		for(int l=0;l<P;l++) loss[l]=loss0;
		int gain0=0;
		for(int c=0;c<N;c++){
			gain[c]=gain0;
			// Placeholders only; init calls init_closest right after, which overwrites all four
			// arrays.
			closest_ix[c]=0;closest2_ix[c]=1;d1[c]=0;d2[c]=0;
		}
		extra.reset();
	}
	
	int init(PSolution med){
		
		int first_iter_profit;
		
		//Initiliaze affected customer information to all points
		
		affect.clear();
		// Every city counts as affected on the first pass, so update_structures builds the sums
		// for all of them.
		for (int c=0;c<N;c++){affect.add(Integer.valueOf(c));}
		reset_structures();
		init_closest(med);
		first_iter_profit=local_search(med);
		
		return first_iter_profit;

		
	}
	
	void update_structures(PSolution med){
		int city,swap_in,swap_out_ix,swap_in_iter;
		int d1tmp,d2tmp,din,dout;
		int removal_loss,extra_val;
		for(int i=0;i<affect.size();i++){
			city=((Integer)affect.get(i)).intValue();
			d1tmp=d1[city];d2tmp=d2[city];
			swap_out_ix=closest_ix[city];
			// Cost of closing this city's nearest median, since the city would move to its second
			// nearest: d1=3, d2=7 adds 4.
			removal_loss=d2tmp-d1tmp;
			loss[swap_out_ix]+=removal_loss;
			// Walks the city's _order row from the start and stops at its second-nearest median;
			// with at most one median, every entry is visited.
			for ( swap_in_iter=0;swap_in_iter!=distance.size;swap_in_iter++){
				swap_in=distance._order[city][swap_in_iter];
				if (med.size()<=1 || swap_in!=med.get(closest2_ix[city])){
					din=distance.get(city,swap_in);
					dout=distance.get(city,med.get(swap_out_ix));
					// Saving for this city if swap_in is opened: d1=3, din=1 adds 2, while din=5
					// adds 0.
					gain[swap_in]+=Math.max(0,d1tmp-din);
					// Correction for this exact pair: with d2=7, din=5 and dout=3 the city would
					// then cost 5, so 7-5=2 is added.
					extra_val=d2tmp-Math.max(din,dout);
					extra.incr(swap_in,swap_out_ix,extra_val);
				}
				else break;
			}
		}
	}
	/**
	 * Scans every (median position, city) pair; the three arguments are overwritten, and the
	 * result is {profit, median position, incoming city}. Starting at -100000000 lets a pair be
	 * chosen even when every profit is negative.
	 */
	int[] find_best_neighbor(int max_profit,int max_swap_out_ix, int max_swap_in,PSolution med){
		int swap_out_ix,swap_in,profit,loss_out;
		int max[]=new int[3];
		max_profit=-100000000;
		for(swap_out_ix=0;swap_out_ix<med.size();swap_out_ix++){
			loss_out=loss[swap_out_ix];
			for(swap_in=0;swap_in<distance.size;swap_in++){
				// Savings from adding swap_in, minus the cost of dropping this median, plus the
				// pairwise correction.
				profit=gain[swap_in]-loss_out+extra.get(swap_in,swap_out_ix);
				if (profit>max_profit){
					max_profit=profit;max_swap_out_ix=swap_out_ix;max_swap_in=swap_in;
				}
			}
		}	
		max[0]=max_profit;max[1]=max_swap_out_ix;max[2]=max_swap_in;
		return max;
	}
	//Best swap over a random sample of candidate cities
	int[] sampled_find_best_neighbor(int max_profit,int max_swap_out_ix, int max_swap_in,PSolution med){
		int swap_out_ix,swap_in,profit,loss_out;
		int s;
		sample.clear();
		// Draws with replacement, so a city can repeat and the sample has exactly sample_sz
		// entries.
		while(sample.size()<sample_sz){
			s=(int)(N*Math.random());
			sample.add(Integer.valueOf(s));
		}
		int max[]=new int[3];
		// Starting at 0 records only strictly positive profits; if none is found, the returned
		// indices are the ones passed in.
		max_profit=0;
		for(swap_out_ix=0;swap_out_ix<med.size();swap_out_ix++){
			loss_out=loss[swap_out_ix];
			for(int i=0;i<sample.size();i++){
				swap_in=((Integer)sample.get(i)).intValue();
				profit=gain[swap_in]-loss_out+extra.get(swap_in,med.get(swap_out_ix));
				if (profit>max_profit){
					max_profit=profit;max_swap_out_ix=swap_out_ix;max_swap_in=swap_in;
				}
			}
		}	
		max[0]=max_profit;max[1]=max_swap_out_ix;max[2]=max_swap_in;
		return max;
	}
	/**
	 * Subtracts the same terms update_structures added. It needs the same d1, d2, closest indices
	 * and medians that were used when they were added, so it must run before the swap changes
	 * them.
	 */
	void undo_update_structures( PSolution med){
		int city,swap_in,swap_out_ix,swap_in_iter;
		int d1tmp,d2tmp,din,dout;
		int removal_loss,extra_val;
		for(int i=0;i<affect.size();i++){
			city=((Integer)affect.get(i)).intValue();
			d1tmp=d1[city];d2tmp=d2[city];
			swap_out_ix=closest_ix[city];
			removal_loss=d2tmp-d1tmp;
			loss[swap_out_ix]-=removal_loss;
			for ( swap_in_iter=0;swap_in_iter<distance.size;swap_in_iter++){
				swap_in=distance._order[city][swap_in_iter];
				if (med.size()<=1 || swap_in!=med.get(closest2_ix[city])){
					din=distance.get(city,swap_in);
					dout=distance.get(city,med.get(swap_out_ix));
					gain[swap_in]-=Math.max(0,d1[city]-din);
					extra_val=d2tmp-Math.max(din,dout);
					extra.incr(swap_in,swap_out_ix,-extra_val);
				}
		
				else break;
			}
		}
	}
	
	
	/**
	 * Returns the chosen profit; a return of 0 or less means no swap was made and affect was left
	 * unchanged.
	 */
	int local_search(PSolution med){
		update_structures(med);
		int max_profit=0;
		int max_swap_out_ix=0,max_swap_in=0,swapped_out;
		int city;
		int max[]=new int[3];
		max=find_best_neighbor(max_profit,max_swap_out_ix,max_swap_in,med);
		max_profit=max[0];max_swap_out_ix=max[1];max_swap_in=max[2];
		if (max_profit>0){
			//Find affected customers
			affect.clear();
			for ( city=0;city<distance.size;city++){
				// A city is affected if it loses its nearest or second-nearest median, or if the
				// incoming city is closer than its current second nearest; either case can change
				// d1 or d2.
				if (closest_ix[city]==max_swap_out_ix || closest2_ix[city]==max_swap_out_ix || distance.get(city,max_swap_in)<d2[city]){
					affect.add(Integer.valueOf(city));
				}
			}
			
			swapped_out=med.get(max_swap_out_ix);
			
			// Removes old terms while the old assignments are still stored; the next
			// update_structures call adds the new terms back.
			undo_update_structures( med);
			med.swap_city(max_swap_in,max_swap_out_ix);
			update_closest(med,max_swap_in,max_swap_out_ix,swapped_out);
			
			return max_profit;
		}
		else{
			return max_profit;
		}
	}
}
