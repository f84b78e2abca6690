/*
 * A toggle drawn as a pill with a white knob, holding one on/off flag. A click flips the flag and
 * tells the listener, while setFlage only changes the flag and redraws.
 */
package com.minezo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换开/关并通知监听；setFlage只改显示，不通知监听
 */
public class SwitchButton extends View {

	public interface OnChangeListener {
		void onChange(SwitchButton sb, boolean state);
	}

	private boolean flage;
	private OnChangeListener onChangeListener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public boolean getFlage() {
		return flage;
	}

	public void setFlage(boolean flage) {
		this.flage = flage;
		invalidate();
	}

	public void setOnChangeListener(OnChangeListener onChangeListener) {
		this.onChangeListener = onChangeListener;
	}

	@Override
	public boolean performClick() {
		// The flag flips before the listener runs, so onChange gets the new state.
		// super.performClick then runs any OnClickListener.
		flage = !flage;
		invalidate();
		if (onChangeListener != null) {
			onChangeListener.onChange(this, flage);
		}
		return super.performClick();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// Asks for 50 by 30 dp. resolveSize keeps an exact spec and otherwise takes the smaller of
		// this size and the offered one.
		setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// r is half the height. A 150 by 90 view gives r = 45 and a knob of radius 43, centred at
		// x = 105 when on and x = 45 when off.
		float h = getHeight(), w = getWidth(), r = h / 2;
		rect.set(0, 0, w, h);
		paint.setColor(flage ? Color.parseColor("#ee6c30") : Color.parseColor("#cccccc"));
		canvas.drawRoundRect(rect, r, r, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(flage ? w - r : r, r, r - 2, paint);
	}
}
