/*
 * Runs the p-median search end to end. It builds a DistanceMatrix through dataloader, wraps it in
 * a pmedproblem and solves it with glhillclimber. It then copies the best solution and exposes the
 * chosen city indices in medianIndex and the one-based membership table per median in closest. The
 * two overloads differ in where the distances come from and in how many runs they allow.
 */
package synovex.algorithm.ppmedian;

import synovex.util.Print;

import java.io.IOException;
import java.util.Date;

public class Pmedian {
	public double [][] coordinate;
	public double [] weight;
	public int medians;
	public double [][] weightDistanceMatrix;
	public int [] medianIndex;
	public int [][] closest;
	
	
	/**
	 * Uses the caller's weighted distances cast to int, which truncates toward zero, so 3.9
	 * becomes 3.
	 */
	public void pmedian(double [][] coordinate, double [] weight, int medians,double [][] weightDistanceMatrix)  throws IOException  {
		this.coordinate = coordinate;
		this.weight = weight;
		this.medians = medians;
		this.weightDistanceMatrix = weightDistanceMatrix;
		int [][] weightDistanceMatrix1 = new int[weightDistanceMatrix.length][weightDistanceMatrix.length];
		for(int i=0; i<weightDistanceMatrix.length; i++){
			for(int j=0; j<weightDistanceMatrix[i].length; j++){
				weightDistanceMatrix1[i][j] = (int) weightDistanceMatrix[i][j];
			}
		}
		 options opt = new options();
		 opt.opt(); 
		 dataloader data = new dataloader();
		 DistanceMatrix distmatrix = new DistanceMatrix();
		 data.dataload(coordinate, weight, distmatrix, weightDistanceMatrix1);
		 opt.medians = medians;
		 // One run per possible start offset: sampleinitializer.init exits the process once run
		 // exceeds N minus P, so this is the largest count it accepts. With 50 cities and 5
		 // medians this gives 45.
		 opt.runs = distmatrix.size - opt.medians;
		 System.out.println("medians:"+opt.medians+"  runs:"+opt.runs);

		 pmedproblem pmp = new pmedproblem();
		 pmp.pmedproblem(opt.medians, distmatrix.size, distmatrix);
		 Date date = new Date(); 
		 long start_t = date.getTime();
		 glhillclimber pmsolver = new glhillclimber();
		 pmsolver.solve(pmp, opt); 
		 date = new Date(); 
		 long end_t = date.getTime();
		 PSolution best_solution = new PSolution(); 
		 best_solution.PSolution(pmsolver.best_soln); 
		 best_solution.print_to(); 
		 System.out.println("Wall clock time taken:" + (end_t - start_t)+"ms"); 
		 
		 best_solution.change();
		 best_solution.print(data);
		 
		 this.medianIndex = new int[best_solution.median.size()];
		 Print.print(null, best_solution.median.size());
		 for(int i=0; i<best_solution.median.size(); i++){
			 this.medianIndex[i] = Integer.parseInt(best_solution.median.get(i).toString());
		 }
		 Print.print("medianIndex", this.medianIndex );
		 // Rows of closest follow medianIndex order. After print, each row holds the cities
		 // nearest that median, with city i stored as i+1.
		 this.closest = best_solution.closest;
	}
	
	
	public void pmedian(double [][] coordinate, double [] weight, int medians) throws IOException  {
		this.coordinate = coordinate;
		this.weight = weight;
		this.medians = medians;
		 options opt = new options();
		 opt.opt(); 
		 dataloader data = new dataloader();
		 DistanceMatrix distmatrix = new DistanceMatrix();
		 data.dataload(coordinate, weight, distmatrix);		 
		 opt.medians = medians;
		 // Caps the runs at 10: with 50 cities and 5 medians, min(10, 45) gives 10.
		 opt.runs = Math.min(10, distmatrix.size - medians);
		 System.out.println("  区域划分计算，站点个数:"+opt.medians);

		 pmedproblem pmp = new pmedproblem();
		 pmp.pmedproblem(opt.medians, distmatrix.size, distmatrix);
		 glhillclimber pmsolver = new glhillclimber();
		 pmsolver.solve(pmp, opt); 
		 PSolution best_solution = new PSolution(); 
		 best_solution.PSolution(pmsolver.best_soln); 
		 best_solution.print_to(); 
		 
		 best_solution.change();
		 best_solution.print(data);
		 
		 this.medianIndex = new int[best_solution.median.size()];
		 for(int i=0; i<best_solution.median.size(); i++){
			 this.medianIndex[i] = Integer.parseInt(best_solution.median.get(i).toString());
		 }
		 this.closest = best_solution.closest;
	}
}
