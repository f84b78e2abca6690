/*
 * Binds FragmentMerchant's ten view fields to views found by id in an inflated layout, and clears
 * them again on unbind. Each lookup is required and type-checked, so a layout missing one of these
 * ids, or holding a view of another type, fails at bind time instead of leaving a null field.
 * Unbinding nulls every field and drops the target, so calling unbind twice throws
 * IllegalStateException.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minezo.baijindai.R;
import com.minezo.views.SwitchButton;

public class FragmentMerchant_ViewBinding<T extends FragmentMerchant> implements Unbinder {
    protected T target;

    public FragmentMerchant_ViewBinding(T target, View source) {
        this.target = target;
        // The quoted field name only labels the error thrown when the id is missing or the view
        // has the wrong type.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", SimpleDraweeView.class);
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
        target.llMyBar = Utils.findRequiredViewAsType(source, R.id.ll_my_bar, "field 'llMyBar'", LinearLayout.class);
        target.tvPopular = Utils.findRequiredViewAsType(source, R.id.tv_popular, "field 'tvPopular'", TextView.class);
        target.llPopular = Utils.findRequiredViewAsType(source, R.id.ll_popular, "field 'llPopular'", LinearLayout.class);
        target.llSafe = Utils.findRequiredViewAsType(source, R.id.ll_safe, "field 'llSafe'", LinearLayout.class);
        target.swPush = Utils.findRequiredViewAsType(source, R.id.sw_push, "field 'swPush'", SwitchButton.class);
        target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btnExit'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivHead = null;
        target.llHead = null;
        target.tvUserName = null;
        target.llUserName = null;
        target.llMyBar = null;
        target.tvPopular = null;
        target.llPopular = null;
        target.llSafe = null;
        target.swPush = null;
        target.btnExit = null;
        // Dropping the target is what makes a second unbind call hit the "already cleared" check
        // above.
        this.target = null;
    }
}
