/*
 * Binds the notice text, the gesture lock view and the two link texts of the gesture login layout
 * to the fragment's fields by id, and clears them in unbind. A second unbind throws
 * IllegalStateException, because the first one sets the target to null.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.baijindai.R;
import com.minezo.views.GestureLock;

public class FragmentGesturelogin_ViewBinding<T extends FragmentGesturelogin> implements Unbinder {
    protected T target;

    public FragmentGesturelogin_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes findRequiredViewAsType throw, and the error
        // names the field given here.
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.bjdLockView = Utils.findRequiredViewAsType(source, R.id.bjd_lock_view, "field 'bjdLockView'", GestureLock.class);
        target.tvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tvForget'", TextView.class);
        target.tvLogIn = Utils.findRequiredViewAsType(source, R.id.tv_log_in, "field 'tvLogIn'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the first one nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvNotice = null;
        target.bjdLockView = null;
        target.tvForget = null;
        target.tvLogIn = null;

        this.target = null;
    }
}
