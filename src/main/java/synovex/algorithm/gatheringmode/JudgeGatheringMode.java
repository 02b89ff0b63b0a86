/*
 * Computes the weight-weighted centre of a set of points and compares gathering options by
 * discounted profit. The two-argument constructor stores the coordinates and weights, sums the
 * weights in initial, then computes the centre in run, so getCoordinateCenter is filled once
 * construction ends. The pipe and LNG methods each write a profit field. getGatheringMode reads
 * the three profit fields to set gatheringType.
 */
package synovex.algorithm.gatheringmode;

@SuppressWarnings("unused")
public class JudgeGatheringMode  {
	private double[][] coordinate;
	private double[] weight;
	private double sumWeight;
	private double L;
	private int gatheringType;
	private double[][] coordinateCenter;
	private double priceLNGsale;
	private double priceCBMsale;
	private double ic;
	private double profitPipe;
	private double profitCompressor;
	private double profitLNG;
	private double T;
	private double Z;
	private double rdn;
	private double P1;
	private double P2;
	private double P;
	/**
	 * These fixed factors are used only by the wall-thickness formula in getTotalPipeCost.
	 */
	private double as=485;
	private double t=1;
	private double F=0.72;
	private double qq=1;
	private double Cf=1;
	/**
	 * Operating days per year and the number of years summed in the discounted profit loops.
	 */
	private int day=330;
	private int year=20;
	private int n;
	private double f;
    private double d;
    private double dd;
    private double D;
    private double compressorPower;
    protected double priceCompressorDevice;
    protected double priceCompressorRunning;
    private double priceLiquefiedRunning;
    protected double priceLiquefiedDevice;
    private double[] steelDiameter;
    private double[] steelThickness;
    private double[] steelPrice;
    private double[] PEDiameter;
    private double[] PEThickness;
    private double[] PEPrice;
    
