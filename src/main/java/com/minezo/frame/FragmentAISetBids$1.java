package com.minezo.frame;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh reloads the bid types from the server.
 */
class FragmentAISetBids$1 implements PullToRefreshBase.OnRefreshListener<ListView> {
    final FragmentAISetBids this$0;

    FragmentAISetBids$1(FragmentAISetBids this$0) {
        this.this$0 = this$0;
    }

    public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        this.this$0.loadData();
    }
}
