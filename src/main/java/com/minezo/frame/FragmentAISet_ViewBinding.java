/*
 * Binds the views of a FragmentAISet layout into that fragment's fields, and later clears them.
 * The constructor resolves each of the thirteen fields from the given root view. unbind nulls the
 * same thirteen fields and then drops the target, so the two must be called in that order, and
 * unbind only once.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.baijindai.R;
import com.minezo.views.SwitchButton;

public class FragmentAISet_ViewBinding<T extends FragmentAISet> implements Unbinder {
    /**
     * The fragment whose fields are filled. It becomes null once unbind has run, and the guard in
     * unbind checks for exactly that.
     */
    protected T target;

    /**
     * Each lookup uses findRequiredViewAsType, which throws if the id is absent from view or the
     * view found is not of the given class, naming the field in its message. The root view passed
     * in must therefore contain all thirteen ids.
     */
    public FragmentAISet_ViewBinding(final T target, View view) {
        this.target = target;

        target.sbStatus = (SwitchButton) Utils.findRequiredViewAsType(view, R.id.sb_status, "field 'sbStatus'", SwitchButton.class);
        target.tvInvestWay = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_invest_way, "field 'tvInvestWay'", TextView.class);
        target.llInvestWay = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_invest_way, "field 'llInvestWay'", LinearLayout.class);
        target.etRemainMoney = (EditText) Utils.findRequiredViewAsType(view, R.id.et_remainMoney, "field 'etRemainMoney'", EditText.class);
        target.tvSelectBids = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_selectBids, "field 'tvSelectBids'", TextView.class);
        target.llSelectBids = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_selectBids, "field 'llSelectBids'", LinearLayout.class);
        target.tvCycle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
        target.llCycle = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_cycle, "field 'llCycle'", LinearLayout.class);
        target.tvRates = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_rates, "field 'tvRates'", TextView.class);
        target.llRates = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_rates, "field 'llRates'", LinearLayout.class);
        target.tvLoanWay = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_loanWay, "field 'tvLoanWay'", TextView.class);
        target.llLoanWay = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_loanWay, "field 'llLoanWay'", LinearLayout.class);
        target.btnSave = (Button) Utils.findRequiredViewAsType(view, R.id.btn_save, "field 'btnSave'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sbStatus = null;
        target.tvInvestWay = null;
        target.llInvestWay = null;
        target.etRemainMoney = null;
        target.tvSelectBids = null;
        target.llSelectBids = null;
        target.tvCycle = null;
        target.llCycle = null;
        target.tvRates = null;
        target.llRates = null;
        target.tvLoanWay = null;
        target.llLoanWay = null;
        target.btnSave = null;

        // Cleared last, so the guard above rejects any later call.
        this.target = null;
    }
}
