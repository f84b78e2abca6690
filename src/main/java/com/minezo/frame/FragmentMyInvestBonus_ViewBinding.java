/*
 * Binds and releases FragmentMyInvestBonus's three view fields. The constructor looks up each id
 * in the inflated layout and casts it to the field's type; unbind nulls those fields and its own
 * target reference.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.baijindai.R;

public class FragmentMyInvestBonus_ViewBinding<T extends FragmentMyInvestBonus> implements Unbinder {
  protected T target;

  public FragmentMyInvestBonus_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the id is missing or holds a
    // view of another type; the quoted text names the field in that error.
    target.ptrListView = Utils.findRequiredViewAsType(source, R.id.ptrListView, "field 'ptrListView'", PullToRefreshListView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ptrListView = null;
    target.btnSend = null;
    target.btnAdd = null;

    this.target = null;
  }
}
