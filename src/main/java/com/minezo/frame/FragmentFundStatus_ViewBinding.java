/*
 * Binds the four views of the asset status layout to the fragment's fields and clears them again.
 * The constructor looks up each view by id in the inflated source and casts it to the field's
 * type. unbind sets every field back to null and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.minezo.frame;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.baijindai.R;

public class FragmentFundStatus_ViewBinding<T extends FragmentFundStatus> implements Unbinder {
    protected T target;

    public FragmentFundStatus_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type, and it names the quoted field in that error.
        target.ivNaviBack = Utils.findRequiredViewAsType(source, R.id.iv_navi_back, "field 'ivNaviBack'", ImageView.class);
        target.tvNaviStatus = Utils.findRequiredViewAsType(source, R.id.tv_navi_status, "field 'tvNaviStatus'", TextView.class);
        target.tlFund = Utils.findRequiredViewAsType(source, R.id.tl_fund, "field 'tlFund'", TabLayout.class);
        target.vpFund = Utils.findRequiredViewAsType(source, R.id.vp_fund, "field 'vpFund'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivNaviBack = null;
        target.tvNaviStatus = null;
        target.tlFund = null;
        target.vpFund = null;

        // Clearing the target marks this binding as used, which the check at the top of unbind
        // relies on.
        this.target = null;
    }
}
