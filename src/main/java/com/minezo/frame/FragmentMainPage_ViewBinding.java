/*
 * Looks up FragmentMainPage's banner and pull-to-refresh list in the inflated view and assigns
 * them to its fields, and unbind nulls both fields and the target. Each lookup throws
 * IllegalStateException when the id is absent or the view has another type, and unbinding twice
 * also throws.
 */
package com.minezo.frame;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.baijindai.R;
import com.minezo.views.ViewFlow;

public class FragmentMainPage_ViewBinding<T extends FragmentMainPage> implements Unbinder {
  protected T target;

  public FragmentMainPage_ViewBinding(T target, View source) {
    this.target = target;

    target.vfBanner = Utils.findRequiredViewAsType(source, R.id.vfBanner, "field 'vfBanner'", ViewFlow.class);
    target.ptrListView = Utils.findRequiredViewAsType(source, R.id.ptrListView, "field 'ptrListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vfBanner = null;
    target.ptrListView = null;

    this.target = null;
  }
}
