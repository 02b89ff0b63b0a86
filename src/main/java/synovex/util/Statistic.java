/*
 * Static linear scans over arrays that return extremes, their positions, sums or membership. Each
 * method reads its array once, front to back.
 */
package synovex.util;

public class Statistic {
	//返回Q中的最大值
	public static double max(double Q[]){
		// An empty array returns -Double.MAX_VALUE, and the min overloads return Double.MAX_VALUE.
		double max=-Double.MAX_VALUE;
		for(int i=0;i<Q.length;i++){
			if(Q[i]>max)
				max=Q[i];
		}
		return max;
	}
	
	//返回Q中的最大值
	public static double max(double Q[][]){
		double max=-Double.MAX_VALUE;
		for(int i=0;i<Q.length;i++){
			for(int j=0;j<Q[i].length;j++){
				if(Q[i][j]>max)
					max=Q[i][j];
			}
		}
		return max;
	}
	
	//返回Q中的最小值
	public static double min(double Q[]){
		double min=Double.MAX_VALUE;
		for(int i=0;i<Q.length;i++){
			if(Q[i]<min)
				min=Q[i];
		}
		return min;
	}
	
	//返回Q中的最小值
	public static double min(double Q[][]){
		double min=Double.MAX_VALUE;
		for(int i=0;i<Q.length;i++){
			for(int j=0;j<Q[i].length;j++){
				if(Q[i][j]<min)
					min=Q[i][j];
			}
		}
		return min;
	}
	
	//返回Q中的最大值的位置
	public static int maxIndex(double Q[]){
		int maxIndex=0;
		double max=-Double.MAX_VALUE;
		for(int i=0;i<Q.length;i++){
			// The comparison is strict, so ties keep the first position, and an empty array
			// returns 0.
			if(Q[i]>max){
				max=Q[i];
				maxIndex=i;
			}
		}
		return maxIndex;
	}
	
	//返回Q中的最大值的位置
	public static int maxIndex(int Q[]){
		int maxIndex=0;
		// The int values are compared against a double running maximum, which holds any int
		// exactly.
		double max=-Double.MAX_VALUE;
		for(int i=0;i<Q.length;i++){
			if(Q[i]>max){
				max=Q[i];
				maxIndex=i;
			}
		}
		return maxIndex;
	}
	
	//返回Q中的最小值的位置
	public static int minIndex(double Q[]){
		int minIndex=0;
		double min=Double.MAX_VALUE;
		for(int i=0;i<Q.length;i++){
			if(Q[i]<min){
				min=Q[i];
				minIndex=i;
			}
		}
		return minIndex;
	}
	
	//返回Q中的Sum
	public static int sum(int Q[]){
		int sum=0;
		for(int i=0;i<Q.length;i++){
			// The int total wraps on overflow, following Java int arithmetic.
			sum=sum+Q[i];
		}
		return sum;
	}
	
	//返回Q中的Sum
	public static double sum(double Q[]){
		double sum=0;
		for(int i=0;i<Q.length;i++){
			sum=sum+Q[i];
		}
		return sum;
	}
	
	//判断Q中是否包含a
	public static boolean contain(int Q[],int a){
		boolean isContain=false;
		for(int i=0;i<Q.length;i++){
			// The scan stops at the first match.
			if(Q[i]==a){
				isContain=true;
				break;
			}
		}
		return isContain;
	}
}
