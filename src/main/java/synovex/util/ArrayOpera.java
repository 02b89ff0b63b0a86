/*
 * Static helpers that join two arrays into a new one and append edge lists under renumbered node
 * indices. Each merge overload treats a null first argument as empty and returns a fresh array
 * with a's items first and then b's.
 */
package synovex.util;

import java.util.ArrayList;

public class ArrayOpera {
	/*
	 * a是一个n1*2的矩阵，b是一个n2*2的矩阵，
	 *a，b两个矩阵合并成n*2的矩阵。其中n=n1+n2。
	 */
	public static double[][] merge(double a[][],double b[][]){
		ArrayList<double[]> coordinate=new ArrayList<double[]>();
		// Only a can be null; a null b throws when its length is read.
		if(a==null){
			for(int i=0;i<b.length;i++){
				coordinate.add(b[i]);
			}
		}else{
			for(int i=0;i<a.length;i++){
				coordinate.add(a[i]);
			}
			
			for(int i=0;i<b.length;i++){
				coordinate.add(b[i]);
			}
		}
		// Only the first two columns of each row are copied, into new rows, so the result shares
		// no rows with the inputs; a row shorter than 2 throws.
		double c[][]=new double[coordinate.size()][2];
		for(int i=0;i<c.length;i++){
			c[i][0]=coordinate.get(i)[0];
			c[i][1]=coordinate.get(i)[1];
		}
		return c;
	}
	
	
	/*
	 * a是一个n1长度的矩阵，b是一个n2长度的矩阵，
	 *a，b两个矩阵合并成n长度的矩阵。其中n=n1+n2。
	 */
	public static double[] merge(double a[],double b[]){
		ArrayList<Double> coordinate=new ArrayList<Double>();
		if(a==null){
			for(int i=0;i<b.length;i++){
				coordinate.add(b[i]);
			}
		}else{
			for(int i=0;i<a.length;i++){
				coordinate.add(a[i]);
			}
			
			for(int i=0;i<b.length;i++){
				coordinate.add(b[i]);
			}
		}
		double c[]=new double[coordinate.size()];
		for(int i=0;i<c.length;i++){
			c[i]=coordinate.get(i);
		}
		return c;
	}
	
	
	
	/*
	 * a是一个n1长度的String矩阵，b是一个n2长度的String矩阵，
	 *a，b两个矩阵合并成n长度的矩阵。其中n=n1+n2。
	 */
	public static String[] merge(String a[],String b[]){
		ArrayList<String> str=new ArrayList<String>();
		if(a==null){
			for(int i=0;i<b.length;i++){
				str.add(b[i]);
			}
		}else{
			for(int i=0;i<a.length;i++){
				str.add(a[i]);
			}
			
			for(int i=0;i<b.length;i++){
				str.add(b[i]);
			}
		}
		String c[]=new String[str.size()];
		for(int i=0;i<c.length;i++){
			c[i]=str.get(i);
		}
		return c;
	}
	
	/*
	 * 将pipe换算为pipeStartEnd,并添加到pipeStartEnd
	 */
	public static void pipeStartEndOpera(ArrayList<int[]> pipeStartEnd, int[][] pipe){
		// When the list is empty, the edges are copied unchanged and keep their own numbering.
		if(pipeStartEnd.isEmpty()){
			int m=pipe.length;
			for(int i=0;i<m;i++){
				int a[]=new int[2];
				a[0]=pipe[i][0];
				a[1]=pipe[i][1];
				pipeStartEnd.add(a);
			}
		}else{
			// The new edges are shifted past the largest index already present. If the list's
			// largest index is 4, a pipe (0,1) is stored as (5,6).
			int max=Integer.MIN_VALUE;
			for(int i=0;i<pipeStartEnd.size();i++)
				{
				for(int j=0;j<2;j++)
					{
					if(pipeStartEnd.get(i)[j]>max)
					max=pipeStartEnd.get(i)[j];
					}
				}
			int m=pipe.length;
			for(int i=0;i<m;i++){
				int a[]=new int[2];
				a[0]=pipe[i][0]+max+1;
				a[1]=pipe[i][1]+max+1;
				pipeStartEnd.add(a);
			}
		}
	}
}
