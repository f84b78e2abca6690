/*
 * Looks up the avatar and name views of a friend row in the source view and stores them in the
 * holder fields; the avatar must be a SimpleDraweeView. A missing or mistyped view throws. unbind
 * clears both fields.
 */
package com.minezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minezo.R;

public class SendFriendAdapter$ViewHolder_ViewBinding<T extends SendFriendAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SendFriendAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; afterwards target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;

    this.target = null;
  }
}
