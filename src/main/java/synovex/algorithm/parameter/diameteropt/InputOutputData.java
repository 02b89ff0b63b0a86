/*
 * Carries all optimizer input and output between the readers and DiameterOptimizer: pipe
 * catalogues by material, node maps per tier keyed by name, parent-to-children index maps,
 * per-parent edge lists, constraints by level, problem settings and a cost figure. It also holds
 * the pipe cost tally and the boost list that optimisation fills. The ReaderFactory constructor
 * loads every input and then closes the factory. The no-argument constructor leaves every field
 * null or zero, so setters must supply everything optim and insertPipe read, pipeCost included.
 */
package synovex.algorithm.parameter.diameteropt;

import synovex.algorithm.parameter.cost.PipeCostData;
import synovex.algorithm.parameter.data.Edge;
import synovex.algorithm.parameter.data.Node;
import synovex.algorithm.parameter.data.Pipe;
import synovex.algorithm.parameter.data.ProblemDiscription;
import synovex.algorithm.parameter.data.ReaderFactory;

import java.util.List;
import java.util.Map;

public class InputOutputData {
	// 管子数据和各级节点数据
	private Map<String, List<Pipe>> pipeData;
	/**
	 * Node maps are keyed by node name, the same names used in the membership maps below;
	 * prepareData overwrites parent nodes' flows and doOptim writes pressures into these nodes.
	 */
	private Map<String, Node> well;
	private Map<String, Node> valve;
	private Map<String, Node> station;
	private Map<String, Node> plant;
	// 管子花费统计
	private PipeCostData pipeCost;
	// 各级节点的从属关系
	private Map<String, Map<String, Integer>> wellsToValve;
	private Map<String, Map<String, Integer>> valvesToStation;
	private Map<String, Map<String, Integer>> stationsToPlant;
	// 三级系统中管子的连接关系和参数
	private Map<String, List<Edge>> wellValveLink;
	private Map<String, List<Edge>> valveStationLink;
	private Map<String, List<Edge>> stationPlantLink;
	/**
	 * Keyed by the level names "井", "阀组" and "集气站" that optim looks up.
	 */
	private Map<String, Constraints> constraints;
	// 其他参数
	private ProblemDiscription problem;
	// 费用
	private double cost;
	// 加压点
	private List<Node> boost;

	public InputOutputData() {
	}

	public InputOutputData(ReaderFactory readerFactory) {
		pipeData = readerFactory.readPipeData();
		well = readerFactory.readWell();
		valve = readerFactory.readValve();
		station = readerFactory.readStation();
		plant = readerFactory.readPlant();
		wellsToValve = readerFactory.readWellsToValve();
		valvesToStation = readerFactory.readValvesToStation();
		stationsToPlant = readerFactory.readStationsToPlant();
		wellValveLink = readerFactory.readWellValveLink();
		valveStationLink = readerFactory.readValveStationLink();
		stationPlantLink = readerFactory.readStationPlantLink();
		problem = readerFactory.readProblem();
		constraints = readerFactory.readOptimConstraints();
		cost = readerFactory.readActiveCost();
		// Closed after all reads; the constructor keeps no reference to the factory.
		readerFactory.close();
		pipeCost = new PipeCostData();
	}

	public Map<String, Node> getWell() {
		return well;
	}

	public Map<String, Node> getValve() {
		return valve;
	}

	public Map<String, Node> getStation() {
		return station;
	}

	public Map<String, Node> getPlant() {
		return plant;
	}

	public Map<String, Map<String, Integer>> getWellsToValve() {
		return wellsToValve;
	}

	public Map<String, Map<String, Integer>> getValvesToStation() {
		return valvesToStation;
	}

	public Map<String, Map<String, Integer>> getStationsToPlant() {
		return stationsToPlant;
	}

	public Map<String, List<Edge>> getWellValveLink() {
		return wellValveLink;
	}

	public Map<String, List<Edge>> getValveStationLink() {
		return valveStationLink;
	}

	public Map<String, List<Edge>> getStationPlantLink() {
		return stationPlantLink;
	}

	public Map<String, Constraints> getConstraints() {
		return constraints;
	}

	public Map<String, List<Pipe>> getPipeData() {
		return pipeData;
	}

	public PipeCostData getPipeCost() {
		return pipeCost;
	}

	public void setPipeData(Map<String, List<Pipe>> pipeData) {
		this.pipeData = pipeData;
	}

	public void setWell(Map<String, Node> well) {
		this.well = well;
	}

	public void setValve(Map<String, Node> valve) {
		this.valve = valve;
	}

	public void setStation(Map<String, Node> station) {
		this.station = station;
	}

	public void setPlant(Map<String, Node> plant) {
		this.plant = plant;
	}

	public void setWellsToValve(Map<String, Map<String, Integer>> wellsToValve) {
		this.wellsToValve = wellsToValve;
	}

	public void setValvesToStation(Map<String, Map<String, Integer>> valvesToStation) {
		this.valvesToStation = valvesToStation;
	}

	public void setStationsToPlant(Map<String, Map<String, Integer>> stationsToPlant) {
		this.stationsToPlant = stationsToPlant;
	}

	public void setWellValveLink(Map<String, List<Edge>> wellValveLink) {
		this.wellValveLink = wellValveLink;
	}

	public void setValveStationLink(Map<String, List<Edge>> valveStationLink) {
		this.valveStationLink = valveStationLink;
	}

	public void setStationPlantLink(Map<String, List<Edge>> stationPlantLink) {
		this.stationPlantLink = stationPlantLink;
	}

	public void setConstraints(Map<String, Constraints> constraints) {
		this.constraints = constraints;
	}

	public void setPipeCost(PipeCostData pipeCost) {
		this.pipeCost = pipeCost;
	}

	public List<Node> getBoost() {
		return boost;
	}

	public void setBoost(List<Node> boost) {
		this.boost = boost;
	}

	public ProblemDiscription getProblem() {
		return problem;
	}

	public void setProblem(ProblemDiscription problem) {
		this.problem = problem;
	}

	public double getCost() {
		return cost;
	}

	public void setCost(double cost) {
		this.cost = cost;
	}

}
