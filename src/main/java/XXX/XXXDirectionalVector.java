/*
 * Pairs a module value with an angle in two public mutable fields.
 */
package XXX;

public class XXXDirectionalVector {
	public double module;
	public double angle;

	public XXXDirectionalVector(double module, double angle) {
		this.module = module;
		this.angle = angle;
	}
}
