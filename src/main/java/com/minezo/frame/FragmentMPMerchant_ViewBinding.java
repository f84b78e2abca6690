/*
 * Looks up the merchant page's views in the inflated source view and stores each one in a field of
 * the target fragment, then clears those same fields on unbind. The constructor must run after the
 * layout is inflated because every lookup is required: a missing id or a view of the wrong type
 * raises an IllegalStateException whose message includes the quoted field description. The
 * constructor and unbind touch the same set of fields, so a field added to one should also be
 * added to the other. After unbind the target reference is dropped and the binding cannot be used
 * again.
 */
package com.minezo.frame;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minezo.baijindai.R;

public class FragmentMPMerchant_ViewBinding<T extends FragmentMPMerchant> implements Unbinder {
  /**
   * Fragment whose fields are filled in; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Each lookup searches source by resource id, and the third argument only labels the field in
   * the error message when the view is absent or mistyped.
   */
  public FragmentMPMerchant_ViewBinding(T target, View source) {
    this.target = target;

    target.ivNaviMessage = Utils.findRequiredViewAsType(source, R.id.iv_navi_message, "field 'ivNaviMessage'", ImageView.class);
    target.ivNaviSign = Utils.findRequiredViewAsType(source, R.id.iv_navi_sign, "field 'ivNaviSign'", ImageView.class);
    target.ivMerHead = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'ivMerHead'", SimpleDraweeView.class);
    target.tvNaviDealDetail = Utils.findRequiredViewAsType(source, R.id.tv_navi_back, "field 'tvNaviDealDetail'", TextView.class);
    target.tvMerName = Utils.findRequiredViewAsType(source, R.id.iv_MerhantName, "field 'tvMerName'", TextView.class);
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.iv_Degree, "field 'tvDegree'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_mer_phone, "field 'ivPhone'", ImageView.class);
    target.ivID = Utils.findRequiredViewAsType(source, R.id.iv_mer_ID, "field 'ivID'", ImageView.class);
    target.ivICCard = Utils.findRequiredViewAsType(source, R.id.iv_mer_IC_card, "field 'ivICCard'", ImageView.class);
    target.ivPwd = Utils.findRequiredViewAsType(source, R.id.iv_mer_pwd, "field 'ivPwd'", ImageView.class);
    target.ivMail = Utils.findRequiredViewAsType(source, R.id.iv_mer_mail, "field 'ivMail'", ImageView.class);
    target.ivMyBarCode = Utils.findRequiredViewAsType(source, R.id.iv_my_bara_code_login, "field 'ivMyBarCode'", ImageView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.tv_navi_pay, "field 'btnPay'", TextView.class);
    target.btnWithDraw = Utils.findRequiredViewAsType(source, R.id.tv_navi_withdraw, "field 'btnWithDraw'", TextView.class);
    target.tvAvail = Utils.findRequiredViewAsType(source, R.id.tv_mer_available, "field 'tvAvail'", TextView.class);
    target.rlAvail = Utils.findRequiredViewAsType(source, R.id.rl_merchant_available, "field 'rlAvail'", RelativeLayout.class);
    target.tvTreasure = Utils.findRequiredViewAsType(source, R.id.tv_mer_treasure, "field 'tvTreasure'", TextView.class);
    target.rlMerchant = Utils.findRequiredViewAsType(source, R.id.rl_merchant, "field 'rlMerchant'", RelativeLayout.class);
    target.rlTreasure = Utils.findRequiredViewAsType(source, R.id.rl_merchant_treasure, "field 'rlTreasure'", RelativeLayout.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_mer_bonus, "field 'tvBonus'", TextView.class);
    target.rlBonus = Utils.findRequiredViewAsType(source, R.id.rl_merchant_bonus, "field 'rlBonus'", RelativeLayout.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_mer_credit, "field 'tvCredit'", TextView.class);
    target.rlCredit = Utils.findRequiredViewAsType(source, R.id.rl_merchant_credit, "field 'rlCredit'", RelativeLayout.class);
    target.tvValueStatus = Utils.findRequiredViewAsType(source, R.id.tv_my_value_status, "field 'tvValueStatus'", TextView.class);
    target.tvValueStatusBtn = Utils.findRequiredViewAsType(source, R.id.btn_my_value_status, "field 'tvValueStatusBtn'", TextView.class);
    target.llValueStatus = Utils.findRequiredViewAsType(source, R.id.ll_valueStatus, "field 'llValueStatus'", LinearLayout.class);
    target.llMyDebt = Utils.findRequiredViewAsType(source, R.id.ll_my_debt, "field 'llMyDebt'", LinearLayout.class);
    target.tvGain = Utils.findRequiredViewAsType(source, R.id.cf_my_gain, "field 'tvGain'", TextView.class);
    target.llMyGain = Utils.findRequiredViewAsType(source, R.id.ll_my_gain, "field 'llMyGain'", LinearLayout.class);
    target.llAutoInvest = Utils.findRequiredViewAsType(source, R.id.ll_auto_invest, "field 'llAutoInvest'", LinearLayout.class);
    target.llInviteFriend = Utils.findRequiredViewAsType(source, R.id.ll_invite_friend, "field 'llInviteFriend'", LinearLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    // The field named pullToRefreshScrollView receives a SwipeRefreshLayout, so the fragment must
    // declare it with that type or a supertype.
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.rl_mp_merchat, "field 'pullToRefreshScrollView'", SwipeRefreshLayout.class);
    // This uses findRequiredView without a type, so debtSplite gets a plain View and can be any
    // view class in the layout.
    target.debtSplite = Utils.findRequiredView(source, R.id.debtSplite, "field 'debtSplite'");
    target.tvTreasureTitle = Utils.findRequiredViewAsType(source, R.id.tv_mer_treasure_title, "field 'tvTreasureTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local so that the check and the clearing below work on one
    // reference.
    T target = this.target;
    // A second unbind fails here because the last line of this method clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field lets the views be garbage-collected once the fragment's view is
    // gone, even while the fragment object itself lives on.
    target.ivNaviMessage = null;
    target.ivNaviSign = null;
    target.ivMerHead = null;
    target.tvNaviDealDetail = null;
    target.tvMerName = null;
    target.tvDegree = null;
    target.ivPhone = null;
    target.ivID = null;
    target.ivICCard = null;
    target.ivPwd = null;
    target.ivMail = null;
    target.ivMyBarCode = null;
    target.btnPay = null;
    target.btnWithDraw = null;
    target.tvAvail = null;
    target.rlAvail = null;
    target.tvTreasure = null;
    target.rlMerchant = null;
    target.rlTreasure = null;
    target.tvBonus = null;
    target.rlBonus = null;
    target.tvCredit = null;
    target.rlCredit = null;
    target.tvValueStatus = null;
    target.tvValueStatusBtn = null;
    target.llValueStatus = null;
    target.llMyDebt = null;
    target.tvGain = null;
    target.llMyGain = null;
    target.llAutoInvest = null;
    target.llInviteFriend = null;
    target.llMore = null;
    target.pullToRefreshScrollView = null;
    target.debtSplite = null;
    target.tvTreasureTitle = null;

    // Marks the binding as spent for the check above.
    this.target = null;
  }
}
