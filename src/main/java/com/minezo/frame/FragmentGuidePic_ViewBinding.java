/*
 * ButterKnife view binding for FragmentGuidePic. It assigns ivPic when constructed, and unbind
 * nulls that field and the stored target.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.baijindai.R;

/**
 * Binds ivPic. Binding throws if R.id.iv_pic is missing or is not a ImageView.
 */
public class FragmentGuidePic_ViewBinding<T extends FragmentGuidePic> implements Unbinder {
  protected T target;

  public FragmentGuidePic_ViewBinding(T target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after clearing throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPic = null;

    this.target = null;
  }
}
