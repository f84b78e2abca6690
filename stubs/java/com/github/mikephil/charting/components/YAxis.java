// Stand-in for MPAndroidChart 2.x (not served): the y axis; its range scales the stand-in line chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
	private float min = Float.NaN;
	private float max = Float.NaN;

	public void setAxisMinValue(float min) {
		this.min = min;
	}

	public void setAxisMaxValue(float max) {
		this.max = max;
	}

	/** NaN while the range comes from the data. */
	public float getAxisMinValue() {
		return min;
	}

	public float getAxisMaxValue() {
		return max;
	}

	/** No limit lines and no zero line are drawn. */
	public void removeAllLimitLines() {
	}

	public void setDrawZeroLine(boolean enabled) {
	}

	public void setDrawLimitLinesBehindData(boolean enabled) {
	}
}
