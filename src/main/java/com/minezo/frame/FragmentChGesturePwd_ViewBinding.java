/*
 * Binds the three views of the gesture-password layout to the fragment's fields by id, and clears
 * them again on unbind.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.views.GestureLock;

public class FragmentChGesturePwd_ViewBinding<T extends FragmentChGesturePwd> implements Unbinder {
  protected T target;

  public FragmentChGesturePwd_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has the wrong type.
    target.glSmall = Utils.findRequiredViewAsType(source, R.id.gl_small, "field 'glSmall'", GestureLock.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.glLock = Utils.findRequiredViewAsType(source, R.id.gl_lock, "field 'glLock'", GestureLock.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.glSmall = null;
    target.tvNotice = null;
    target.glLock = null;

    this.target = null;
  }
}
