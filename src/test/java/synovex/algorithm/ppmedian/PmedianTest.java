package synovex.algorithm.ppmedian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PmedianTest {

    @Test
    public void ordersEachRowByDistance() {
        DistanceMatrix matrix = new DistanceMatrix();
        matrix.size = 5;
        // The distances are |x_i − x_j| on a line, e.g. points 0 and 2 are 10 apart.
        matrix.define();
        int[] x = {0, 40, 10, 30, 20};
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                matrix._data[i][j] = Math.abs(x[i] - x[j]);
            }
        }
        matrix.buildcanopy();

        for (int i = 0; i < 5; i++) {
            for (int j = 1; j < 5; j++) {
                // _order[i] lists indices by rising distance from i. For example, row 0 reads 0,
                // 2, 4, 3, 1 for distances 0, 10, 20, 30, 40.
                assertTrue(matrix.get(i, matrix._order[i][j - 1]) <= matrix.get(i, matrix._order[i][j]));
            }
        }
    }

    @Test
    public void placesTheRequestedNumberOfMedians() throws Exception {
        double[][] coordinate = new double[12][2];
        double[] weight = new double[12];
        double[][] distance = new double[12][12];
        for (int i = 0; i < 12; i++) {
            // The points form three columns about 1000 apart and four rows 100 apart, and the + i
            // offset keeps every x distinct.
            coordinate[i][0] = (i % 3) * 1000 + i;
            coordinate[i][1] = (i / 3) * 100;
            weight[i] = 1;
        }
        for (int i = 0; i < 12; i++) {
            for (int j = 0; j < 12; j++) {
                distance[i][j] = Math.hypot(coordinate[i][0] - coordinate[j][0], coordinate[i][1] - coordinate[j][1]);
            }
        }
        Pmedian pmedian = new Pmedian();
        pmedian.pmedian(coordinate, weight, 3, distance);

        assertEquals(3, pmedian.medianIndex.length);
    }
}
