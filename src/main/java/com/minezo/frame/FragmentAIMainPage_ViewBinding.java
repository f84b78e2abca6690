/*
 * Binds FragmentAIMainPage's toggle, tab layout and pager by id from the inflated view into the
 * target's fields; ButterKnife's required lookup fails if any is missing or of the wrong type.
 * unbind nulls the three fields and the target.
 */
package com.minezo.frame;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentAIMainPage_ViewBinding<T extends FragmentAIMainPage> implements Unbinder {
  protected T target;

  public FragmentAIMainPage_ViewBinding(T target, View source) {
    this.target = target;

    target.tbSelect = Utils.findRequiredViewAsType(source, R.id.ll_title_toggle_button, "field 'tbSelect'", ToggleButton.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    target.vpDetails = Utils.findRequiredViewAsType(source, R.id.vp_details, "field 'vpDetails'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbSelect = null;
    target.tabTitle = null;
    target.vpDetails = null;

    this.target = null;
  }
}
