package com.minezo.frame;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FragmentMsgCenter$1 implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final FragmentMsgCenter this$0;

    FragmentMsgCenter$1(FragmentMsgCenter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Marks the next result as a replacement of the whole list.
        this.this$0.firstIn = 1;
        this.this$0.commonRequest.setCurPage(1);
        this.this$0.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Append mode. The page advances from the request's current page before sending, e.g. 1 to
        // 2.
        this.this$0.firstIn = -1;
        FragmentMsgCenter fragmentMsgCenter = this.this$0;
        fragmentMsgCenter.commonRequest.setCurPage(fragmentMsgCenter.commonRequest.getCurPage() + 1);
        this.this$0.loadData();
    }
}
