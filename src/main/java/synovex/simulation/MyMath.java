/*
 * Provides static array helpers for the simulation: elementwise operations, column selection, and
 * a partial-pivot Gaussian solver with checks for zero and NaN results.
 */
package synovex.simulation;

import synovex.util.ArrayOpera;

/**
 * 功能：模拟计算用到的数组运算
 *
 */
public class MyMath {

    /*阻止外部实例化*/
    private MyMath() {
    }

    /**
     * 每个元素加上k（原地修改）
     */
    public static void add(int[][] a, int k) {
        // Rows may differ in length; every element is shifted.
        for (int[] row : a) {
            for (int j = 0; j < row.length; j++) {
                row[j] += k;
            }
        }
    }

    /**
     * 返回{0,1,…,n-1}
     */
    public static int[] nature(int n) {
        int[] a = new int[n];
        for (int i = 0; i < n; i++) {
            a[i] = i;
        }
        return a;
    }

    /**
     * 返回a与k的数乘
     */
    public static double[] product(double[] a, double k) {
        // Returns a new array and leaves a unchanged.
        double[] b = new double[a.length];
        for (int i = 0; i < a.length; i++) {
            b[i] = a[i] * k;
        }
        return b;
    }

    /**
     * 首尾连接两个数组
     */
    public static double[] merge(double[] a, double[] b) {
        return ArrayOpera.merge(a, b);
    }

    public static double[] zeros(int n) {
        return new double[n];
    }

    public static int getMaxElement(int[][] a) {
        // An empty matrix returns Integer.MIN_VALUE.
        int max = Integer.MIN_VALUE;
        for (int[] row : a) {
            for (int value : row) {
                max = Math.max(max, value);
            }
        }
        return max;
    }

    /**
     * 取a的全部行、给定列组成的子矩阵
     */
    public static double[][] getSubArray(double[][] a, int[] cols) {
        // For example, a = [[1,2,3],[4,5,6]] with cols {2,0} gives [[3,1],[6,4]]. Columns may
        // repeat.
        double[][] b = new double[a.length][cols.length];
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < cols.length; j++) {
                b[i][j] = a[i][cols[j]];
            }
        }
        return b;
    }

    /**
     * 列主元高斯消去法求解 A·x = b，不修改A与b
     */
    public static double[] solveByGaussColumn(double[][] A, double[] b) {
        int n = b.length;
        // Works on copies, so the caller's matrix and vector are left intact.
        double[][] a = copyOf(A);
        double[] x = b.clone();
        for (int k = 0; k < n; k++) {
            //选列主元
            int p = k;
            for (int i = k + 1; i < n; i++) {
                if (Math.abs(a[i][k]) > Math.abs(a[p][k])) {
                    p = i;
                }
            }
            // The pivot row of a and its entry in x are swapped together, keeping the equations
            // aligned.
            double[] row = a[k];
            a[k] = a[p];
            a[p] = row;
            double t = x[k];
            x[k] = x[p];
            x[p] = t;
            //消元
            for (int i = k + 1; i < n; i++) {
                double factor = a[i][k] / a[k][k];
                // Starting at column k skips the columns already zeroed.
                for (int j = k; j < n; j++) {
                    a[i][j] -= factor * a[k][j];
                }
                x[i] -= factor * x[k];
            }
        }
        //回代
        for (int i = n - 1; i >= 0; i--) {
            for (int j = i + 1; j < n; j++) {
                x[i] -= a[i][j] * x[j];
            }
            // A zero pivot from a singular matrix yields Infinity or NaN here rather than an
            // exception, which hasNaN can detect.
            x[i] /= a[i][i];
        }
        return x;
    }

    /**
     * 各元素的绝对值是否都小于eps
     */
    public static boolean equalsToZero(double[] a, double eps) {
        for (double value : a) {
            // Written as "not less than" so a NaN counts as nonzero. An empty array returns true.
            if (!(Math.abs(value) < eps)) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasNaN(double[] a) {
        for (double value : a) {
            if (Double.isNaN(value)) {
                return true;
            }
        }
        return false;
    }

    public static double[][] copyOf(double[][] a) {
        double[][] b = new double[a.length][];
        for (int i = 0; i < a.length; i++) {
            // Each row is cloned, so changes to the copy's elements do not reach the original.
            b[i] = a[i].clone();
        }
        return b;
    }
}
