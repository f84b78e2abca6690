// Stand-in for MPAndroidChart 2.x (not served): what the x and y axes share.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
	/** No grid is drawn. */
	public void setGridColor(int color) {
	}
}
