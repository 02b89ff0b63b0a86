/*
 * Sizes the pipes of a multi-tier pipe network: optim loads and sorts the two material catalogues,
 * builds one subnetwork per parent node for up to three tiers, and runs doOptim on each. doOptim
 * runs Powell on continuous diameters, snaps them to catalogue pipes, records the pipes on the
 * edges and in the shared cost tally, re-simulates, and writes the resulting pressures into the
 * nodes. The catalogue fields are set only in optim, so doOptim depends on optim having run first.
 * A final optional pass lists valve nodes whose pressure exceeds the valve upper bound as boost
 * points.
 */
package synovex.algorithm.parameter.diameteropt;

import synovex.algorithm.parameter.data.Edge;
import synovex.algorithm.parameter.data.Node;
import synovex.algorithm.parameter.data.Pipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class DiameterOptimizer {
	private final Powell powell;
	/**
	 * Sorted with Pipe's own ordering because chooseDiameter binary-searches them; both the PE and
	 * steel lists must exist and be non-empty, or optim or chooseDiameter fails.
	 */
	private Pipe[] standardPE;
	private Pipe[] standardSteel;
	private final InputOutputData inputOutputData;

	public DiameterOptimizer(InputOutputData inputData, int iter, double precision) {
		inputOutputData = inputData;
		// 管网系统管径优化初始参数设置
		powell = new Powell(iter, precision);
	}

	public void optim() throws Exception {
		long start = System.currentTimeMillis();
		Map<String, List<Pipe>> pipe = inputOutputData.getPipeData();
		List<Pipe> pipeList = pipe.get("PE管");
		standardPE = new Pipe[pipeList.size()];
		pipeList.toArray(standardPE);
		Arrays.sort(standardPE);
		pipeList = pipe.get("钢管");
		standardSteel = new Pipe[pipeList.size()];
		pipeList.toArray(standardSteel);
		Arrays.sort(standardSteel);
		Map<String, Node> well = inputOutputData.getWell();
		Map<String, Node> valve = inputOutputData.getValve();
		Map<String, Node> station = inputOutputData.getStation();
		Map<String, Node> plant = inputOutputData.getPlant();
		Map<String, Map<String, Integer>> wellsToValve = inputOutputData.getWellsToValve();
		Map<String, Map<String, Integer>> valvesToStation = inputOutputData.getValvesToStation();
		Map<String, Map<String, Integer>> stationsToPlant = inputOutputData.getStationsToPlant();
		Map<String, List<Edge>> wellValveLink = inputOutputData.getWellValveLink();
		Map<String, List<Edge>> valveStationLink = inputOutputData.getValveStationLink();
		Map<String, List<Edge>> stationPlantLink = inputOutputData.getStationPlantLink();
		// Each tier is constrained by its child level's entry; a missing key passes null on to
		// Powell, and the valve entry is also read by the boost check.
		Constraints wellConstraints = inputOutputData.getConstraints().get("井");
		Constraints valveConstraints = inputOutputData.getConstraints().get("阀组");
		Constraints stationConstraints = inputOutputData.getConstraints().get("集气站");

		Map<String, DataForOptimization> dataValveWell = null;
		Map<String, DataForOptimization> dataStationValve = null;
		Map<String, DataForOptimization> dataPlantStation = null;
		// 一级管网优化
		int flow = inputOutputData.getProblem().getSystemProcess();
		if (flow > 0) {
			dataValveWell = new OptimizerHelper().prepareData(well, valve, wellsToValve, wellValveLink);
		}
		// 二级管网优化
		if (flow > 1) {
			// Must follow the first tier's preparation, because prepareData overwrites each
			// valve's flow with its wells' total, which this call then reads as child flow.
			dataStationValve = new OptimizerHelper().prepareData(valve, station, valvesToStation, valveStationLink);
		}
		// 三级管网优化
		if (flow > 2) {
			dataPlantStation = new OptimizerHelper().prepareData(station, plant, stationsToPlant, stationPlantLink);
		}

		if (flow > 1 && dataStationValve != null) {
			Set<Entry<String, DataForOptimization>> entryStation = dataStationValve.entrySet();
			Iterator<Entry<String, DataForOptimization>> itStation = entryStation.iterator();
			while (itStation.hasNext()) {
				Entry<String, DataForOptimization> entry = itStation.next();
				doOptim(entry.getValue(), valveConstraints);
			}
		}

		if (flow > 0) {
			if (dataValveWell == null)
				throw new Exception("无数据！");
			Set<Entry<String, DataForOptimization>> entryValve = dataValveWell.entrySet();
			Iterator<Entry<String, DataForOptimization>> itValve = entryValve.iterator();
			while (itValve.hasNext()) {
				Entry<String, DataForOptimization> entry = itValve.next();
				doOptim(entry.getValue(), wellConstraints);
			}
		}

		if (flow > 2 && dataPlantStation != null) {
			Set<Entry<String, DataForOptimization>> entryPlant = dataPlantStation.entrySet();
			Iterator<Entry<String, DataForOptimization>> itPlant = entryPlant.iterator();
			while (itPlant.hasNext()) {
				Entry<String, DataForOptimization> entry = itPlant.next();
				doOptim(entry.getValue(), stationConstraints);
			}
		}

		// 阀组压力超过约束上限时需要设置加压点
		if (inputOutputData.getProblem().isJudgeBoost()) {
			List<Node> boost = new ArrayList<>();
			Set<Entry<String, Node>> valveEntry = valve.entrySet();
			Iterator<Entry<String, Node>> it = valveEntry.iterator();
			double pMax = valveConstraints.getMaxValue();
			while (it.hasNext()) {
				Node temp = it.next().getValue();
				// Strict comparison: a valve exactly at the upper bound is not listed.
				if (temp.getPressure() > pMax)
					boost.add(temp);
			}
			inputOutputData.setBoost(boost);
		}

		long end = System.currentTimeMillis();
		System.out.println(DiameterOptimizer.class.getName() + "参数优化结束！耗时：" + (end - start) + "ms");
	}

	/**
	 * Both NaN checks guard against non-convergence: after Powell it throws, while after the
	 * catalogue re-simulation it ends the JVM with status 1 instead of throwing.
	 */
	protected void doOptim(DataForOptimization data, Constraints constraints) {
		// 优化选管
		double[] result = powell.doOptim(data.getInitDiameters(), data.getDataSimulation(), constraints);
		for (double value : result) {
			if (Double.isNaN(value)) {
				throw new IllegalStateException(DiameterOptimizer.class.getName() + ".doOptim()优化后模拟计算不收敛！");
			}
		}
		System.out.println(DiameterOptimizer.class.getName() + ".doOptim()优化结束！");

		// 根据优化的连续管径参数选择标准管径参数
		Pipe[] pipe = OptimizerUtil.chooseDiameter(standardPE, standardSteel, result);
		OptimizerUtil.insertPipe(pipe, data.getEdges(), inputOutputData.getPipeCost());
		// The simulation is rerun on the snapped catalogue diameters, so the stored pressures
		// match the pipes actually chosen rather than Powell's continuous values.
		result = OptimizerUtil.parsePipe(pipe);
		// 模拟计算
		SimulaterAdapter sim = new SimulaterAdapter(data.getDataSimulation());
		double[] press = sim.simulate(result);

		for (double value : press) {
			if (Double.isNaN(value)) {
				System.out.println(DiameterOptimizer.class.getName() + ".doOptim()选管后模拟计算不收敛！");
				System.exit(1);
			}
		}
		System.out.println(DiameterOptimizer.class.getName() + ".doOptim()选管后模拟结束！");

		// press[i] goes to nodes.get(i), whose order follows subnetwork index with the parent
		// last.
		OptimizerUtil.insertPressure(press, data.getNodes());
	}

}
