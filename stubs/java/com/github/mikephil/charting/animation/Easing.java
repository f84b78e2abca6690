// Stand-in for MPAndroidChart 2.x (not served): the easing names the app passes; the stand-in charts do not animate.
package com.github.mikephil.charting.animation;

public class Easing {
	public enum EasingOption { EaseInOutQuart, EaseInCirc }
}
