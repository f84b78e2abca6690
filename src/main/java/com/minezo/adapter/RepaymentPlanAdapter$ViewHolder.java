package com.minezo.adapter;

import android.widget.TextView;

/**
 * Holds the row views that RepaymentPlanAdapter looks up once per inflated row.
 */
public class RepaymentPlanAdapter$ViewHolder {
    /**
     * Reference back to the owning adapter; the holder lives as long as its row view.
     */
    final RepaymentPlanAdapter outer;

    protected RepaymentPlanAdapter$ViewHolder(RepaymentPlanAdapter outer) {
        this.outer = outer;
    }

    TextView tvCapital;
    TextView tvPeriod;
    TextView tvTime;
    TextView tvInterest;
}
