package com.minezo.frame;

import android.text.Editable;
import android.text.TextWatcher;

import com.minezo.util.YSLog;

/**
 * Keeps minPeriod in step with the start-month field, capped at 12.
 */
class FragmentAISetCycle$3 implements TextWatcher {
    final FragmentAISetCycle this$0;

    FragmentAISetCycle$3(FragmentAISetCycle this$0) {
        this.this$0 = this$0;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        try {
            int maxMonth = 12;
            // Empty or non-numeric text throws. The exception is caught, and minPeriod keeps its
            // previous value.
            int startMon = Integer.parseInt(this.this$0.etStartMon.getText().toString().trim());
            if (startMon > 12) {
                startMon = maxMonth;
                // setText triggers this watcher again. The value is now 12, so the cap does not
                // apply a second time. For example, typing 15 gives a field showing 12 and
                // minPeriod 12.
                this.this$0.etStartMon.setText(maxMonth + "");
            }

            this.this$0.reqModel.setMinPeriod(startMon);
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }

    }
}
