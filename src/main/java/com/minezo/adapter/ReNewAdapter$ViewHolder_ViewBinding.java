/*
 * Looks up the container, days and return views of a renew row inside the source view and stores
 * them in the matching holder fields; a missing id or a wrong view type makes the lookup throw.
 * unbind clears those fields again.
 */
package com.minezo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.R;

public class ReNewAdapter$ViewHolder_ViewBinding<T extends ReNewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ReNewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind call sets target to null, so a second call on the same binding throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContainer = null;
    target.tvDays = null;
    target.tvReturn = null;

    this.target = null;
  }
}
