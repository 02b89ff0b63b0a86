/*
 * Finds a group's centre by minimising, with the Nelder–Mead downhill simplex in three dimensions,
 * the sum over its wells of weight times straight-line distance to a candidate point. The
 * constructor seeds four vertices. initial evaluates the objective at each vertex into y. amoeba
 * reflects, expands, contracts or shrinks the vertices in pp until their values agree within ftol.
 * output averages the final vertices. famoeb calls quanzhi on each evaluation to turn each well's
 * distance into a pipe-size coefficient used as its weight. The calls must run in that order
 * because pp and y are shared and updated in place.
 */
package synovex.algorithm.center;

public class DanCHXF {
    int sl;   /*记录所选井组中井的数目*/
    double[] qzh;  /*记录所选井组中各井的权值*/
    int amoeba_iter;
    int iter;//单纯形法迭代次数
    int ndim;//问题的维数
    int np;//每个顶点的坐标个数
    int mp;//单纯形法中单纯形的顶点个数
    double ftol;//允许相对容差
    double pp[]=new double[13];//单纯形的初始顶点矩阵（以一维数组代替二维数组，下标从1开始）
    double x[]=new double[4];//x[] y[]均从下标1开始使用
    /**
     * y[i] holds the objective at vertex i for i from 1 to 4, kept in step with pp by initial and
     * amoeba.
     */
    double y[]=new double[5];

    //单纯形法的初值给定
    DanCHXF(int sl){
        // Seeds the vertices (0,0,0), (1,0,0), (0,1,0) and (0,0,1): vertex 2 is pp[4..6], vertex 3
        // pp[7..9], vertex 4 pp[10..12].
        pp[1]=0;
        pp[2]=0;
        pp[3]=0;
        pp[4]=1.0;
        pp[5]=0;
        pp[6]=0;
        pp[7]=0;
        pp[8]=1.0;
        pp[9]=0;
        pp[10]=0;
        pp[11]=0;
        pp[12]=1.0;
        np=3;
        mp=4;
        ftol = 1.0e-6;
        iter=0;
        ndim=np;
        this.sl=sl;
        // gb handed to later calls must not have more rows than sl, since quanzhi writes qzh[i]
        // for every row of gb.
        qzh=new double[sl];
    }

    void erase(double[] pbar, double[] prr, double[] pr) {
        // Clears the first 21 slots, so each array passed in needs a length of at least 21, as
        // amoeba's are.
        for (int i = 0; i<=20;i++)
        {
            pbar[i] = 0;
            prr[i] = 0;
            pr[i] = 0;
        }
    }

    //为已知函数赋初值
    void initial(double gb[][],double []Q, double[] dl){
        for (int i = 1; i<= mp; i++)
        {
            for (int j =1; j<= np; j++) x[j]= pp[(i-1)*np+j];
            y[i] = famoeb(x, gb,Q,dl);
        }
    }

    /**
     * Each pass ranks the vertices into best ilo, worst ihi and second-worst inhi, then replaces
     * the worst with a point on the line through it and the centroid of the other three; the loop
     * ends when the relative spread of y drops under ftol, leaving the result in pp and y.
     */
    void amoeba(double[][]gb,double []Q, double[] dl){
        double alpha = 1.0;
        double beta = 0.5;
        double gamma = 2.0;
        int  ilo, ihi, inhi, i, j,itmax = 500;
        double rtol, ypr, yprr;
        double pr[] = new double[21];
        double prr[] = new double[21];
        double pbar[] = new double[21];
        int mpts = ndim+1;
        iter = 0;
        while(true) {
            // Ranking starts from the first two vertices so ihi and inhi begin distinct; the scan
            // then finds the lowest, highest and second-highest y.
            ilo = 1;
            if (y[1] > y[2]) {
                ihi = 1;
                inhi = 2;
            } else {
                ihi = 2;
                inhi = 1;
            }
            for (i = 1; i <= mpts; i++){
                if (y[i] < y[ilo]) ilo = i;
                if (y[i] > y[ihi]) {
                    inhi = ihi;
                    ihi = i;
                } else
                if (y[i] > y[inhi]) {
                    if (i != ihi){inhi = i;}
                }
            }
            // Relative spread of best and worst: for y values 10 and 10.00001 it is 2e-5/20.00001,
            // about 1e-6, right at the tolerance.
            rtol = 2.0*Math.abs(y[ihi]-y[ilo])/(Math.abs(y[ihi])+Math.abs(y[ilo]));
            if (rtol < ftol) {
                erase(pbar, prr, pr);
                amoeba_iter = iter;
                break;
            }
            // After 500 passes without convergence the whole JVM stops with status 3 instead of
            // returning.
            if (iter == itmax) {
                System.out.println ("\n\n 超过最大迭代次数.\n");
                System.exit(3);
            }
            iter++;
            for (j = 1; j <= ndim; j++) pbar[j] = 0.0;
            for (i = 1; i <= mpts; i++)
                if (i != ihi)
                    for (j = 1; j <= ndim; j++)
                        pbar[j] += pp[(i-1)*np+j];
            for (j = 1; j <= ndim; j++) {
                // ndim equals the number of vertices summed (four minus the worst), so this gives
                // their centroid; reflecting worst (0,0,1) through centroid (1/3,1/3,0) with alpha
                // 1 yields (2/3,2/3,-1).
                pbar[j] /= ndim;
                pr[j] = (1.0+alpha)*pbar[j] - alpha*pp[(ihi-1)*np+j];
            }
            ypr = famoeb(pr,gb, Q, dl);
            // A reflection that beats the best vertex is pushed twice as far from the centroid;
            // the expanded point is kept only if strictly better than the best, else the
            // reflection is kept.
            if (ypr <= y[ilo]) {
                for (j = 1; j <= ndim; j++)
                    prr[j] = gamma*pr[j]+(1.0-gamma)*pbar[j];
                yprr = famoeb(prr, gb,Q, dl);
                if (yprr < y[ilo]) {
                    for (j = 1; j <= ndim; j++) pp[(ihi-1)*np+j] = prr[j];
                    y[ihi] = yprr;
                } else {
                    for (j = 1; j <= ndim; j++) pp[(ihi-1)*np+j] = pr[j];
                    y[ihi] = ypr;
                }
            } else if (ypr >= y[inhi]) {
                if (ypr < y[ihi]) {
                    for (j = 1; j <= ndim; j++) pp[(ihi-1)*np+j]=pr[j];
                    y[ihi] = ypr;
                }
                for (j = 1;j <= ndim; j++)
                    prr[j] = beta*pp[(ihi-1)*np+j]+(1.0-beta)*pbar[j];
                yprr = famoeb(prr, gb,Q, dl);
                if (yprr < y[ihi]) {
                    for (j = 1; j <= ndim; j++) pp[(ihi-1)*np+j] = prr[j];
                    y[ihi] = yprr;
                } else {
                    // If even the contraction does not improve the worst, every vertex but the
                    // best moves halfway toward it and is re-evaluated.
                    for (i = 1; i <= mpts; i++) {
                        if (i !=ilo) {
                            for (j = 1; j<= ndim; j++) {
                                pr[j] = 0.5*(pp[(i-1)*np+j]+pp[(ilo-1)*np+j]);
                                pp[(i-1)*np+j] = pr[j];
                            }
                            y[i] = famoeb(pr,gb, Q, dl);
                        }
                    }
                }
            } else {
                // A reflection between best and second-worst simply replaces the worst vertex.
                for (j=1; j<= ndim; j++)
                    pp[(ihi-1)*np+j] = pr[j];
                y[ihi] = ypr;
            }
        }
    }

