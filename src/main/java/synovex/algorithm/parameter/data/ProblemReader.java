/*
 * Parses column 2, rows 1 and 2, as integers: a 1 in row 1 sets judgeBoost, and row 2 becomes
 * systemProcess. A null sheet gives null.
 */
package synovex.algorithm.parameter.data;

import jxl.Sheet;

public class ProblemReader {
	public ProblemDiscription readProblem(Sheet sheet){
		if(sheet == null){
			return null;
		}
		ProblemDiscription dis = new ProblemDiscription();
		
		int tem = Integer.parseInt(sheet.getCell(2, 1).getContents());
		dis.setJudgeBoost(tem==1);
		tem = Integer.parseInt(sheet.getCell(2, 2).getContents());
		dis.setSystemProcess(tem);
		
		return dis;
	}
}
