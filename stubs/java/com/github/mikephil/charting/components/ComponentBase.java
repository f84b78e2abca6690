// Stand-in for MPAndroidChart 2.x (not served): what the chart parts (axes, legend) share.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
	/** The stand-in charts draw no axis labels or legend: their switches and text colour are ignored. */
	public void setEnabled(boolean enabled) {
	}

	public void setTextColor(int color) {
	}
}
