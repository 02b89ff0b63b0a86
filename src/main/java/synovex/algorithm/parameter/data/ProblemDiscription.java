/*
 * Holds two problem settings, the judgeBoost flag and the systemProcess number, which
 * ProblemReader fills from a sheet.
 */
package synovex.algorithm.parameter.data;

public class ProblemDiscription {
	private boolean judgeBoost;
	private int     systemProcess;
	
	public boolean isJudgeBoost() {
		return judgeBoost;
	}
	public void setJudgeBoost(boolean judgeBoost) {
		this.judgeBoost = judgeBoost;
	}
	public int getSystemProcess() {
		return systemProcess;
	}
	public void setSystemProcess(int systemProcess) {
		this.systemProcess = systemProcess;
	}
}
