package com.minezo.frame;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tapping a row flips that item between selected (1) and not selected (0).
 */
class FragmentAISetBids$2 implements AdapterView.OnItemClickListener {
    final FragmentAISetBids this$0;

    FragmentAISetBids$2(FragmentAISetBids this$0) {
        this.this$0 = this$0;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The list's position includes the refresh header, so the item index is one less. Types
        // other than 0 and 1 are left unchanged.
        if ((this.this$0.itemModelList.get(i - 1)).getType() == 1) {
            (this.this$0.itemModelList.get(i - 1)).setType(0);
        } else if ((this.this$0.itemModelList.get(i - 1)).getType() == 0) {
            (this.this$0.itemModelList.get(i - 1)).setType(1);
        }

        // The toggle is updated before the list redraws.
        this.this$0.updateCheckButton();
        this.this$0.ratesAdapter.notifyDataSetChanged();
    }
}
