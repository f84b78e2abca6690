/*
 * Binds the six view fields of a MsgCenterAdapter.ViewHolder to views found by id under a root
 * view, and clears them again on unbind. The constructor fills the fields, and unbind can then run
 * once.
 */
package com.minezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minezo.R;

public class MsgCenterAdapter$ViewHolder_ViewBinding<T extends MsgCenterAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are being filled. It is set to null after unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Each lookup is required: if an id is absent under source, Butter Knife throws, and the message
   * names the field from the description string.
   */
  public MsgCenterAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.msg_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msg_title, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.msg_img_logo, "field 'ivLogo'", SimpleDraweeView.class);
    target.splite = Utils.findRequiredView(source, R.id.msg_split, "field 'splite'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'tvContent'", TextView.class);
    target.tvSeeDetail = Utils.findRequiredViewAsType(source, R.id.msg_see_detail, "field 'tvSeeDetail'", TextView.class);
  }

  /**
   * Nulls every bound field so the holder no longer references the row's views. A second call
   * finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvTitle = null;
    target.ivLogo = null;
    target.splite = null;
    target.tvContent = null;
    target.tvSeeDetail = null;

    this.target = null;
  }
}
