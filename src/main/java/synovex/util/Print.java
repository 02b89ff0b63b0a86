/*
 * Console dump helpers, one overload per value type. Each prints a header of the form "Print
 * <type>", the label, and a count, followed by the values. Scalars report a count of 1, and arrays
 * report their outer length.
 */
package synovex.util;

public class Print {
	//打印某个变量
	public static void print(String b,int a){
		System.out.println("Print int:"+b+":1");
		System.out.println(a);
	}
	
	//打印某个变量
	public static void print(String b,double a){
		System.out.println("Print double:"+b+":1");
		System.out.println(a);
	}
	
	//打印某个变量
	public static void print(String b,String a){
		System.out.println("Print String:"+b+":1");
		System.out.println(a);
	}
	
	
	//打印某个变量矩阵[]
	public static void print(String b,int []a){
		// The one-dimensional overloads print one element per line.
		System.out.println("Print int[]:"+b+":"+a.length);
		for(int i=0;i<a.length;i++){
			System.out.println(a[i]);
		}
	}
	
	//打印某个变量矩阵[]
	public static void print(String b,double []a){
		System.out.println("Print double[] "+b+":"+a.length);
		for(int i=0;i<a.length;i++){
			System.out.println(a[i]);
		}
	}
	
	//打印某个变量矩阵[]
	public static void print(String b,String []a){
		System.out.println("Print String[] "+b+":"+a.length);
		for(int i=0;i<a.length;i++){
			System.out.println(a[i]);
		}
	}
	
	//打印某个变量矩阵[][]
	public static void print(String b,int [][]a){
		System.out.println("Print int[][] "+b+":"+a.length);
		for(int i=0;i<a.length;i++){
			// The column count comes from row 0, so a shorter later row throws, and an empty outer
			// array prints only the header.
			for(int j=0;j<a[0].length;j++){
				System.out.print(a[i][j]+" ");
			}
			System.out.println();
		}
	}
	
	//打印某个变量矩阵[][]
	public static void print(String b,double [][]a){
		System.out.println("Print double[][] "+b+":"+a.length);
		for(int i=0;i<a.length;i++){
			for(int j=0;j<a[0].length;j++){
				System.out.print(a[i][j]+" ");
			}
			System.out.println();
		}
	}
	
	//打印某个变量矩阵[][]
	public static void print(String b,String [][]a){
		System.out.println("Print String[][] "+b+":"+a.length);
		for(int i=0;i<a.length;i++){
			for(int j=0;j<a[0].length;j++){
				System.out.print(a[i][j]+" ");
			}
			System.out.println();
		}
	}
	
	//打印某个变量矩阵[][][]
	public static void print(String b,double [][][]a){
		// Each level uses its own lengths here, so ragged arrays print fully, with one line per
		// innermost row.
		System.out.println("Print double[][][] "+b+":"+a.length);
		for(int i=0;i<a.length;i++){
			for(int j=0;j<a[i].length;j++){
				for(int k=0;k<a[i][j].length;k++){
					System.out.print(a[i][j][k]+" ");
				}
				System.out.println();
			}
		}
	}
}
