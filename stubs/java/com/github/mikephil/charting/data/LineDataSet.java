// Stand-in for MPAndroidChart 2.x (not served): the points of a line chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet {
	private float lineWidth = 1f;

	public LineDataSet(List<Entry> yVals, String label) {
		super(yVals, label);
	}

	public void setLineWidth(float width) {
		lineWidth = width;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	/** Points are drawn as a plain line: no circles and no highlight lines. */
	public void setCircleColor(int color) {
	}

	public void setDrawHighlightIndicators(boolean enabled) {
	}
}
