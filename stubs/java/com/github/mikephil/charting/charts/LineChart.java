// Stand-in for MPAndroidChart 2.x (not served): draws the data set as a polyline in a border, with the marker view over the highlighted value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Plots the data set as a polyline, spreading x indices evenly over the content width and mapping
 * values onto the height by the left axis range, or by the data's own minimum and maximum when
 * that axis has none, then measures and draws the marker view at the entry with the highlighted x
 * index.
 */
public class LineChart extends Chart<LineData> {
	private final XAxis xAxis = new XAxis();
	private final YAxis axisLeft = new YAxis();
	private final YAxis axisRight = new YAxis();
	private boolean drawBorders;
	private int borderColor = 0xff000000;
	private float borderWidth = 1f;
	private MarkerView markerView;
	private Highlight highlight;

	public LineChart(Context context) {
		this(context, null);
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XAxis getXAxis() {
		return xAxis;
	}

	public YAxis getAxisLeft() {
		return axisLeft;
	}

	public YAxis getAxisRight() {
		return axisRight;
	}

	public void setDrawBorders(boolean enabled) {
		drawBorders = enabled;
	}

	public void setBorderColor(int color) {
		borderColor = color;
	}

	public void setBorderWidth(float width) {
		borderWidth = width;
	}

	public void setMarkerView(MarkerView v) {
		markerView = v;
	}

	public void highlightValue(int xIndex, int dataSetIndex) {
		highlight = new Highlight(xIndex, dataSetIndex);
		invalidate();
	}

	/** No grid background, and the view is not zoomed or dragged. */
	public void setDrawGridBackground(boolean enabled) {
	}

	public void setDragEnabled(boolean enabled) {
	}

	public void setScaleEnabled(boolean enabled) {
	}

	public void setPinchZoom(boolean enabled) {
	}

	@Override
	protected void drawData(Canvas canvas, RectF content) {
		float density = getResources().getDisplayMetrics().density;
		paint.setStyle(Paint.Style.STROKE);
		if (drawBorders) {
			paint.setColor(borderColor);
			paint.setStrokeWidth(borderWidth * density);
			canvas.drawRect(content, paint);
		}
		LineDataSet set = data.getDataSet();
		float dataMin = Float.MAX_VALUE, dataMax = -Float.MAX_VALUE;
		for (Entry e : set.getEntries()) {
			dataMin = Math.min(dataMin, e.getVal());
			dataMax = Math.max(dataMax, e.getVal());
		}
		float min = Float.isNaN(axisLeft.getAxisMinValue()) ? dataMin : axisLeft.getAxisMinValue();
		float max = Float.isNaN(axisLeft.getAxisMaxValue()) ? dataMax : axisLeft.getAxisMaxValue();
		float xStep = content.width() / Math.max(1, set.getEntries().size() - 1);
		float yScale = max > min ? content.height() / (max - min) : 0;
		Path path = new Path();
		Entry marked = null;
		float markX = 0, markY = 0;
		for (Entry e : set.getEntries()) {
			float x = content.left + e.getXIndex() * xStep, y = content.bottom - (e.getVal() - min) * yScale;
			if (e == set.getEntries().get(0)) path.moveTo(x, y);
			else path.lineTo(x, y);
			if (highlight != null && e.getXIndex() == highlight.getXIndex()) {
				marked = e;
				markX = x;
				markY = y;
			}
		}
		paint.setColor(set.getColor(0));
		paint.setStrokeWidth(set.getLineWidth() * density);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.FILL);
		if (markerView == null || marked == null) return;
		markerView.refreshContent(marked, highlight);
		int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		markerView.measure(unspecified, unspecified);
		markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
		canvas.save();
		canvas.translate(markX + markerView.getXOffset(markX), markY + markerView.getYOffset(markY));
		markerView.draw(canvas);
		canvas.restore();
	}
}
