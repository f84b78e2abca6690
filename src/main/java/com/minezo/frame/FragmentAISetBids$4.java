package com.minezo.frame;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.model.AISetRateResultModel;
import com.minezo.model.ResultModel;
import com.minezo.util.StringUtils;

class FragmentAISetBids$4 implements GetDataAsyncTask.LoadResult {
    final FragmentAISetBids this$0;

    FragmentAISetBids$4(FragmentAISetBids this$0) {
        this.this$0 = this$0;
    }

    public void doInbackGround() {
    }

    /**
     * The spinner is stopped first, so it ends even if decoding fails.
     */
    public void doSuccess(ResultModel resultModel) {
        this.this$0.ptrListView.onRefreshComplete();
        AISetRateResultModel itemModels = ResultModel.decodeResult(AISetRateResultModel.class, resultModel.getResult());
        // A missing or empty result keeps the current list and selections. New data replaces the
        // whole list, and any previous selections are dropped.
        if (itemModels != null && !StringUtils.isListEmpty(itemModels.getData())) {
            this.this$0.itemModelList.clear();
            this.this$0.itemModelList.addAll(itemModels.getData());
            this.this$0.updateCheckButton();
            this.this$0.ratesAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Failures leave the list as it was. Error handling goes through the base fragment.
     */
    public void doFail(ResultModel resultModel) {
        this.this$0.ptrListView.onRefreshComplete();
        this.this$0.errorDeal(resultModel);
    }
}
