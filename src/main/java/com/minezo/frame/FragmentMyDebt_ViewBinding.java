/*
 * Links FragmentMyDebt's three view fields to views in an inflated layout and clears them again.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.minezo.baijindai.R;

public class FragmentMyDebt_ViewBinding<T extends FragmentMyDebt> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is missing from source or the view is of another type, so
     * binding fails at once.
     */
    public FragmentMyDebt_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrframelayout, "field 'ptrFrameLayout'", SwipyRefreshLayout.class);
        target.ebGroup = Utils.findRequiredViewAsType(source, R.id.eb_group, "field 'ebGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerView = null;
        target.ptrFrameLayout = null;
        target.ebGroup = null;
        this.target = null;
    }
}
