package com.minezo.frame;

import android.view.View;

/**
 * Switches to the unlimited period.
 */
class FragmentAISetCycle$1 implements View.OnClickListener {
    final FragmentAISetCycle this$0;

    FragmentAISetCycle$1(FragmentAISetCycle this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View view) {
        this.this$0.reqModel.setPeriodType(-2);
        this.this$0.setCycleVisible(false);
    }
}
