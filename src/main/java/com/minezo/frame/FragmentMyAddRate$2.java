package com.minezo.frame;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.model.MyRedPackageModel;
import com.minezo.model.ResultModel;
import com.minezo.util.StringUtils;

class FragmentMyAddRate$2 implements GetDataAsyncTask.LoadResult {
    final FragmentMyAddRate this$0;

    FragmentMyAddRate$2(FragmentMyAddRate this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void doInbackGround() {
    }

    @Override
    public void doSuccess(ResultModel resultModel) {
        MyRedPackageModel redPackageModel = ResultModel.decodeResult(MyRedPackageModel.class, resultModel.getResult());
        // Pull-down results replace the list, even when the new page is empty.
        if (this.this$0.firstPage) {
            this.this$0.lists.clear();
        }
        // A null model or empty list adds nothing.
        if (!(null == redPackageModel || StringUtils.isListEmpty(redPackageModel.getData().getList()))) {
            this.this$0.lists.addAll(redPackageModel.getData().getList());
        }
        this.this$0.addrateAdapter.notifyDataSetChanged();
        // Completes the refresh after the adapter update, so success and failure both end the
        // pull.
        this.this$0.loadComplete();
    }

    @Override
    public void doFail(ResultModel resultModel) {
        if (!this.this$0.firstPage) {
            this.this$0.curPage--;
        }
        this.this$0.loadComplete();
        this.this$0.errorDeal(resultModel);
    }
}