	public JudgeGatheringMode(){
	}
	public JudgeGatheringMode(double[][] coordinate,double[] weight){
		this.coordinate=coordinate;
		this.weight=weight;
		initial();
		run();
	}
	private void initial(){
		n=weight.length;
		sumWeight=0;
		// Both n and sumWeight cover every entry of weight, so an empty array gives zero for each.
		for(int i=0;i<weight.length;i++)
			sumWeight+=weight[i];
	}
	// 所有点的加权中心
	private void run(){
		double sumWX=0;
		double sumWY=0;
		double sumW=0;
		// Iterates over coordinate rows, read as x then y, so weight needs at least as many
		// entries. A total weight of zero makes both centre values NaN.
		for(int i=0;i<coordinate.length;i++){
			sumWX+=weight[i]*coordinate[i][0];
			sumWY+=weight[i]*coordinate[i][1];
			sumW+=weight[i];
		}
		coordinateCenter=new double[1][2];
		coordinateCenter[0][0]=sumWX/sumW;
		coordinateCenter[0][1]=sumWY/sumW;
	}
	// 计算管径，选满足要求且较便宜的PE管或钢管，求折现收益
	private void getTotalPipeCost(){
	     double temp1=sumWeight/5033.11;
	     double temp2=Math.sqrt(rdn*Z*T*L/(P1*P1-P2*P2));
	     double temp=temp1*temp2;
	     d=10*Math.pow(temp, 0.625);
	     dd=(P*d+2*as*t*F*qq*Cf)/(2*as*t*F*qq-2*P);
	     // The outer diameter is the inner estimate plus one wall thickness on each side.
	     D=2*dd+d;
	     int indexPE=-1;
	     int indexSteel=-1;
	     double pricePipe=-1;
	     // Takes the first catalogue entry that meets both the diameter and thickness needs, which
	     // is the smallest fit only when entries are sorted ascending.
	     for(int i=0;i<PEDiameter.length;i++){
	    	 if(PEDiameter[i]>=d&&PEThickness[i]>=dd){
	    		 indexPE=i;
	    		 break;
	    	 }
	     }
	     for(int i=0;i<steelDiameter.length;i++){
	    	 if(steelDiameter[i]>=d&&steelThickness[i]>=dd){
	    		 indexSteel=i;
	    		 break;
	    	 }
	     }
	     if(indexPE==-1&&indexSteel!=-1){
	    	 d=steelDiameter[indexSteel];
	    	 dd=steelThickness[indexSteel];
	    	 pricePipe=steelPrice[indexSteel];
	     }else if(indexPE!=-1&&indexSteel==-1){
	    	 d=PEDiameter[indexPE];
	    	 dd=PEThickness[indexPE];
	    	 pricePipe=PEPrice[indexPE];
	     }else if(indexPE!=-1&&indexSteel!=-1){
	    	 // When both materials fit, an equal price goes to steel.
	    	 if(PEPrice[indexPE]>=steelPrice[indexSteel]){
	    		 d=steelDiameter[indexSteel];
	    		 dd=steelThickness[indexSteel];
	    		 pricePipe=steelPrice[indexSteel];
	    	 }else{
	    		 d=PEDiameter[indexPE];
	    		 dd=PEThickness[indexPE];
	    		 pricePipe=PEPrice[indexPE];
	    	 }
	     }else{
	    	 System.out.println("管段数据库无法满足选径要求！");
	    	 // With no fit, d and dd keep their computed values and the last steel price is used.
	    	 pricePipe=steelPrice[steelPrice.length-1];
	     }
	     f=pricePipe*L;
	     // The first year is revenue minus pipe cost, discounted one period. The loop adds years 2
	     // to year, each discounted one period more, so year=20 gives 20 terms. Dividing by 10000
	     // matches the 万元 unit printed below.
	     profitPipe=(day*sumWeight*priceCBMsale/10000-f)*Math.pow(1+ic, -1);
	     for(int i=1;i<year;i++)
	    	 profitPipe+=day*sumWeight*priceCBMsale/10000*Math.pow(1+ic,-(i+1));
	     System.out.printf("管道运输方式收益为%8.2f万元。\n",profitPipe);
	}
	private void getLNGCost(){
		 // The device price is charged in the first year only, and later years subtract running
		 // cost alone.
		 profitLNG=(day*sumWeight*priceLNGsale/10000-priceLiquefiedDevice-day*priceLiquefiedRunning*sumWeight*0.0001)*Math.pow(1+ic, -1);
	     for(int i=1;i<year;i++)
	    	 profitLNG+=(day*sumWeight*priceCBMsale/10000-day*priceLiquefiedRunning*sumWeight*0.0001)*Math.pow(1+ic,-(i+1));
	     System.out.printf("LNG液化装置收益为%10.2f万元。\n",profitLNG);
	 }
	// 选收益最高的集输方式
	private void getGatheringMode(){
		double[] money={profitPipe,profitCompressor,profitLNG};
		int index=0;
		// The strict comparison keeps the earlier option on ties, so pipe wins an equal top
		// profit.
		double maxmoney=profitPipe;
		for(int i=0;i<money.length;i++){
			if(money[i]>maxmoney){
				maxmoney=money[i];
				index=i;
			}
		}
		if(index==0){
			gatheringType=0;
			System.out.println("集输方式为管道运输。");
		}
		else if(index==1){
			gatheringType=1;
			System.out.println("集输方式为压缩机运输。");
		}else if(index==2){
			gatheringType=2;
			System.out.println("集输方式为LNG撬装液化运输。");
		}
	}
	public double[][] getCoordinate() {
		return coordinate;
	}
	public double[][] getCoordinateCenter(){
		return this.coordinateCenter;
	}
	public int getGatheringType() {
		return gatheringType;
	}
	public void setGatheringType(int gatheringType) {
		this.gatheringType = gatheringType;
	}
}
