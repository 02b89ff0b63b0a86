/*
 * Holds an immutable pressure range with an upper and a lower bound.
 */
package synovex.algorithm.parameter.diameteropt;

// 一级管网的压力约束范围
public class Constraints {
	private final double maxValue;
	private final double minValue;

	/**
	 * The maximum comes first in the argument list, ahead of the minimum.
	 */
	public Constraints(double maxValue, double minValue) {
		this.maxValue = maxValue;
		this.minValue = minValue;
	}

	public double getMaxValue() {
		return maxValue;
	}

	public double getMinValue() {
		return minValue;
	}
}
