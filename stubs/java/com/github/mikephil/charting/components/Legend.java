// Stand-in for MPAndroidChart 2.x (not served): the chart legend, which the stand-in charts do not draw.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
