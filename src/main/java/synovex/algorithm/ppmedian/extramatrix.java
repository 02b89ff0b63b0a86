/*
 * Stores an N-by-P integer grid row-major in one flat array. Call extramatrix before use; reset
 * zeroes only the first N*P cells.
 */
package synovex.algorithm.ppmedian;

public class extramatrix {
	int rows, cols, size;
	int [] data;
	void extramatrix(int N, int P){
		rows = N;
		cols = P;
		size = N*P;
		data = new int [size+cols];  
	}
	void incr(int i, int j, int val){
		assert(i < rows && j < cols);
		data[i * cols + j] += val;
	}
	 int get(int i, int j) 
	  {
	    assert(i < rows && j < cols);
	    return data[i * cols + j];
	  }

	 void reset() 
	  {
	    for (int i = 0; i < size; i++) 
	      data[i] = 0;
	  }
}
