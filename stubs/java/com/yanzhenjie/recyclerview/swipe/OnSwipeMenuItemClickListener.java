// Stand-in for the recyclerview-swipe 1.0 API (the served 1.1.4 lacks it): the 1.0 menu click listener, bridged onto 1.1.4's SwipeMenuItemClickListener.
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener extends SwipeMenuItemClickListener {
	/** direction: SwipeMenuRecyclerView.LEFT_DIRECTION (1) or RIGHT_DIRECTION (-1). */
	void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);

	@Override
	default void onItemClick(SwipeMenuBridge menuBridge) {
		onItemClick(menuBridge::closeMenu, menuBridge.getAdapterPosition(), menuBridge.getPosition(), menuBridge.getDirection());
	}
}
