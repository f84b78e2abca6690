/*
 * Binds FragmentMyAddRate's pull-to-refresh list by id and clears it on unbind. A missing or
 * wrongly typed view fails at bind time, and because the target is dropped, a second unbind throws
 * IllegalStateException.
 */
package com.minezo.frame;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.baijindai.R;

public class FragmentMyAddRate_ViewBinding<T extends FragmentMyAddRate> implements Unbinder {
    protected T target;

    public FragmentMyAddRate_ViewBinding(T target, View source) {
        this.target = target;
        target.ptrListView = Utils.findRequiredViewAsType(source, R.id.ptr_listView, "field 'ptrListView'", PullToRefreshListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ptrListView = null;
        this.target = null;
    }
}
