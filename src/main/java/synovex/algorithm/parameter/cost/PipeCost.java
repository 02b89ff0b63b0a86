/*
 * Accumulates the pipe length used for one specification and prices it. Length has no setter and
 * starts at 0, so it grows only through addLength.
 */
package synovex.algorithm.parameter.cost;

/**
 * 一种规格管道的用量与费用
 */
public class PipeCost {
	private String specification;	//规格
	private double price;			//造价 万元/km
	private double length;			//累计长度 km

	public void addLength(double length) {
		this.length += length;
	}

	//费用 万元
	public double getCost() {
		// For example, 50 万元/km times 2.4 km gives 120 万元.
		return price * length;
	}

	public String getSpecification() {
		return specification;
	}

	public void setSpecification(String specification) {
		this.specification = specification;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getLength() {
		return length;
	}
}
