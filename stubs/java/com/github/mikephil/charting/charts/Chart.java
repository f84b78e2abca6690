// Stand-in for MPAndroidChart 2.x (not served): a plain View holding the chart's data and texts; subclasses draw the data as simple shapes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A plain View: with no data it centres the no-data text and, one and a half text heights lower,
 * its description; otherwise it hands drawData the view shrunk by the extra offsets (dp times the
 * display density) and then draws the description at the bottom right.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
	protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	protected T data;
	private final Legend legend = new Legend();
	private final RectF extraOffsets = new RectF();
	private String description = "";
	private String noDataText = "";
	private String noDataTextDescription = "";

	public Chart(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setData(T data) {
		this.data = data;
		invalidate();
	}

	public void setDescription(String desc) {
		description = desc;
	}

	public void setNoDataText(String text) {
		noDataText = text;
	}

	public void setNoDataTextDescription(String text) {
		noDataTextDescription = text;
	}

	/** Space around the drawing, in dp. */
	public void setExtraOffsets(float left, float top, float right, float bottom) {
		extraOffsets.set(left, top, right, bottom);
	}

	public Legend getLegend() {
		return legend;
	}

	/** The stand-in draws at once and takes no touch input: animations, gestures and selection are not reported. */
	public void animateX(int durationMillis, Easing.EasingOption easing) {
	}

	public void animateY(int durationMillis, Easing.EasingOption easing) {
	}

	public void setTouchEnabled(boolean enabled) {
	}

	public void setDragDecelerationFrictionCoef(float coef) {
	}

	public void setHighlightPerTapEnabled(boolean enabled) {
	}

	public void setOnChartGestureListener(OnChartGestureListener listener) {
	}

	public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
	}

	protected abstract void drawData(Canvas canvas, RectF content);

	@Override
	protected void onDraw(Canvas canvas) {
		float density = getResources().getDisplayMetrics().density;
		paint.setColor(0xff808080);
		paint.setTextAlign(Paint.Align.CENTER);
		if (data == null) {
			canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
			canvas.drawText(noDataTextDescription, getWidth() / 2f, getHeight() / 2f + paint.getTextSize() * 1.5f, paint);
			return;
		}
		drawData(canvas, new RectF(extraOffsets.left * density, extraOffsets.top * density,
				getWidth() - extraOffsets.right * density, getHeight() - extraOffsets.bottom * density));
		paint.setColor(0xff808080);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(description, getWidth() - density, getHeight() - density, paint);
	}
}
