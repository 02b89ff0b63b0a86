/*
 * Holds the median and run counts. init sets them to 10 and 50, and opt has an empty body.
 */
package synovex.algorithm.ppmedian;

import java.io.IOException;

public class options {
	int medians;
	int runs;
	    String filePath ;
	    String FilePath;
	    void  init(){
		    medians = 10; runs = 50;		    
	}
	void opt() throws IOException{
	}
}
