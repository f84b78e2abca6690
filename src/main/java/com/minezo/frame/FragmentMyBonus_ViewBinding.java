/*
 * Connects FragmentMyBonus to its inflated layout: the constructor looks up each of the three
 * views by id in the source view and stores it, with its type, in the fragment's field, and unbind
 * sets those fields back to null.
 */
package com.minezo.frame;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentMyBonus_ViewBinding<T extends FragmentMyBonus> implements Unbinder {
  protected T target;

  public FragmentMyBonus_ViewBinding(T target, View source) {
    this.target = target;

    target.ivNaviBack = Utils.findRequiredViewAsType(source, R.id.ivNaviBack, "field 'ivNaviBack'", ImageView.class);
    target.tlBonusClass = Utils.findRequiredViewAsType(source, R.id.tlBonusClass, "field 'tlBonusClass'", TabLayout.class);
    target.vpBonus = Utils.findRequiredViewAsType(source, R.id.vpBonus, "field 'vpBonus'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a repeat call because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivNaviBack = null;
    target.tlBonusClass = null;
    target.vpBonus = null;

    this.target = null;
  }
}
