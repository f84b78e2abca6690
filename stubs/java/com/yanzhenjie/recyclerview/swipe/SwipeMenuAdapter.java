// Stand-in for the recyclerview-swipe 1.0 API (the served 1.1.4 lacks it): an adapter whose rows are made in two steps; 1.1.4's SwipeMenuRecyclerView adds the menus around them.
package com.yanzhenjie.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
	public abstract View onCreateContentView(ViewGroup parent, int viewType);

	public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		return onCompatCreateViewHolder(onCreateContentView(parent, viewType), viewType);
	}
}
