/*
 * Single entry point that runs a full processing pass and may throw IOException.
 */
package synovex.algorithm.extension.control;

import java.io.IOException;

public interface IDataProcess {
	
	void process() throws IOException;
}
