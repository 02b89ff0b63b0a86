/*
 * Keeps a square integer distance table and, for each row, a permutation of column indices ordered
 * by that row's values, so _data itself is never reordered. Set size, call define, fill _data,
 * then call buildcanopy.
 */
package synovex.algorithm.ppmedian;

public class DistanceMatrix {

	int size;  
	int [][] _data; 
	int [][] _order;
	
	public void define(){
		_data = new int[size][size];
		_order = new int[size][size];
	}
	
	// sorts the column indices of every row by that row's distances
	public void buildcanopy(){
	for (int i = 0 ; i < size ; i++) {
	    for (int j = 0 ; j < size ; j++){
	      _order[i][j] = j;
	    }
	    sort(_data[i], _order[i][0], _order[i][size-1] + 1, i);
	}
	}
	 int partition(int[] data, int left, int right, int m) 
	  {
	    int i = left - 1;
	    int j = right - 1;
	    int p = right -1;

	    for(;;) {
	      while (data[_order[m][++i]] < data[_order[m][p]]); 
	      while (data[_order[m][p]] < data[_order[m][--j]])  
	      if (j == left) 
	   	break;

	      if (i >= j) 
	   	break;
	      swap(i, j, m);
	    }

	    swap(i, p, m);
	    return i;
	  }
	 /**
	  * Sorts the half-open range [left, right) of _order[m]. Two entries are compared directly;
	  * longer ranges recurse on both sides of the pivot.
	  */
	 void sort(int[] data, int left, int right, int m) 
	  {
	    int len = right - left;

	    if(len > 1) {
	      if (len == 2){
	   	if (data[_order[m][left]] > data[_order[m][left + 1]])
	   	  swap(left, left+1, m);
	      } else {
	   	int p = partition (data, left, right, m);
	   	sort (data, left, p, m);
	   	sort (data, p + 1, right, m);
	      }
	    }
	  }
	 /**
	  * Exchanges entries of _order[m] only.
	  */
	 void swap(int i, int j, int m) 
	  {
	    int k = _order[m][i];
	    _order[m][i] = _order[m][j];
	    _order[m][j] = k;
	  }
	 int get(int i, int j) 
	  {
	    return _data[i][j];
	  }
}
