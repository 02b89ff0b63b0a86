/*
 * Shows or computes a weighted graph center on a set of points. Both paint variants first find
 * neighbour pairs by testing each pair's perpendicular bisector against every other point, which
 * yields the Delaunay edges, and then sort those edges by length. They then run a Dijkstra-style
 * growth from every vertex and keep the vertex whose sum of weight times shortest-path distance is
 * smallest. Finally they regrow that vertex's shortest-path tree. The applet path draws random
 * points and the tree; the array constructors fill pipeStartEnd and coordinateCenter instead. Loop
 * counters and work arrays are instance fields shared by every method, so init must size the
 * arrays before either paint runs.
 */
package synovex.algorithm.graphtheory;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.JFrame;

	@SuppressWarnings({ "deprecation", "unused" })
	public class Wdhaki extends Applet 
	{
		// Drawing colours: col1 fills the background, col2 draws the point dots and col3 draws the
		// weight labels.
		Color col1, col2, col3;
		// Counters and scratch values live here rather than in locals, so any call to paint
		// overwrites them and two paint calls must not overlap on one instance.
		int N, taka, haba, ni, nj, co2, k, i, j, l, co, mink, minl, br, u, br2,xz, yz, xz2, yz2,k2;
		double di2, di, cp2, cpx, ys, t, yy, xx, x0, y0, ys3, t2, cp3, cpx3, di3, di4, yy2, ldd, us, ds, mind, y20, y21, sa0,sa1,minld;
		double xa1=0,ya1=0;
		int label;
		String NS, habaS, takaS;
		double Nd, takad, habad;
		Color cl[];
		double kx[], ky[], kz[];
		// Visited flags per vertex during the shortest-path growth: 1 once the vertex has been
		// reached, 0 otherwise.
		int frog[];
		// Candidate list for the growth: pa holds the tentative path length, pai the reached end,
		// paj the unreached end, and pan the index of the edge in ei/ej/ed.
		double pa[], paj[], pai[];
		int pan[];
		// Edge list built from the bisector test: endpoint indices are stored as doubles and cast
		// back with (int), and ed holds the Euclidean length.
		double ei[], ej[], ed[];
		// Per-edge flag set to 1 once the edge has been pushed into the candidate list, so that no
		// edge is pushed twice within one growth.
		int en[];
		double x1[], y1[], w1[];
		int x[], y[];
		double s[];
		String sss[];
		// Results of paint(coordinate, weight): one row per tree edge holding indices into the
		// caller's coordinate array.
		public int [][]pipeStartEnd;
		public double [][] coordinateCenter;
		public int coordinateCenterIndex;
		// Runs the applet inside a window; takaS, habaS and NS must be set before init because
		// init parses them.
		public static void main(String[] args) {
			JFrame f = new JFrame("Applet is in the frame");//创建Frame窗口  
			Wdhaki m = new Wdhaki();
			m.takaS = "600";
			m.habaS = "1000";
			// The value 20 is exactly the one that makes init pick a random point count.
			m.NS = "20";
			m.init();
			m.start();
			f.add(m);//窗口内容为applet  
			f.setSize(1000, 630);
			f.setTitle("Dr Marlow's Optimization Toolkit\u2014hakimi problem with weighted demands"); 
			//窗口在屏幕居中显示  
			f.setLocationRelativeTo(null);
			f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			f.setVisible(true);
		}
		
		// Gives every point weight 1, so the chosen center minimises the plain sum of path
		// lengths.
		public Wdhaki(double coordinate[][])
		{
			double  weight[]=new double[coordinate.length];
			for(int i=0;i<weight.length;i++)
				weight[i]=1;
			init(coordinate,weight);
			paint(coordinate,weight);
				
		}
		public Wdhaki()
		{
			
		}
		// Computes everything at construction: init sizes the arrays and paint(coordinate, weight)
		// fills pipeStartEnd, coordinateCenter and coordinateCenterIndex.
		public Wdhaki(double coordinate[][],double weight[]) 
		{
			init(coordinate,weight);
			paint(coordinate,weight);
		}

		public double dou(String dous)// 字符串转为浮点数
		{
			return Double.valueOf(dous);
		}

		public double rand() {
			return Math.random();
		}

		// Applet setup: parses the size strings and allocates work arrays, with edge-indexed
		// arrays sized 5 * N.
		public void init() {


			cl = new Color[13];
			col1 = Color.black;
			col2 = Color.yellow;
			col3 = Color.green;
			cl[0] = Color.white;
			cl[1] = Color.red;
			cl[2] = new Color(199, 111, 238);

			habad=dou(habaS);
			takad=dou(takaS);
			Nd=dou(NS);

			// rand() lies in [0,1), so 3 + 27 * rand() lies in [3,30) and truncation gives N from
			// 3 to 29.
			if(Nd==20) Nd = 3 + 27 * rand();

			haba=(int)habad;
			taka=(int)takad;
			N=(int)Nd;

			// kx, ky and kz need N slots: two far endpoints plus one bisector intersection for
			// each of the other N-2 points.
			kx = new double[N];
			ky = new double[N];
			kz = new double[N];
			frog = new int[5 * N];
			pa = new double[5 * N];
			paj = new double[5 * N];
			pai = new double[5 * N];
			pan = new int[5 * N];
			ei = new double[5 * N];
			ej = new double[5 * N];
			ed = new double[5 * N];
			en = new int[5 * N];
			x1 = new double[N];
			y1 = new double[N];
			w1 = new double[N];
			x = new int[N];
			y = new int[N];
			s = new double[N];
			sss = new String[N];

			

		}

		// haba starts at 0 unless set before, so it becomes max |x| + 1; for x values -3.2 and 7.9
		// it becomes 8, which puts the bisector ends at x = -80 and 88, outside all points.
		public void init(double coordinate[][],double weight[]) {
			N=coordinate.length;
			for(int ii=0;ii<N;ii++)//宽度取坐标的范围，使中垂线的两端点落在所有点之外
				haba=Math.max(haba,(int)Math.abs(coordinate[ii][0])+1);
			kx = new double[N];
			ky = new double[N];
			kz = new double[N];
			// Edge-indexed arrays get N*N slots here, against 5 * N in the applet init.
			frog = new int[N*N];
			pa = new double[N*N];
			paj = new double[N*N];
			pai = new double[N*N];
			pan = new int[N*N];
			ei = new double[N*N];
			ej = new double[N*N];
			ed = new double[N*N];
			en = new int[N*N];
			x1 = new double[N];
			y1 = new double[N];
			w1 = new double[N];
			x = new int[N];
			y = new int[N];
			s = new double[N];
			sss = new String[N];
			
		}

		public double jou(double a, double b)// a的b次幂
		{
			return Math.pow(a, b);
		}

		// Heap sort on the first NN entries, ascending by te1; te2 and pt3 move with their te1
		// entry, so parallel records stay aligned. Indexing inside is 1-based and NN of 0 or 1
		// leaves the arrays unchanged.
		void heapv(double te1[], double te2[], double pt3[], int NN)// 堆排序main function
		{
			int ii, jj;
			double b1, b2, b3;
			int kks, kk, mm;
			double c1, c2, c3;
			// First phase builds a max-heap by sifting down each parent from NN/2 back to the
			// root.
			kks = NN / 2;
			for (kk = kks; kk >= 1; kk--) {
				ii = kk;
				b1 = te1[ii - 1];
				b2 = te2[ii - 1];
				b3 = pt3[ii - 1];
				while (2 * ii <= NN) {
					jj = 2 * ii;
					// Chooses the larger child so the parent stays no smaller than both children.
					if (jj + 1 <= NN)
						if (te1[jj - 1] < te1[jj])
							jj += 1;
					if (te1[jj - 1] > b1) {
						te1[ii - 1] = te1[jj - 1];
						te2[ii - 1] = te2[jj - 1];
						pt3[ii - 1] = pt3[jj - 1];
						ii = jj;
					}

					else
						break;
				}

				te1[ii - 1] = b1;
				te2[ii - 1] = b2;
				pt3[ii - 1] = b3;
			}

			// Second phase swaps the current maximum into slot mm and sifts the displaced value
			// down through the shrinking heap.
			for (mm = NN - 1; mm >= 1; mm--) {
				c1 = te1[mm];
				c2 = te2[mm];
				c3 = pt3[mm];
				te1[mm] = te1[0];
				te2[mm] = te2[0];
				pt3[mm] = pt3[0];
				ii = 1;

				while (2 * ii <= mm) {
					kk = 2 * ii;
					// On equal children the right one is taken (<=), unlike the strict test in the
					// build phase.
					if (kk + 1 <= mm)
						if (te1[kk - 1] <= te1[kk])
							kk += 1;
					if (te1[kk - 1] > c1) {
						te1[ii - 1] = te1[kk - 1];
						te2[ii - 1] = te2[kk - 1];
						pt3[ii - 1] = pt3[kk - 1];
						ii = kk;
					} else
						break;
				}

				te1[ii - 1] = c1;
				te2[ii - 1] = c2;
				pt3[ii - 1] = c3;
			}
		}

		/**
		 * 随机生成带权结点，求出相邻结点之间的边，选加权路径和最小的结点为中心，并画出其最短路径树
		 */

		public void paint(Graphics g) {
			
			// Background is filled at haba by taka, and the random points are later placed 15
			// pixels inside that area.
			g.setColor(col1);
			g.fillRect(1, 1, haba, taka);
			k = 0;

			while (k < N) {
				// With haba 1000 and taka 600, x falls in [15,985), y in [15,585) and weights in
				// [1,100).
				x1[k] = rand() * (haba - 30) + 15;
				y1[k] = rand() * (taka - 30) + 15;
				w1[k] = rand() * 99 + 1;
				// Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
				// pixel.
				x[k] = (int) (x1[k] + 0.5);// int四舍五入
				y[k] = (int) (y1[k] + 0.5);
				s[k] = jou(x1[k] * x1[k] + y1[k] * y1[k], 0.5);
				g.setColor(col2);
				g.fillOval(x[k] - 4, y[k] - 4, 8, 8);
				
				g.setColor(col3);
				g.drawString("" + (int) (w1[k]), x[k] + 2, y[k]);
				k++;
			}

			co = 0;
			g.setColor(cl[1]);
			i = 1;

			// Indices i and j run 1-based over each unordered pair i < j, so arrays are read at
			// i-1 and j-1.
			while (i <= N - 1) {
				j = i + 1;
				while (j <= N) {
					// Slope of segment i-j; di is its negative reciprocal, the slope of the
					// perpendicular bisector through the midpoint.
					di2 = (y1[i - 1] - y1[j - 1]) / (x1[i - 1] - x1[j - 1]);
					di = -1.0 / di2;
					cp2 = (y1[i - 1] + y1[j - 1]) / 2.0;
					cpx = (x1[i - 1] + x1[j - 1]) / 2.0;
					// ys is the bisector's y-intercept, so the bisector is y = di * x + ys.
					ys = cp2 - cpx * di;
					t = jou(x1[i - 1] - x1[j - 1], 2)
							+ jou(y1[i - 1] - y1[j - 1], 2);
					l = 1;
					// A far left endpoint at x = -10 * haba closes the leftmost interval of the
					// bisector.
					kx[l - 1] = -10 * haba;
					ky[l - 1] = -10.0 * di * haba + ys;
					k = 1;

					while (k <= N) {
						if (k == i || k == j)
							;
						else {
							// Bisector of i and a third point k; kx stores where it crosses the
							// i-j bisector, splitting it into intervals where the nearest-point
							// ordering stays fixed.
							di4 = (y1[i - 1] - y1[k - 1])
									/ (x1[i - 1] - x1[k - 1]);
							di3 = -1.0 / di4;
							cp3 = (y1[i - 1] + y1[k - 1]) / 2.0;
							cpx3 = (x1[i - 1] + x1[k - 1]) / 2.0;
							ys3 = cp3 - cpx3 * di3;
							t2 = jou(x1[i - 1] - x1[k - 1], 2)
									+ jou(y1[i - 1] - y1[k - 1], 2);
								l += 1;
								kx[l - 1] = (ys3 - ys) / (di - di3);
								ky[l - 1] = di * kx[l - 1] + ys;
						}
						k++;
					}

					l += 1;
					kx[l - 1] = 11 * haba;
					ky[l - 1] = 11.0 * di * haba + ys;
					// kz is all zeros only because heapv needs a third array to carry.
					u = 1;
					while (u <= l) {
						kz[u - 1] = 0.0;
						u++;
					}
					// Sorting by x puts the split points in order along the bisector, with ky kept
					// aligned.
					heapv(kx, ky, kz, l);
					k = 1;

					// Tests each interval at its midpoint: if no other point is strictly nearer
					// than i there, that part of the bisector borders the Voronoi cells of i and
					// j.
					while (k <= l - 1) {
						k2 = k + 1;
						xx = (kx[k - 1] + kx[k2 - 1]) / 2;
						yy2 = di * xx + ys;
						ds = jou(xx - x1[i - 1], 2) + jou(yy2 - y1[i - 1], 2);
						br2 = 0;
						u = 1;
						while (u <= N) {
							if (u == i || u == j)
								;
							else {
								us = jou(xx - x1[u - 1], 2)
										+ jou(yy2 - y1[u - 1], 2);
								if (us < ds)
									br2 += 1;
							}
							u++;
						}

						// br2 of 0 makes i and j neighbours; for example, with points (0,0),
						// (10,0) and (5,50), the midpoint (5,0) of the first pair is nearer to
						// both than to (5,50), so that edge is drawn and recorded.
						if (br2 == 0) {
							xz = (int) (kx[k - 1] + 0.5);
							xz2 = (int) (kx[k2 - 1] + 0.5);
							yz = (int) (ky[k - 1] + 0.5);
							yz2 = (int) (ky[k2 - 1] + 0.5);
							g.drawLine((int) x1[i - 1], (int) y1[i - 1],
									(int) x1[j - 1], (int) y1[j - 1]);
							ei[co] = i - 1;
							ej[co] = j - 1;
							ed[co] = jou(
									jou(x1[i - 1] - x1[j - 1], 2)
											+ jou(y1[i - 1] - y1[j - 1], 2),
									0.5);
							co += 1;
						}
						k++;
					}

					j++;
				}

				i++;
			}

			// Orders the edges by length, with endpoints kept aligned, before any growth runs.
			heapv(ed, ei, ej, co);
			minld=999999.9;
			minl=9999;
			l=0;
			
			// Tries every vertex l as the center and scores it by the weighted sum of
			// shortest-path distances.
			while(l<N){
			ldd = 0;
			g.setColor(cl[0]);
			x0 = x1[l];
			y0 = y1[l];
			i = 0;
			while (i < co) {
				en[i] = 0;
				i++;
			}

			i = 0;

			// Only l starts as reached; every other flag is cleared for this trial.
			while (i < N) {
				if (i == l) {

				} else
					frog[i] = 0;
				i++;
			}

			frog[l] = 1;
			co2 = 0;
			i = 0;

			// Seeds candidates with edges touching l, oriented so pai is the reached end, at
			// distance equal to the edge length.
			while (i < co) {
				if (frog[(int) ei[i]] == 1 && frog[(int) ej[i]] == 0
						&& en[i] == 0) {
					co2 += 1;
					pa[co2 - 1] = ed[i];
					pai[co2 - 1] = ei[i];
					paj[co2 - 1] = ej[i];
					pan[co2 - 1] = i;
					en[i] = 1;
				}

				if (frog[(int) ei[i]] == 0 && frog[(int) ej[i]] == 1
						&& en[i] == 0) {
					co2 += 1;
					pa[co2 - 1] = ed[i];
					pai[co2 - 1] = ej[i];
					paj[co2 - 1] = ei[i];
					pan[co2 - 1] = i;
					en[i] = 1;
				}
				i++;
			}

			// Each pass reaches one new vertex, N-1 passes in all.
			i = 0;
			while (i < N) {
				if (i == l) {

				} else {
					mind = 99999.9;
					mink = 9999;
					j = 0;
					while (j < co2) {
						// Entries whose edge now has both ends reached are skipped by this test
						// but stay in the list.
						if (frog[(int) ei[pan[j]]] + frog[(int) ej[pan[j]]] == 1) {
							if (pa[j] < mind) {
								mind = pa[j];
								mink = j;
							}
						}
						j++;
					}
					
					// Adds the newly reached vertex's weight times its path length mind.
					if(frog[(int) ei[pan[mink]]]==0)
					ldd+= pa[mink]*w1[(int)ei[pan[mink]]];
					else ldd+=pa[mink]*w1[(int)ej[pan[mink]]];
					frog[(int) ej[pan[mink]]] = 1;
					frog[(int) ei[pan[mink]]] = 1;
					// Removes the chosen entry by shifting later entries left, which keeps the
					// list packed in 0..co2-1.
					j = mink;
					while (j < co2 - 1) {
						pa[j] = pa[j + 1];
						pai[j] = pai[j + 1];
						paj[j] = paj[j + 1];
						pan[j] = pan[j + 1];
						j++;
					}

					co2 += -1;
					k = 0;

					// New candidates get mind + edge length; for example, after reaching B at 3,
					// the edge B-C of length 4 enters at 7 and beats a direct A-C edge of 8.
					while (k < co) {
						if (frog[(int) ei[k]] == 1 && frog[(int) ej[k]] == 0
								&& en[k] == 0) {
							co2 += 1;
							pa[co2 - 1] = ed[k] + mind;
							pai[co2 - 1] = ei[k];
							paj[co2 - 1] = ej[k];
							pan[co2 - 1] = k;
							en[k] = 1;
						}

						if (frog[(int) ei[k]] == 0 && frog[(int) ej[k]] == 1
								&& en[k] == 0) {
							co2 += 1;
							pa[co2 - 1] = ed[k] + mind;
							pai[co2 - 1] = ej[k];
							paj[co2 - 1] = ei[k];
							pan[co2 - 1] = k;
							en[k] = 1;
						}

						k++;
					}
				}

				i++;
			}
			// The strict comparison keeps the earliest l among equal scores.
			if (ldd < minld) {
				minld=ldd;
				minl = l;
			}
			l++;
			}

			// Repeats the growth once from the winning center, this time drawing each chosen edge.
			ldd = 0;
			g.setColor(cl[0]);
			l=minl;
			x0 = x1[l];
			y0 = y1[l];
			// Circles the chosen center in white.
			g.drawOval((int)(x0) - 7, (int)(y0)- 7, 14, 14);
			i = 0;
			while (i < co) {
				en[i] = 0;
				i++;
			}

			i = 0;

			while (i < N) {
				if (i == l) {

				} else
					frog[i] = 0;
				i++;
			}


			frog[l] = 1;
			co2 = 0;
			i = 0;

			while (i < co) {
				if (frog[(int) ei[i]] == 1 && frog[(int) ej[i]] == 0
						&& en[i] == 0) {
					co2 += 1;
					pa[co2 - 1] = ed[i];
					pai[co2 - 1] = ei[i];
					paj[co2 - 1] = ej[i];
					pan[co2 - 1] = i;
					en[i] = 1;
				}

				if (frog[(int) ei[i]] == 0 && frog[(int) ej[i]] == 1
						&& en[i] == 0) {
					co2 += 1;
					pa[co2 - 1] = ed[i];
					pai[co2 - 1] = ej[i];
					paj[co2 - 1] = ei[i];
					pan[co2 - 1] = i;
					en[i] = 1;
				}
				i++;
			}


			i = 0;
			while (i < N) {
				if (i == l) {

				} else {
					mind = 99999.9;
					mink = 9999;
					j = 0;
					while (j < co2) {
						if (frog[(int) ei[pan[j]]] + frog[(int) ej[pan[j]]] == 1) {
							if (pa[j] < mind) {
								mind = pa[j];
								mink = j;
							}
						}
						j++;
					}

					// Each edge drawn here joins a newly reached vertex to the tree, so the white
					// lines form the shortest-path tree.
					g.drawLine((int) x1[(int) ei[pan[mink]]],
							(int) y1[(int) ei[pan[mink]]],
							(int) x1[(int) ej[pan[mink]]],
							(int) y1[(int) ej[pan[mink]]]);

					frog[(int) ej[pan[mink]]] = 1;
					frog[(int) ei[pan[mink]]] = 1;
					j = mink;
					while (j < co2 - 1) {
						pa[j] = pa[j + 1];
						pai[j] = pai[j + 1];
						paj[j] = paj[j + 1];
						pan[j] = pan[j + 1];
						j++;
					}

					co2 += -1;
					k = 0;

					while (k < co) {
						if (frog[(int) ei[k]] == 1 && frog[(int) ej[k]] == 0
								&& en[k] == 0) {
							co2 += 1;
							pa[co2 - 1] = ed[k] + mind;
							pai[co2 - 1] = ei[k];
							paj[co2 - 1] = ej[k];
							pan[co2 - 1] = k;
							en[k] = 1;
						}

						if (frog[(int) ei[k]] == 0 && frog[(int) ej[k]] == 1
								&& en[k] == 0) {
							co2 += 1;
							pa[co2 - 1] = ed[k] + mind;
							pai[co2 - 1] = ej[k];
							paj[co2 - 1] = ei[k];
							pan[co2 - 1] = k;
							en[k] = 1;
						}
						k++;
					}
				}

				i++;

			}
			// Weights are drawn again so they sit above the tree lines drawn after them.
			g.drawString("N=" + N, 15, 15);
			g.setColor(col3);
			k = 0;
			while (k < N) {
				g.drawString("" + (int) (w1[k]), x[k] + 2, y[k]);
				k++;
			}

		}
		
		
		
		// Same edge search and center selection as the applet paint, but it reads the caller's
		// points and weights and records results instead of drawing. It relies on init(coordinate,
		// weight) having run.
		public void paint(double coordinate[][],double weight[]) {
	         ArrayList<int[]> pipe=new ArrayList<int[]>();
	        k = 0;

			while (k < N) {
				x1[k] = coordinate[k][0];
				y1[k] = coordinate[k][1];
				w1[k] = weight[k];
				x[k] = (int) (x1[k] + 0.5);// int四舍五入
				y[k] = (int) (y1[k] + 0.5);
				s[k] = jou(x1[k] * x1[k] + y1[k] * y1[k], 0.5);
				k++;
			}

			co = 0;
			i = 1;

			while (i <= N - 1) {
				j = i + 1;
				while (j <= N) {
					di2 = (y1[i - 1] - y1[j - 1]) / (x1[i - 1] - x1[j - 1]);
					di = -1.0 / di2;
					cp2 = (y1[i - 1] + y1[j - 1]) / 2.0;
					cpx = (x1[i - 1] + x1[j - 1]) / 2.0;
					ys = cp2 - cpx * di;
					t = jou(x1[i - 1] - x1[j - 1], 2)
							+ jou(y1[i - 1] - y1[j - 1], 2);
					l = 1;
					kx[l - 1] = -10 * haba;
					ky[l - 1] = -10.0 * di * haba + ys;
					k = 1;

					while (k <= N) {
						if (k == i || k == j)
							;
						else {
							di4 = (y1[i - 1] - y1[k - 1])
									/ (x1[i - 1] - x1[k - 1]);
							di3 = -1.0 / di4;
							cp3 = (y1[i - 1] + y1[k - 1]) / 2.0;
							cpx3 = (x1[i - 1] + x1[k - 1]) / 2.0;
							ys3 = cp3 - cpx3 * di3;
							t2 = jou(x1[i - 1] - x1[k - 1], 2)
									+ jou(y1[i - 1] - y1[k - 1], 2);
								l += 1;
								kx[l - 1] = (ys3 - ys) / (di - di3);
								ky[l - 1] = di * kx[l - 1] + ys;
						}
						k++;
					}

					l += 1;
					kx[l - 1] = 11 * haba;
					ky[l - 1] = 11.0 * di * haba + ys;
					u = 1;
					while (u <= l) {
						kz[u - 1] = 0.0;
						u++;
					}
					heapv(kx, ky, kz, l);
					k = 1;

					while (k <= l - 1) {
						k2 = k + 1;
						xx = (kx[k - 1] + kx[k2 - 1]) / 2;
						yy2 = di * xx + ys;
						ds = jou(xx - x1[i - 1], 2) + jou(yy2 - y1[i - 1], 2);
						br2 = 0;
						u = 1;
						while (u <= N) {
							if (u == i || u == j)
								;
							else {
								us = jou(xx - x1[u - 1], 2)
										+ jou(yy2 - y1[u - 1], 2);
								if (us < ds)
									br2 += 1;
							}
							u++;
						}

						if (br2 == 0) {
							xz = (int) (kx[k - 1] + 0.5);
							xz2 = (int) (kx[k2 - 1] + 0.5);
							yz = (int) (ky[k - 1] + 0.5);
							yz2 = (int) (ky[k2 - 1] + 0.5);
							ei[co] = i - 1;
							ej[co] = j - 1;
							ed[co] = jou(
									jou(x1[i - 1] - x1[j - 1], 2)
											+ jou(y1[i - 1] - y1[j - 1], 2),
									0.5);
							co += 1;
						}
						k++;
					}
					j++;
				}
				i++;
			}

			heapv(ed, ei, ej, co);
			// Maximum-value sentinels mean any finite score replaces the start value.
			minld=Double.MAX_VALUE;
			minl=Integer.MAX_VALUE;
			l=0;

			while(l<N){
			ldd = 0;
			x0 = x1[l];
			y0 = y1[l];
			i = 0;
			while (i < co) {
				en[i] = 0;
				i++;
			}

			i = 0;

			while (i < N) {
				if (i == l) {

				} else
					frog[i] = 0;
				i++;
			}

			frog[l] = 1;
			co2 = 0;
			i = 0;

			while (i < co) {
				if (frog[(int) ei[i]] == 1 && frog[(int) ej[i]] == 0
						&& en[i] == 0) {
					co2 += 1;
					pa[co2 - 1] = ed[i];
					pai[co2 - 1] = ei[i];
					paj[co2 - 1] = ej[i];
					pan[co2 - 1] = i;
					en[i] = 1;
				}

				if (frog[(int) ei[i]] == 0 && frog[(int) ej[i]] == 1
						&& en[i] == 0) {
					co2 += 1;
					pa[co2 - 1] = ed[i];
					pai[co2 - 1] = ej[i];
					paj[co2 - 1] = ei[i];
					pan[co2 - 1] = i;
					en[i] = 1;
				}
				i++;
			}

			i = 0;
			while (i < N) {
				if (i == l) {

				} else {
					mind = Double.MAX_VALUE;
					mink = 9999;
					j = 0;
					while (j < co2) {
						if (frog[(int) ei[pan[j]]] + frog[(int) ej[pan[j]]] == 1) {
							if (pa[j] < mind) {
								mind = pa[j];
								mink = j;
							}
						}
						j++;
					}
					
					if(frog[(int) ei[pan[mink]]]==0)
					ldd+= pa[mink]*w1[(int)ei[pan[mink]]];
					else ldd+=pa[mink]*w1[(int)ej[pan[mink]]];
					frog[(int) ej[pan[mink]]] = 1;
					frog[(int) ei[pan[mink]]] = 1;
					j = mink;
					while (j < co2 - 1) {
						pa[j] = pa[j + 1];
						pai[j] = pai[j + 1];
						paj[j] = paj[j + 1];
						pan[j] = pan[j + 1];
						j++;
					}

					co2 += -1;
					k = 0;

					while (k < co) {
						if (frog[(int) ei[k]] == 1 && frog[(int) ej[k]] == 0
								&& en[k] == 0) {
							co2 += 1;
							pa[co2 - 1] = ed[k] + mind;
							pai[co2 - 1] = ei[k];
							paj[co2 - 1] = ej[k];
							pan[co2 - 1] = k;
							en[k] = 1;
						}

						if (frog[(int) ei[k]] == 0 && frog[(int) ej[k]] == 1
								&& en[k] == 0) {
							co2 += 1;
							pa[co2 - 1] = ed[k] + mind;
							pai[co2 - 1] = ej[k];
							paj[co2 - 1] = ei[k];
							pan[co2 - 1] = k;
							en[k] = 1;
						}

						k++;
					}
				}

				i++;
			}
			if (ldd < minld) {
				minld=ldd;
				minl = l;
			}
			l++;
			}

			ldd = 0;
			l=minl;
			x0 = x1[l];
			y0 = y1[l];
			// Center coordinates are stored as a single row.
			coordinateCenter=new double[1][2];
			coordinateCenter[0][0]=x0;
			coordinateCenter[0][1]=y0;
			// Finds the caller's index by exact coordinate match; with duplicate points the last
			// match wins.
			for(int ii=0;ii<coordinate.length;ii++){
				if(x0==coordinate[ii][0]&&y0==coordinate[ii][1])
					coordinateCenterIndex=ii;
			}
			i = 0;
			while (i < co) {
				en[i] = 0;
				i++;
			}

			i = 0;

			while (i < N) {
				if (i == l) {

				} else
					frog[i] = 0;
				i++;
			}


			frog[l] = 1;
			co2 = 0;
			i = 0;

			while (i < co) {
				if (frog[(int) ei[i]] == 1 && frog[(int) ej[i]] == 0
						&& en[i] == 0) {
					co2 += 1;
					pa[co2 - 1] = ed[i];
					pai[co2 - 1] = ei[i];
					paj[co2 - 1] = ej[i];
					pan[co2 - 1] = i;
					en[i] = 1;
				}

				if (frog[(int) ei[i]] == 0 && frog[(int) ej[i]] == 1
						&& en[i] == 0) {
					co2 += 1;
					pa[co2 - 1] = ed[i];
					pai[co2 - 1] = ej[i];
					paj[co2 - 1] = ei[i];
					pan[co2 - 1] = i;
					en[i] = 1;
				}
				i++;
			}


			i = 0;
			while (i < N) {
				if (i == l) {

				} else {
					mind = Double.MAX_VALUE;
					mink = 9999;
					j = 0;
					while (j < co2) {
						if (frog[(int) ei[pan[j]]] + frog[(int) ej[pan[j]]] == 1) {
							if (pa[j] < mind) {
								mind = pa[j];
								mink = j;
							}
						}
						j++;
					}
					// Maps the tree edge's two ends back to caller indices by exact coordinate
					// equality; index1 comes from ei, which was stored as the lower pair index.
					int index1=-1;
					int index2=-1;
					for(int ii=0;ii<coordinate.length;ii++){
						if(x1[(int) ei[pan[mink]]]==coordinate[ii][0]&&y1[(int) ei[pan[mink]]]==coordinate[ii][1])
					       index1=ii;
					       if(x1[(int) ej[pan[mink]]]==coordinate[ii][0]&&y1[(int) ej[pan[mink]]]==coordinate[ii][1])
						       index2=ii;
							
					}
					// Prints a message if an end has no matching point, and the pair is still
					// added with -1.
					if(index1==-1||index2==-1) System.out.println("Dela1错误");
				      // Because ei is the lower index, each stored pair is ordered by index and
				      // does not show which end is nearer the center.
				      int []a=new int[2];
				      a[0]=index1;
				      a[1]=index2;
				      pipe.add(a);

							frog[(int) ej[pan[mink]]] = 1;
							frog[(int) ei[pan[mink]]] = 1;
							j = mink;
							while (j < co2 - 1) {
								pa[j] = pa[j + 1];
								pai[j] = pai[j + 1];
								paj[j] = paj[j + 1];
								pan[j] = pan[j + 1];
								j++;
							}

							co2 += -1;
							k = 0;

							while (k < co) {
								if (frog[(int) ei[k]] == 1 && frog[(int) ej[k]] == 0
										&& en[k] == 0) {
									co2 += 1;
									pa[co2 - 1] = ed[k] + mind;
									pai[co2 - 1] = ei[k];
									paj[co2 - 1] = ej[k];
									pan[co2 - 1] = k;
									en[k] = 1;
								}

								if (frog[(int) ei[k]] == 0 && frog[(int) ej[k]] == 1
										&& en[k] == 0) {
									co2 += 1;
									pa[co2 - 1] = ed[k] + mind;
									pai[co2 - 1] = ej[k];
									paj[co2 - 1] = ei[k];
									pan[co2 - 1] = k;
									en[k] = 1;
								}
								k++;
					}
				}

				i++;

			}

			k = 0;

			while (k < N) {
				k++;
			}
			// Rows keep the order in which the growth added edges, which is nondecreasing path
			// distance from the center.
			pipeStartEnd=new int[pipe.size()][2];
			i = 0;
			while(i<pipeStartEnd.length){
				pipeStartEnd[i][0]=pipe.get(i)[0];
				pipeStartEnd[i][1]=pipe.get(i)[1];
				i++;

			}
		}
	}
