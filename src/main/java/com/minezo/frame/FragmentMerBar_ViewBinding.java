/*
 * Looks up the three required views of a FragmentMerBar by id when constructed, assigns them to
 * its fields, and clears those fields on unbind.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class FragmentMerBar_ViewBinding<T extends FragmentMerBar> implements Unbinder {
  protected T target;

  public FragmentMerBar_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.ivhead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivhead'", SimpleDraweeView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBarCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works once; after target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivhead = null;
    target.tvNick = null;
    target.ivBarCode = null;

    this.target = null;
  }
}
