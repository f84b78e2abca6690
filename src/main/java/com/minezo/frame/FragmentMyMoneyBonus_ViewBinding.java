/*
 * Fills FragmentMyMoneyBonus's list and total views from the inflated layout and nulls them again
 * on unbind, which may run only once.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.baijindai.R;

public class FragmentMyMoneyBonus_ViewBinding<T extends FragmentMyMoneyBonus> implements Unbinder {
  protected T target;

  public FragmentMyMoneyBonus_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or holds a view of another type; the quoted text names
    // the field in that error.
    target.ptrListView = Utils.findRequiredViewAsType(source, R.id.mymoneybonus_ptrListView, "field 'ptrListView'", PullToRefreshListView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The earlier unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ptrListView = null;
    target.tvAll = null;

    this.target = null;
  }
}
