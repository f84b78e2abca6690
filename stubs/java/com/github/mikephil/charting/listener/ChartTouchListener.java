// Stand-in for MPAndroidChart 2.x (not served): only the gesture type named by OnChartGestureListener; the stand-in charts report no gestures.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {
	public enum ChartGesture { }
}
