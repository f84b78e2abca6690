// Stand-in for handmark Android-PullToRefresh (not served): the pull-to-refresh ExpandableListView; its loading row sits above the list.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class PullToRefreshExpandableListView extends PullToRefreshBase<ExpandableListView> {
	public PullToRefreshExpandableListView(Context context) {
		this(context, null);
	}

	public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs, new ExpandableListView(context));
		addView(loadingView, 0);
	}
}
