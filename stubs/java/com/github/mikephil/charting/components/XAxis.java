// Stand-in for MPAndroidChart 2.x (not served): the x axis, whose labels the stand-in line chart does not draw.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
	public enum XAxisPosition { BOTTOM }

	public void setPosition(XAxisPosition pos) {
	}
}
