/*
 * Binds the six view fields of a MyAddrateAdapter.ViewHolder to views found by id under a row
 * view, and clears them on unbind. Binding happens once in the constructor, and unbind may follow
 * once.
 */
package com.minezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.R;

public class MyAddrateAdapter$ViewHolder_ViewBinding<T extends MyAddrateAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Every id is required: a missing view makes Butter Knife throw, naming the field from the
   * description string.
   */
  public MyAddrateAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAddRate = Utils.findRequiredViewAsType(source, R.id.tv_my_add_rate, "field 'tvAddRate'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_my_add_rate_bg, "field 'ivBg'", ImageView.class);
    target.tvRuleLabel = Utils.findRequiredViewAsType(source, R.id.tv_red_package_rule_label, "field 'tvRuleLabel'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_red_package_rule, "field 'tvRule'", TextView.class);
    target.tvDateLabel = Utils.findRequiredViewAsType(source, R.id.tv_red_package_end_time_label, "field 'tvDateLabel'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_red_package_end_time, "field 'tvDate'", TextView.class);
  }

  /**
   * Drops every view reference from the holder. Calling it again throws IllegalStateException
   * because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAddRate = null;
    target.ivBg = null;
    target.tvRuleLabel = null;
    target.tvRule = null;
    target.tvDateLabel = null;
    target.tvDate = null;

    this.target = null;
  }
}
