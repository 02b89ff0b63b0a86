/*
 * Holds the parameters of one run: three input spreadsheet paths, a well limit, upper and lower
 * group yield bounds, station coordinates, a maximum radius, an error limit, the bei value, a
 * method number, a debug flag and an output location. Every field is assigned in the constructors
 * and can be read or replaced through its getter and setter.
 */
package synovex.algorithm.extension.model;

public class InputArgs {
	/**
	 * Field initializers run before the constructor body, and both constructors assign every
	 * field, so these defaults are always overwritten.
	 */
	private String oldWellFile = "";
	private String newWellFile = "";
	private String oldGroupFile = "";
	private int wellLimite = 0;
	private double groupQmax = 0;
	private double groupQmin = 0;
	private double stationX = 0;
	private double stationY = 0;
	private double maxRadius = 0.0d;
	private double limiteError = 0;
	private double bei = 0;
	private int method = 1;
	private String outportFile = "";
	private boolean debug = true;

	/**
	 * oldGroupFile must not be null, because the output location is derived from it.
	 */
	public InputArgs(String oldWellFile, String newWellFile, String oldGroupFile, int wellLimite, double groupQmax, double groupQmin, double stationX, double stationY, double maxRadius, double limiteError, double bei, int method, boolean debug) {
		this.oldWellFile = oldWellFile;
		this.newWellFile = newWellFile;
		this.oldGroupFile = oldGroupFile;
		this.wellLimite = wellLimite;
		this.groupQmax = groupQmax;
		this.groupQmin = groupQmin;
		this.stationX = stationX;
		this.stationY = stationY;
		this.maxRadius = maxRadius;
		this.limiteError = limiteError;
		this.bei = bei;
		this.method = method;
		// Keeps the directory prefix up to and including the last '/': "data/in/groups.xls" gives
		// "data/in/". A path with no '/' gives an empty string, since lastIndexOf returns -1 and
		// -1 + 1 = 0. Backslash separators are not treated as directory breaks.
		this.outportFile = oldGroupFile.substring(0, oldGroupFile.lastIndexOf("/") +1);
		this.debug = debug;
	}

	public InputArgs(String oldWellFile, String newWellFile, String oldGroupFile, int wellLimite, double groupQmax, double groupQmin, double stationX, double stationY, double maxRadius, double limiteError, double bei, int method, boolean debug, String outportFile) {
		// Delegates so that all shared fields are set first, then replaces the derived output
		// location with the one passed in.
		this(oldWellFile, newWellFile, oldGroupFile, wellLimite, groupQmax, groupQmin, stationX, stationY, maxRadius, limiteError, bei, method, debug);
		this.outportFile = outportFile;
	}

	public String getOldWellFile() {
		return oldWellFile;
	}

	public void setOldWellFile(String oldWellFile) {
		this.oldWellFile = oldWellFile;
	}

	public String getNewWellFile() {
		return newWellFile;
	}

	public void setNewWellFile(String newWellFile) {
		this.newWellFile = newWellFile;
	}

	public String getOldGroupFile() {
		return oldGroupFile;
	}

	public void setOldGroupFile(String oldGroupFile) {
		this.oldGroupFile = oldGroupFile;
	}

	public int getWellLimite() {
		return wellLimite;
	}

	public void setWellLimite(int wellLimite) {
		this.wellLimite = wellLimite;
	}

	public double getGroupQmax() {
		return groupQmax;
	}

	public void setGroupQmax(double groupQmax) {
		this.groupQmax = groupQmax;
	}

	public double getGroupQmin() {
		return groupQmin;
	}

	public void setGroupQmin(double groupQmin) {
		this.groupQmin = groupQmin;
	}

	public double getStationX() {
		return stationX;
	}

	public void setStationX(double stationX) {
		this.stationX = stationX;
	}

	public double getStationY() {
		return stationY;
	}

	public void setStationY(double stationY) {
		this.stationY = stationY;
	}

	public double getMaxRadius() {
		return maxRadius;
	}

	public void setMaxRadius(double maxRadius) {
		this.maxRadius = maxRadius;
	}

	public double getLimiteError() {
		return limiteError;
	}

	public void setLimiteError(double limiteError) {
		this.limiteError = limiteError;
	}

	public double getBei() {
		return bei;
	}

	public void setBei(double bei) {
		this.bei = bei;
	}

	public int getMethod() {
		return method;
	}

	public void setMethod(int method) {
		this.method = method;
	}

	public String getOutportFile() {
		return outportFile;
	}

	public void setOutportFile(String outportFile) {
		this.outportFile = outportFile;
	}

	@Override
	public String toString() {
		// stationX, stationY and debug are not included in this text.
		return "InputArgs [oldWellFile=" + oldWellFile + ", newWellFile=" + newWellFile + ", oldGroupFile=" + oldGroupFile + ", wellLimite=" + wellLimite + ", groupQmax=" + groupQmax + ", groupQmin=" + groupQmin + ", maxRadius=" + maxRadius + ", limiteError=" + limiteError + ", bei=" + bei + ", method=" + method + ", outportFile=" + outportFile + "]";
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}
}
