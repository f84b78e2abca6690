/*
 * Connects FragmentAISetBids's toggle and list fields to the inflated view and clears them again;
 * the constructor fails if either view is missing or of another type.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FragmentAISetBids_ViewBinding<T extends FragmentAISetBids> implements Unbinder {
    protected T target;

    public FragmentAISetBids_ViewBinding(T target, View source) {
        this.target = target;

        target.tbSelect = Utils.findRequiredViewAsType(source, R.id.tb_select, "field 'tbSelect'", ToggleButton.class);
        target.ptrListView = Utils.findRequiredViewAsType(source, R.id.ptr_list_view, "field 'ptrListView'", PullToRefreshListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbSelect = null;
        target.ptrListView = null;

        this.target = null;
    }
}
