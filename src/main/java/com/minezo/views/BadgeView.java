/*
 * Shows a count in a small red rounded TextView drawn in the overlay of the target view's parent,
 * so it sits over the target without joining any layout. setTargetView stores the target and hooks
 * its layout changes; every setter then calls placeOnTarget, which attaches the badge once the
 * target has a ViewGroup parent, measures it at its natural size and lays it out inside the
 * target's bounds by the chosen gravity.
 */
package com.minezo.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 数字角标：画在目标View上层（目标父布局的overlay），随目标布局移动，不改变目标所在的布局
 */
public class BadgeView extends TextView {

	/**
	 * Null until setTargetView runs, and until then placeOnTarget returns without doing anything.
	 */
	private View targetView;
	private int badgeGravity = Gravity.RIGHT | Gravity.TOP;

	public BadgeView(Context context) {
		this(context, null);
	}

	public BadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		setTextColor(Color.WHITE);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		setGravity(Gravity.CENTER);
		setMinWidth((int) (16 * density));
		setPadding((int) (4 * density), 0, (int) (4 * density), 0);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(Color.RED);
		bg.setCornerRadius(8 * density);
		setBackground(bg);
	}

	public void setBadgeCount(int count) {
		setText(String.valueOf(count));
		placeOnTarget();
	}

	public void setBadgeGravity(int gravity) {
		badgeGravity = gravity;
		placeOnTarget();
	}

	/**
	 * The target may not have a parent yet (TabRadioButton calls this from its constructor), so the
	 * badge is placed on every layout of the target.
	 */
	public void setTargetView(View target) {
		targetView = target;
		target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom,
					int oldLeft, int oldTop, int oldRight, int oldBottom) {
				placeOnTarget();
			}
		});
		placeOnTarget();
	}

	private void placeOnTarget() {
		if (targetView == null || !(targetView.getParent() instanceof ViewGroup)) return;
		// The badge joins the overlay only on the first placement; later calls just move it.
		if (getParent() == null) {
			((ViewGroup) targetView.getParent()).getOverlay().add(this);
		}
		measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		// The target's bounds are in its parent's coordinates, the same space as the parent's
		// overlay. With the default RIGHT|TOP, a target spanning 100..200 by 50..90 and a badge
		// measuring 32 by 20 gives out = (168, 50, 200, 70).
		Rect bounds = new Rect(targetView.getLeft(), targetView.getTop(), targetView.getRight(), targetView.getBottom());
		Rect out = new Rect();
		Gravity.apply(badgeGravity, getMeasuredWidth(), getMeasuredHeight(), bounds, out);
		// The parent does not lay out overlay views, so the badge sets its own frame on every
		// call.
		layout(out.left, out.top, out.right, out.bottom);
	}
}
