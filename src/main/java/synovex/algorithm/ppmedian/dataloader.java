/*
 * Fills a DistanceMatrix from point coordinates and weights, then builds the per-row order. Both
 * inputs are also kept as truncated integer strings in cord and dmd for PSolution.print. Each of
 * these arrays gets one spare trailing slot that stays null.
 */
package synovex.algorithm.ppmedian;

public class dataloader {
	int size;
	int med = 11;
	int bestcost = Integer.MAX_VALUE;
	String [] dmd;
	String[][] cord;
	public void dataload ( double [][] coordinate , double [] weight , DistanceMatrix distmatrix ){
		int   i =0;
		size = coordinate.length;
		dmd = new String[size + 1];
		cord = new String[size + 1][2];

		for (i = 0 ; i < coordinate.length ; i++){
			cord[i][0] = String.valueOf((int)coordinate[i][0]);
			cord[i][1] = String.valueOf((int)coordinate[i][1]);
			dmd[i] = String.valueOf((int)weight[i]);
		}
		distmatrix.size = size;
		distmatrix.define();
		
		for (i = 0 ; i < size ; i++){
	        for (int j = 0 ; j < size; j++){
			double dx = (Double.parseDouble(cord[i][0])) - (Double.parseDouble(cord[j][0]));
			double dy = (Double.parseDouble(cord[i][1])) - (Double.parseDouble(cord[j][1]));
			int demd = Integer.parseInt(dmd[i]);
			// Each row is weighted by its source city's demand. For points (0,0) and (3,4) with
			// demand 2 at the first, the entry is 2 * 5 = 10.
			distmatrix._data[i][j] = (demd) * ((int) Math.hypot(dx,dy));
	        }	       
	    }
		distmatrix.buildcanopy();
		}
	
		public void dataload ( double [][] coordinate , double [] weight , DistanceMatrix distmatrix, int [][] weightDistanceMatrix ){
			int   i =0;
			size = coordinate.length;
			dmd = new String[size + 1];
			cord = new String[size + 1][2];

			for (i = 0 ; i < coordinate.length ; i++){
				cord[i][0] = String.valueOf((int)coordinate[i][0]);
				cord[i][1] = String.valueOf((int)coordinate[i][1]);
				dmd[i] = String.valueOf((int)weight[i]);
			}
			distmatrix.size = size;
			distmatrix.define();
			// Replaces the freshly allocated table with the caller's array, so the two are shared.
			distmatrix._data = weightDistanceMatrix;			
			distmatrix.buildcanopy();
			}
}
