// Stand-in for MPAndroidChart 2.x (not served): a highlighted value by x index (the app's charts hold one data set).
package com.github.mikephil.charting.highlight;

public class Highlight {
	private final int xIndex;

	public Highlight(int xIndex, int dataSetIndex) {
		this.xIndex = xIndex;
	}

	public int getXIndex() {
		return xIndex;
	}
}
