// Stand-in for MPAndroidChart 2.x (not served): the one data set the app's charts hold (x labels are not drawn).
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class ChartData<T extends DataSet> {
	T dataSet;

	ChartData(List<String> xVals, T dataSet) {
		this.dataSet = dataSet;
	}

	public T getDataSet() {
		return dataSet;
	}
}
