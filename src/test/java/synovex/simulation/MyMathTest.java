/*
 * Checks MyMath's Gaussian solver and its column selection.
 */
package synovex.simulation;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class MyMathTest {

    @Test
    public void gaussNeedsColumnPivotAndKeepsInputs() {
        // a[0][0] is 0, so elimination needs a row swap. The solution (1,2,3) gives 0+4+3=7,
        // 1+2+3=6 and 2+2+0=4.
        double[][] a = {{0, 2, 1}, {1, 1, 1}, {2, 1, 0}};
        double[] b = {7, 6, 4};
        assertArrayEquals(new double[]{1, 2, 3}, MyMath.solveByGaussColumn(a, b), 1e-12);
        // The solver must leave a and b unchanged.
        assertArrayEquals(new double[]{0, 2, 1}, a[0], 0);
        assertArrayEquals(new double[]{7, 6, 4}, b, 0);
    }

    @Test
    public void subArrayTakesGivenColumnsOfEveryRow() {
        double[][] a = {{1, 2, 3, 4}, {5, 6, 7, 8}};
        // Columns come out in the order asked for, so row {1,2,3,4} gives {4,1}.
        double[][] sub = MyMath.getSubArray(a, new int[]{3, 0});
        assertArrayEquals(new double[]{4, 1}, sub[0], 0);
        assertArrayEquals(new double[]{8, 5}, sub[1], 0);
    }
}
