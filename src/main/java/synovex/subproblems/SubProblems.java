/*
 * Holds the string keys that name each subproblem, as public static fields that any class can read
 * without creating an instance.
 */
package synovex.subproblems;

/* 
 * 定义子问题的名称。
 */
public class SubProblems {
	public static String region="region";
	public static String cluster="cluster";
	public static String parameter="parameter";
	public static String block="block";
	public static String central="central";
	public static String delaunay="delaunay";
	public static String activePressure="activePressure";
	public static String tree="tree";
	public static String loop="loop";
	public static String oneStation="oneStation";
	public static String multiStation="multiStation";
	public static String extension="extension";
	public static String route="route";
}
