/*
 * Fills the three TextView fields of a DebtChAvailAdapter.ViewHolder with views looked up by id in
 * the given row, and clears them again on unbind. Construction does all the binding; unbind works
 * once, because it drops target and a second call throws IllegalStateException.
 */
package com.minezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.R;

public class DebtChAvailAdapter$ViewHolder_ViewBinding<T extends DebtChAvailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DebtChAvailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProject'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProject = null;
    target.tvTime = null;
    target.tvMoney = null;

    this.target = null;
  }
}
