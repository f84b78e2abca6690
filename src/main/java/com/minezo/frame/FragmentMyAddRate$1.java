package com.minezo.frame;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FragmentMyAddRate$1 implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final FragmentMyAddRate this$0;

    FragmentMyAddRate$1(FragmentMyAddRate this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Tells the result handler to clear the list before adding.
        this.this$0.firstPage = true;
        this.this$0.curPage = 1;
        this.this$0.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.this$0.firstPage = false;
        FragmentMyAddRate fragmentMyAddRate = this.this$0;
        // For example, after a pull-down loads page 1, the first pull-up loads page 2.
        fragmentMyAddRate.curPage++;
        this.this$0.loadData();
    }
}
