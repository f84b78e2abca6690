package com.minezo.frame;

import android.view.View;

import com.minezo.model.AISetRateResultModel;

import java.util.Iterator;

/**
 * Select-all or clear-all toggle.
 */
class FragmentAISetBids$3 implements View.OnClickListener {
    final FragmentAISetBids this$0;

    FragmentAISetBids$3(FragmentAISetBids this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View view) {
        Iterator itemModel;
        // ToggleButton has already flipped its state before onClick runs, so isChecked is the new
        // state. Newly checked clears every item to 0. Unchecked marks every item as 1, which
        // matches the rule that checked means something is unselected.
        if (this.this$0.tbSelect.isChecked()) {
            itemModel = this.this$0.itemModelList.iterator();

            while (itemModel.hasNext()) {
                AISetRateResultModel.AISetRateItemModel itemModel1 = (AISetRateResultModel.AISetRateItemModel) itemModel.next();
                itemModel1.setType(0);
            }
        } else {
            itemModel = this.this$0.itemModelList.iterator();

            while (itemModel.hasNext()) {
                AISetRateResultModel.AISetRateItemModel itemModel2 = (AISetRateResultModel.AISetRateItemModel) itemModel.next();
                itemModel2.setType(1);
            }
        }

        this.this$0.ratesAdapter.notifyDataSetChanged();
    }
}
