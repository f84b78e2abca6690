/*
 * Draws a 3x3 grid of circles centred in the view and turns a touch stroke into an ordered list of
 * cell ids, taking each cell at most once. On release, finishGesture either hands a copy of the
 * list to the listener or, in checking mode, compares it with the answer and counts mismatches.
 * The touch code and onDraw share the selected list and the unMatched and drawing flags, and the
 * view redraws after every event.
 */
package com.minezo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3手势锁，格子编号0-8（从左到右、从上到下）。
 * 录入模式（setChecking(false)）：画完后把格子序列交给onSetLockFinished；
 * 校验模式：与setAnswer的答案比较，结果交给onGestureEvent，累计不匹配次数达到
 * setUnMatchExceedBoundary的次数时再调用onUnmatchedExceedBoundary。setEnabled(false)后不再响应手势。
 */
public class GestureLock extends View {

	public interface OnGestureLockViewListener {
		void onBlockSelected(int cId);

		void onGestureEvent(boolean matched);

		void onUnmatchedExceedBoundary();

		void onSetLockFinished(List<Integer> ansList);
	}

	private final List<Integer> selected = new ArrayList<>();
	private int[] answer;
	private boolean checking;
	/**
	 * This is the mismatch count at which onUnmatchedExceedBoundary fires. unMatchCount goes back
	 * to 0 only in reset(), not after a match.
	 */
	private int unMatchExceedBoundary = 5;
	private int unMatchCount;
	private boolean unMatched;
	private boolean drawing;
	private float touchX, touchY;
	private OnGestureLockViewListener onGestureLockViewListener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GestureLock(Context context) {
		this(context, null);
	}

	public GestureLock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setChecking(boolean checking) {
		this.checking = checking;
	}

	public void setAnswer(int[] answer) {
		this.answer = answer;
	}

	public void setUnMatchExceedBoundary(int unMatchExceedBoundary) {
		this.unMatchExceedBoundary = unMatchExceedBoundary;
	}

	public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
		this.onGestureLockViewListener = listener;
	}

	/** 小图预览：显示给定的格子序列 */
	public void setSmallAnswer(List<Integer> smallAnswer) {
		selected.clear();
		selected.addAll(smallAnswer);
		unMatched = false;
		invalidate();
	}

	/** 清除已画的手势和不匹配次数 */
	public void reset() {
		selected.clear();
		unMatched = false;
		drawing = false;
		unMatchCount = 0;
		invalidate();
	}

	/**
	 * Cells are square and sized by the shorter side. In a 600 by 900 view each cell is 200, the
	 * grid sits 150 down, and cell 4 is centred at (300, 450).
	 */
	private float cellSize() {
		return Math.min(getWidth(), getHeight()) / 3f;
	}

	private float centerX(int id) {
		return (getWidth() - 3 * cellSize()) / 2 + (id % 3 + 0.5f) * cellSize();
	}

	private float centerY(int id) {
		return (getHeight() - 3 * cellSize()) / 2 + (id / 3 + 0.5f) * cellSize();
	}

	private int blockAt(float x, float y) {
		// A touch within 0.35 of a cell size hits that cell, which is 70 for a 200 cell. Gaps
		// between cells give -1.
		float radius = cellSize() * 0.35f;
		for (int id = 0; id < 9; id++) {
			float dx = x - centerX(id), dy = y - centerY(id);
			if (dx * dx + dy * dy <= radius * radius) return id;
		}
		return -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) return false;
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				selected.clear();
				unMatched = false;
				drawing = true;
				// fall through: the first touch may already be on a block
			case MotionEvent.ACTION_MOVE:
				int id = blockAt(touchX, touchY);
				// Cells already in the list are passed over, so crossing one again adds nothing.
				if (drawing && id >= 0 && !selected.contains(id)) {
					selected.add(id);
					if (onGestureLockViewListener != null) onGestureLockViewListener.onBlockSelected(id);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (drawing) {
					drawing = false;
					finishGesture();
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				drawing = false;
				selected.clear();
				break;
		}
		invalidate();
		return true;
	}

	private void finishGesture() {
		// An empty stroke or a missing listener ends here without counting a mismatch.
		if (selected.isEmpty() || onGestureLockViewListener == null) return;
		if (!checking) {
			onGestureLockViewListener.onSetLockFinished(new ArrayList<>(selected));
			return;
		}
		// A match needs the same ids in the same order. An answer of {0,1,2} against the stroke
		// 0,1,2,5 fails on length alone.
		boolean matched = answer != null && answer.length == selected.size();
		for (int i = 0; matched && i < answer.length; i++) {
			matched = answer[i] == selected.get(i);
		}
		if (!matched) {
			unMatched = true;
			unMatchCount++;
		}
		onGestureLockViewListener.onGestureEvent(matched);
		// Once the count reaches the boundary, every further mismatch fires this again. With the
		// default of 5, the fifth failure and each later one call it.
		if (!matched && unMatchCount >= unMatchExceedBoundary) {
			onGestureLockViewListener.onUnmatchedExceedBoundary();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = cellSize() * 0.3f;
		int color = unMatched ? Color.RED : Color.parseColor("#ee6c30");
		paint.setStrokeWidth(Math.max(2, radius / 8));
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(color);
		for (int i = 1; i < selected.size(); i++) {
			canvas.drawLine(centerX(selected.get(i - 1)), centerY(selected.get(i - 1)),
					centerX(selected.get(i)), centerY(selected.get(i)), paint);
		}
		if (drawing && !selected.isEmpty()) {
			int last = selected.get(selected.size() - 1);
			canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
		}
		for (int id = 0; id < 9; id++) {
			boolean on = selected.contains(id);
			paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
			paint.setColor(on ? color : Color.LTGRAY);
			canvas.drawCircle(centerX(id), centerY(id), radius, paint);
		}
	}
}
