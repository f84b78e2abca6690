/*
 * ButterKnife view binding for BonusSelectActivity. The constructor stores the target and fills
 * its listView, and unbind clears both.
 */
package com.minezo.baijindai;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds listView. Binding throws if R.id.lv_bonus is missing or is not a ListView.
 */
public class BonusSelectActivity_ViewBinding<T extends BonusSelectActivity> implements Unbinder {
  protected T target;

  public BonusSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_bonus, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, so it cannot silently run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
