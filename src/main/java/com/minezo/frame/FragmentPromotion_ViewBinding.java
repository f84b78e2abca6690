/*
 * Attaches FragmentPromotion's twelve view fields to the views with matching ids in an inflated
 * layout, and detaches them again in unbind.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.grantland.widget.AutofitTextView;

public class FragmentPromotion_ViewBinding<T extends FragmentPromotion> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  protected T target;

  /**
   * Each lookup is required. A missing id, or a view of another type, makes findRequiredViewAsType
   * throw with the quoted field name in its message, so binding stops at the first bad view and
   * leaves the fields before it set.
   */
  public FragmentPromotion_ViewBinding(T target, View source) {
    this.target = target;

    target.ivNick = Utils.findRequiredViewAsType(source, R.id.iv_nick, "field 'ivNick'", SimpleDraweeView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvGain = Utils.findRequiredViewAsType(source, R.id.tv_gain, "field 'tvGain'", TextView.class);
    target.tvIncreeDegree = Utils.findRequiredViewAsType(source, R.id.tv_incree_degree, "field 'tvIncreeDegree'", AutofitTextView.class);
    target.tvV0 = Utils.findRequiredViewAsType(source, R.id.tv_v0, "field 'tvV0'", TextView.class);
    target.tvV1 = Utils.findRequiredViewAsType(source, R.id.tv_v1, "field 'tvV1'", TextView.class);
    target.tvV2 = Utils.findRequiredViewAsType(source, R.id.tv_v2, "field 'tvV2'", TextView.class);
    target.gvGain = Utils.findRequiredViewAsType(source, R.id.gv_gain, "field 'gvGain'", GridView.class);
    target.llMer = Utils.findRequiredViewAsType(source, R.id.ll_mer, "field 'llMer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivNick = null;
    target.tvNick = null;
    target.tvClass = null;
    target.tvInvite = null;
    target.tvSign = null;
    target.tvGain = null;
    target.tvIncreeDegree = null;
    target.tvV0 = null;
    target.tvV1 = null;
    target.tvV2 = null;
    target.gvGain = null;
    target.llMer = null;

    this.target = null;
  }
}
