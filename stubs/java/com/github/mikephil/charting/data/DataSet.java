// Stand-in for MPAndroidChart 2.x (not served): the entries of one data set and their colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.Collections;
import java.util.List;

public abstract class DataSet {
	private final List<Entry> entries;
	private List<Integer> colors = Collections.singletonList(Color.GRAY);

	DataSet(List<Entry> entries, String label) {
		this.entries = entries;
	}

	public void setColor(int color) {
		colors = Collections.singletonList(color);
	}

	public void setColors(List<Integer> colors) {
		this.colors = colors;
	}

	/** The stand-in charts draw no value labels and no highlights: these are accepted and ignored. */
	public void setDrawValues(boolean enabled) {
	}

	public void setHighlightEnabled(boolean enabled) {
	}

	public List<Entry> getEntries() {
		return entries;
	}

	public int getColor(int index) {
		return colors.get(index % colors.size());
	}
}
