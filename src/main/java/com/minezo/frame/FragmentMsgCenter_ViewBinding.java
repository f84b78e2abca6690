/*
 * Binds FragmentMsgCenter's pull-to-refresh list by id and clears it on unbind. A missing or
 * wrongly typed view fails at bind time, and a second unbind throws IllegalStateException because
 * the target is dropped.
 */
package com.minezo.frame;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.baijindai.R;

public class FragmentMsgCenter_ViewBinding<T extends FragmentMsgCenter> implements Unbinder {
    protected T target;

    public FragmentMsgCenter_ViewBinding(T target, View source) {
        this.target = target;
        target.ptrMsg = Utils.findRequiredViewAsType(source, R.id.ptr_msg, "field 'ptrMsg'", PullToRefreshListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ptrMsg = null;
        this.target = null;
    }
}
