// Stand-in for handmark Android-PullToRefresh (not served): a layout around the real list; a drag past its top (in Mode.BOTH also past its bottom) calls the refresh listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	public enum Mode { PULL_FROM_START, BOTH }

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/** Shown while refreshing; the subclass decides where it sits. */
	protected final TextView loadingView;
	private final T refreshableView;
	private final int touchSlop;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> listener;
	private OnRefreshListener2<T> listener2;
	private boolean refreshing;
	private float downY;

	PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
		super(context, attrs);
		setOrientation(VERTICAL);
		this.refreshableView = refreshableView;
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		loadingView = new TextView(context);
		loadingView.setText("正在加载...");
		loadingView.setGravity(Gravity.CENTER);
		loadingView.setPadding(0, touchSlop, 0, touchSlop);
		loadingView.setVisibility(GONE);
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
		listener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		listener2 = listener;
		this.listener = null;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	/** Shows the refreshing state and calls the listener as a pull down does. */
	public final void setRefreshing() {
		if (!refreshing) refresh(true);
	}

	public final void onRefreshComplete() {
		refreshing = false;
		loadingView.setVisibility(GONE);
	}

	private void refresh(boolean fromStart) {
		refreshing = true;
		loadingView.setVisibility(VISIBLE);
		if (listener != null) listener.onRefresh(this);
		else if (listener2 != null && fromStart) listener2.onPullDownToRefresh(this);
		else if (listener2 != null) listener2.onPullUpToRefresh(this);
	}

	/** 1 for a pull down at the top, -1 for a pull up at the bottom (Mode.BOTH only), else 0. */
	private int pull(float dy) {
		if (refreshing || Math.abs(dy) <= touchSlop) return 0;
		if (dy > 0) return refreshableView.canScrollVertically(-1) ? 0 : 1;
		return mode == Mode.BOTH && !refreshableView.canScrollVertically(1) ? -1 : 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
		return event.getActionMasked() == MotionEvent.ACTION_MOVE && pull(event.getY() - downY) != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int direction = pull(event.getY() - downY);
		if (event.getActionMasked() == MotionEvent.ACTION_UP && direction != 0) refresh(direction > 0);
		return true;
	}
}
