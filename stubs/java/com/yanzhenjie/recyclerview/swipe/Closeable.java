// Stand-in for the recyclerview-swipe 1.0 API (the served 1.1.4 lacks it): closes the swiped-open menu of a row.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
	void smoothCloseMenu();
}
