package com.minezo.frame;

import android.text.Editable;
import android.text.TextWatcher;

import com.minezo.util.YSLog;

/**
 * Keeps maxPeriod in step with the end-month field.
 */
class FragmentAISetCycle$4 implements TextWatcher {
    final FragmentAISetCycle this$0;

    FragmentAISetCycle$4(FragmentAISetCycle this$0) {
        this.this$0 = this$0;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        try {
            // Empty or non-numeric text throws. The exception is caught and only logged, and
            // maxPeriod keeps its previous value.
            int endMon = Integer.parseInt(this.this$0.etEndMon.getText().toString().trim());
            this.this$0.reqModel.setMaxPeriod(endMon);
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }

    }
}
