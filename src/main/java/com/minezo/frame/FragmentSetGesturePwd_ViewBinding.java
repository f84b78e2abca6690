/*
 * Binds the four views of FragmentSetGesturePwd from its inflated layout and clears them again on
 * unbind. The constructor fails through Utils.findRequiredViewAsType if any id is absent or has
 * the wrong type. unbind may run only once: a second call throws IllegalStateException because
 * target is already null.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.views.GestureLock;

public class FragmentSetGesturePwd_ViewBinding<T extends FragmentSetGesturePwd> implements Unbinder
{
    protected T target;

    public FragmentSetGesturePwd_ViewBinding(T target, View source)
    {
        this.target = target;

        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field \'tvNotice\'", TextView.class);
        target.bjdLockView = Utils.findRequiredViewAsType(source, R.id.bjd_lock_view, "field \'bjdLockView\'", GestureLock.class);
        target.glSmall = Utils.findRequiredViewAsType(source, R.id.gl_small, "field \'glSmall\'", GestureLock.class);
        target.tvNaviCancel = Utils.findRequiredViewAsType(source, R.id.tv_navi_cancel, "field \'tvNaviCancel\'", TextView.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.tvNotice = null;
        target.bjdLockView = null;
        target.glSmall = null;
        target.tvNaviCancel = null;

        this.target = null;
    }
}
