// Stand-in for MPAndroidChart 2.x (not served): the number formatting the marker view uses.
package com.github.mikephil.charting.utils;

import java.util.Locale;

public abstract class Utils {
	public static String formatNumber(float number, int digitCount, boolean separateThousands) {
		return String.format(Locale.US, (separateThousands ? "%,." : "%.") + digitCount + "f", number);
	}
}