    //目标函数：各井到中心点的加权距离和
    double famoeb(double x[],double[][]gb,double[]Q,double[] dl){
        // The weights depend only on dl, not on x, so recomputing them here gives the same qzh on
        // every evaluation.
        quanzhi(gb,Q,dl);
        double sum=0;
        for (int i = 0; i < gb.length; i ++){
            double aaa=(x[1] - gb[i][0])*(x[1] -gb[i][0]) + (x[2]-gb[i][1])*(x[2]-gb[i][1]) + (x[3]-gb[i][2])*(x[3]-gb[i][2]);
            sum= sum+qzh[i]*Math.sqrt(aaa);
        }
        return sum;
    }

    /**
     * A distance under 1000 maps to diameter 0.06 and weight 1.1; from 1000 to under 2000 to 0.075
     * and weight 1.35. A distance of 2000 or more matches no diameter bucket, so only messages
     * print and qzh[i] keeps its previous value, which starts at zero.
     */
    void quanzhi(double[][] gb,double[]Q,double[] dl)
    {
        double d[] = new double[gb.length];
        for(int i=0;i<gb.length;i++)
        {
            d[i]=dl[i];
            if (d[i]<1000)        //将井口与井组距离小于1000的管径设为0.06
            {
                d[i]=0.06;
            }
            if(d[i]>=1000&&d[i]<2000)      //将井口与井组距离在1000到2000之间的管径设为0.075
            {
                d[i]=0.075;
            }
            if(d[i]>2000)
            {
                System.out.print("井到阀组距离超过2km，错误！！！ ");
            }

            /*---------------------井组至计量站管径与系数关系--------------------------*/
            if(d[i]>0&&d[i]<=0.05)
                qzh[i]=1;
            if(0.05<d[i]&&d[i]<=0.065)
                qzh[i]=1.1;
            if(0.065<d[i]&&d[i]<=0.08)
                qzh[i]=1.35;
            if(d[i]>0.08&&d[i]<=0.1)
                qzh[i]=1.77;
            if(d[i]>0.1&&d[i]<=0.15)
                qzh[i]=2.61;
            if(d[i]>0.15&&d[i]<=0.2)
                qzh[i]=3.37;
            if(d[i]>0.2&&d[i]<=0.25)
                qzh[i]=5.14;
            if(d[i]>0.25&&d[i]<=0.3)
                qzh[i]=6.35;
            if(d[i]>0.3&&d[i]<=0.35)
                qzh[i]=7.28;
            if(d[i]>0.35)                    //大于0.35DN350报错
            {
                System.out.print(" 采气管线管径已超过DN350，请检查输入是否出现错误！！！ ");
            }
            /*----------------------------------------------------------------------*/
        }

    }


    /**
     * Takes each coordinate's mean over the four final vertices as the centre, writing sumP[0..2],
     * so sumP needs at least np entries; iter is reset to the count amoeba recorded.
     */
    void output(double []sumP){
        iter=amoeba_iter;
        double suml=0;
        final double l;

        for(int j=1;j<=np;j++){
            double sump=0;
            for(int i=1;i<=mp;i++)
            {
                sump= pp[j+(i-1)*np] + sump;
            }
            sumP[j-1]= sump / mp;    //记录所求坐标
        }

        for(int i=1;i<=mp;i++){
            suml=( y[i] + suml);
        }
        l = suml/mp;
    }

}
