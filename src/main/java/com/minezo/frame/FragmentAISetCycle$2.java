package com.minezo.frame;

import android.view.View;

/**
 * Switches to the month-range period.
 */
class FragmentAISetCycle$2 implements View.OnClickListener {
    final FragmentAISetCycle this$0;

    FragmentAISetCycle$2(FragmentAISetCycle this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View view) {
        this.this$0.reqModel.setPeriodType(0);
        this.this$0.setCycleVisible(true);
    }
}
