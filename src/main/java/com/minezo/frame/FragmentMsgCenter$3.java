package com.minezo.frame;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.model.PushResultModel;
import com.minezo.model.ResultModel;
import com.minezo.util.StringUtils;

class FragmentMsgCenter$3 implements GetDataAsyncTask.LoadResult {
    final FragmentMsgCenter this$0;

    FragmentMsgCenter$3(FragmentMsgCenter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void doInbackGround() {
    }

    @Override
    public void doSuccess(ResultModel resultModel) {
        // Ends the refresh on both paths so another pull can start.
        if (this.this$0.ptrMsg != null)
            this.this$0.ptrMsg.onRefreshComplete();
        PushResultModel pushResultModel = resultModel.getResult(PushResultModel.class);
        // Cleared even when the new page is empty, so a pull-down with no data leaves an empty
        // list.
        if (this.this$0.firstIn > 0) {
            this.this$0.lists.clear();
        }
        // A null model or empty data adds nothing.
        if (!(null == pushResultModel || StringUtils.isListEmpty(pushResultModel.getData()))) {
            this.this$0.lists.addAll(pushResultModel.getData());
        }
        this.this$0.msgCenterAdapter.notifyDataSetChanged();
    }

    @Override
    public void doFail(ResultModel resultModel) {
        if (this.this$0.firstIn < 0) {
            this.this$0.commonRequest.setCurPage(this.this$0.commonRequest.getCurPage() - 1);
        }
        if (this.this$0.ptrMsg != null)
            this.this$0.ptrMsg.onRefreshComplete();
        this.this$0.errorDeal(resultModel);
    }
}
