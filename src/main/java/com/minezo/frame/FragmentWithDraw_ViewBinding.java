/*
 * Connects FragmentWithDraw's annotated view fields to the views of an inflated layout and
 * detaches them again. The constructor resolves each id in the given root view, checks it against
 * the field's type and stores it in the fragment. unbind sets every one of those fields back to
 * null and drops the fragment reference, so a binding can be undone only once.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.baijindai.R;

public class FragmentWithDraw_ViewBinding<T extends FragmentWithDraw> implements Unbinder {
    protected T target;

    public FragmentWithDraw_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the view is missing or has a
        // different type.
        target.tvAvailMoney = Utils.findRequiredViewAsType(source, R.id.tv_avail_money, "field 'tvAvailMoney'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tvBranch'", AutoCompleteTextView.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
        target.rlBranch = Utils.findRequiredViewAsType(source, R.id.rl_branch, "field 'rlBranch'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Afterwards all ten view fields of the fragment are null, so any later access to them
        // needs a fresh binding.
        target.tvAvailMoney = null;
        target.etMoney = null;
        target.tvBank = null;
        target.tvCardNum = null;
        target.tvProvince = null;
        target.tvCity = null;
        target.tvBranch = null;
        target.btnSure = null;
        target.rlBranch = null;
        target.progressBar = null;

        this.target = null;
    }
}
