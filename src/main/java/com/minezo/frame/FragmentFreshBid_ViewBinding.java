/*
 * Assigns FragmentFreshBid's two bound view fields from the inflated layout when ButterKnife.bind
 * is called, and clears them on unbind.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FragmentFreshBid_ViewBinding<T extends FragmentFreshBid> implements Unbinder {
  protected T target;

  public FragmentFreshBid_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.llSeeDetail = Utils.findRequiredViewAsType(source, R.id.llSeeDetail, "field 'llSeeDetail'", LinearLayout.class);
    target.ptrListView = Utils.findRequiredViewAsType(source, R.id.ptrListView, "field 'ptrListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSeeDetail = null;
    target.ptrListView = null;

    this.target = null;
  }
}
