/*
 * Holds one standard pipe size with its material, specification, inner diameter, wall thickness
 * and unit price, which are set and read through plain accessors. Instances sort by inner diameter
 * alone.
 */
package synovex.algorithm.parameter.data;

/**
 * 一种标准管材，按内径比较大小
 */
public class Pipe implements Comparable<Pipe> {
	private String material;			//材料：PE管或钢管
	private String specification;	//规格
	private double diameter;		//内径 mm
	private double thickness;		//壁厚 mm
	private double price;			//造价 万元/km

	@Override
	public int compareTo(Pipe o) {
		// Orders by diameter only, so two pipes of different material or price but equal diameter
		// compare as equal. Double.compare gives NaN and -0.0 a fixed place in that order.
		return Double.compare(diameter, o.diameter);
	}

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public String getSpecification() {
		return specification;
	}

	public void setSpecification(String specification) {
		this.specification = specification;
	}

	public double getDiameter() {
		return diameter;
	}

	public void setDiameter(double diameter) {
		this.diameter = diameter;
	}

	public double getThickness() {
		return thickness;
	}

	public void setThickness(double thickness) {
		this.thickness = thickness;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}
}
