/*
 * Checks the compressibility factor and density from Bwrs for a mixture made only of the first
 * component, and the relative density from Property.
 */
package synovex.simulation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BwrsTest {

    private static final double[] METHANE = {1, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @Test
    public void methaneMatchesPublishedValuesOnOneObject() {
        Bwrs bwrs = new Bwrs(METHANE);
        // One object is reused for three states, so each init call must replace the previous
        // state's results.
        bwrs.init(2000, 293.15);
        assertEquals(0.96143, bwrs.getZ(), 2e-4);
        bwrs.init(101.325, 293.15);
        assertEquals(0.99801, bwrs.getZ(), 2e-4);
        assertEquals(0.6682, bwrs.getRou_weight(), 1e-3);
        bwrs.init(1000, 293.15);
        assertEquals(0.98051, bwrs.getZ(), 2e-4);
    }

    @Test
    public void relativeDensityOfMethane() {
        // The expected value is the density 0.6682 from the test above divided by 1.206.
        assertEquals(0.6682 / 1.206, Property.getRou_ralative(METHANE), 1e-3);
    }
}
