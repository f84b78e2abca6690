/*
 * Fills and clears the three TextView fields of AIMPHisAdapter.ViewHolder. ButterKnife.bind in the
 * holder's constructor creates this class, and its constructor looks up each id in the row view.
 */
package com.minezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.R;

public class AIMPHisAdapter$ViewHolder_ViewBinding<T extends AIMPHisAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AIMPHisAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is absent or has another view type, findRequiredViewAsType throws and names the
    // field from the quoted description.
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_mine_item_project, "field 'tvProject'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_mine_item_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_item_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProject = null;
    target.tvTime = null;
    target.tvMoney = null;

    this.target = null;
  }
}
