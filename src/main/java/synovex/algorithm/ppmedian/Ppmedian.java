/*
 * Declares an empty public class with no fields or methods.
 */
package synovex.algorithm.ppmedian;

public class Ppmedian {
}
