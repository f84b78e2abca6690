// Stand-in for MPAndroidChart 2.x (not served): draws the data set as pie slices with a hole and the centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Draws each entry as a slice sized by its share of the total, clockwise from the rotation angle
 * (270 degrees is the top, as canvas angles start at three o'clock), with no slices when the total
 * is not above zero; the hole is then painted over the middle and the centre text is wrapped to
 * the pie's diameter.
 */
public class PieChart extends Chart<PieData> {
	private CharSequence centerText = "";
	private float centerTextSize = 12f;
	private boolean drawCenterText = true;
	private boolean drawHole = true;
	private int holeColor = 0xffffffff;
	private float holeRadius = 50f;
	private float rotationAngle = 270f;

	public PieChart(Context context) {
		this(context, null);
	}

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCenterText(CharSequence text) {
		centerText = text;
	}

	public void setCenterTextSize(float sizeSp) {
		centerTextSize = sizeSp;
	}

	public void setDrawCenterText(boolean enabled) {
		drawCenterText = enabled;
	}

	public void setDrawHoleEnabled(boolean enabled) {
		drawHole = enabled;
	}

	public void setHoleColor(int color) {
		holeColor = color;
	}

	/** In percent of the pie radius. */
	public void setHoleRadius(float percent) {
		holeRadius = percent;
	}

	public void setRotationAngle(float angle) {
		rotationAngle = angle;
	}

	/** No value or slice labels and no transparent circle are drawn, and the pie is not turned by touch. */
	public void setUsePercentValues(boolean enabled) {
	}

	public void setDrawSliceText(boolean enabled) {
	}

	public void setTransparentCircleColor(int color) {
	}

	public void setTransparentCircleAlpha(int alpha) {
	}

	public void setTransparentCircleRadius(float percent) {
	}

	public void setRotationEnabled(boolean enabled) {
	}

	@Override
	protected void drawData(Canvas canvas, RectF content) {
		PieDataSet set = data.getDataSet();
		float radius = Math.min(content.width(), content.height()) / 2, cx = content.centerX(), cy = content.centerY();
		RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
		float total = 0;
		for (Entry e : set.getEntries()) total += e.getVal();
		float angle = rotationAngle;
		for (int i = 0; i < set.getEntries().size() && total > 0; i++) {
			float sweep = set.getEntries().get(i).getVal() / total * 360f;
			paint.setColor(set.getColor(i));
			canvas.drawArc(oval, angle, sweep, true, paint);
			angle += sweep;
		}
		if (drawHole) {
			paint.setColor(holeColor);
			canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
		}
		if (!drawCenterText) return;
		TextPaint textPaint = new TextPaint(paint);
		textPaint.setColor(0xff000000);
		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setTextSize(centerTextSize * getResources().getDisplayMetrics().scaledDensity);
		StaticLayout text = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), textPaint, (int) Math.max(1, radius * 2))
				.setAlignment(Layout.Alignment.ALIGN_CENTER).build();
		canvas.save();
		canvas.translate(cx - radius, cy - text.getHeight() / 2f);
		text.draw(canvas);
		canvas.restore();
	}
}
