// Stand-in for MPAndroidChart 2.x (not served): a candle entry, of which the marker view reads the high.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
	public CandleEntry(int xIndex, float high) {
		super(high, xIndex);
	}

	public float getHigh() {
		return getVal();
	}
}
