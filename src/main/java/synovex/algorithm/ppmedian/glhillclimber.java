/*
 * Repeats a start-then-improve cycle and keeps the lowest-cost solution seen. Starts are
 * consecutive city blocks, and vshop does the improving.
 */
package synovex.algorithm.ppmedian;

public class glhillclimber {
	PSolution best_soln;
	PSolution current_soln;
	int N;
	void solve(pmedproblem pmp, options opt){
		this.N = pmp.N;
		best_soln = new PSolution();		
		current_soln = new PSolution();
		current_soln.init();
		current_soln.setN(N);
		sampleinitializer sinit = new sampleinitializer();
		sinit.sampleinitializer(pmp);
		best_soln.set_cost(Integer.MAX_VALUE);
		best_soln.setN(N);
		int runs_without_improvement = 0;
	for (int run = 1 ; run <= opt.runs ; run++){
		System.out.println("  第" + run + "次......");
		vshop rwvsh = new vshop();
		rwvsh.vshop(pmp);
		sinit.init(current_soln, run);
		int max_profit = rwvsh.init(current_soln);
		pmp.calculate_cost(current_soln);
		int Num = 0;
		// Local search continues while the reported profit is positive. A run makes at most 101
		// rounds, because the cap is checked after counting.
		while( max_profit > 0 ){
			max_profit = rwvsh.local_search(current_soln);
			Num ++;
			System.out.println("      迭代" + Num + "次");
			if( Num > 100){
				break;
			}
		}
			// The assignment arrays come from vshop, so the cost is recomputed for the final
			// medians.
			current_soln.closest_ix = rwvsh.closest_ix;
			current_soln.d1 = rwvsh.d1;
			pmp.calculate_cost(current_soln);
			if( current_soln.cost < best_soln.cost){
				best_soln.cost = current_soln.cost;
				best_soln.median = current_soln.median;
				best_soln.medians = current_soln.medians;
				best_soln.closest_ix = current_soln.closest_ix;
				best_soln.d1 = current_soln.d1;
				runs_without_improvement = 0;
			}
			else if(++runs_without_improvement > 5) 
                return;
		}
	}
}
