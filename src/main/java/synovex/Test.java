/*
 * Plugin entry point for a host framework. It passes the host's algorithm id as the Solver code
 * along with the host's Excel paths and reports the outcome through the inherited success or error
 * calls.
 */
package synovex;

import cn.edu.cup.algjarexcel.AlgorithmPlugTools;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.read.biff.BiffException;

public class Test extends AlgorithmPlugTools {

    @Override
    public String startCalc(int algID) {

        try {
            String fileInput = getExcelInputPath();
            String fileOutput = getExcelOutputPath();

            // An id outside 6 to 9 reaches Solver's default branch and is still reported as a
            // success.
            new Solver(algID, fileInput, fileOutput);
            endsWithSuccess("成功运行");
        } catch (IOException e) {
            endsWithError(e.toString());
        } catch (InterruptedException e) {
            endsWithError(e.toString());
        } catch (BiffException e) {
            endsWithError(e.toString());
        } catch (Exception ex) {
            // Exceptions not caught above are also logged before being reported.
            Logger.getLogger(Test.class.getName()).log(Level.SEVERE, null, ex);
            endsWithError(ex.toString());
        }

        // Every path returns null, and the result is reported only through endsWithSuccess or
        // endsWithError.
        return null;
    }

}
