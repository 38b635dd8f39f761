/*
 * Wraps one axis percent value, set by the constructor and left public.
 */
package lecho.lib.hellocharts.model;

public class AxisGridSpec {

	//axis的percent
	public float percent;
	public AxisGridSpec(float percent) {
		this.percent=percent;
	}

}
