/*
 * Binds the treasure screen's views to its fields. The constructor finds fourteen required views,
 * including a line chart and two radio buttons, by id and casts each one to its field's type.
 * unbind nulls the same fields and releases the fragment, once per instance.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

public class FragmentTreasure_ViewBinding<T extends FragmentTreasure> implements Unbinder {
  /**
   * Holds the bound fragment until unbind. Null afterwards, marking the bindings as cleared.
   */
  protected T target;

  /**
   * A missing id or a view of the wrong class throws here, naming the field in the message.
   */
  public FragmentTreasure_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivQuest = Utils.findRequiredViewAsType(source, R.id.iv_quest, "field 'ivQuest'", ImageView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    target.tvYesterdayGain = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_gain, "field 'tvYesterdayGain'", TextView.class);
    target.tvRemainMoney = Utils.findRequiredViewAsType(source, R.id.tv_remain_money, "field 'tvRemainMoney'", TextView.class);
    target.tvYearRate = Utils.findRequiredViewAsType(source, R.id.tv_year_rate, "field 'tvYearRate'", TextView.class);
    target.tvSumGain = Utils.findRequiredViewAsType(source, R.id.tv_sum_gain, "field 'tvSumGain'", TextView.class);
    target.tvWanGain = Utils.findRequiredViewAsType(source, R.id.tv_wan_gain, "field 'tvWanGain'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.mChart, "field 'mChart'", LineChart.class);
    // The field name and the resource id differ in spelling, and both must stay as written for the
    // lookup and assignment to match.
    target.llcontainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llcontainer'", LinearLayout.class);
    target.rbOut = Utils.findRequiredViewAsType(source, R.id.rb_out, "field 'rbOut'", RadioButton.class);
    target.rbIn = Utils.findRequiredViewAsType(source, R.id.rb_in, "field 'rbIn'", RadioButton.class);
    target.tvTreasureTitle = Utils.findRequiredViewAsType(source, R.id.tv_treasure_title, "field 'tvTreasureTitle'", TextView.class);
    target.tvRemainTitle = Utils.findRequiredViewAsType(source, R.id.tv_remain_title, "field 'tvRemainTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of touching a fragment that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivQuest = null;
    target.ivDetail = null;
    target.tvYesterdayGain = null;
    target.tvRemainMoney = null;
    target.tvYearRate = null;
    target.tvSumGain = null;
    target.tvWanGain = null;
    target.mChart = null;
    target.llcontainer = null;
    target.rbOut = null;
    target.rbIn = null;
    target.tvTreasureTitle = null;
    target.tvRemainTitle = null;

    // Dropping the fragment reference makes this binding unusable afterwards.
    this.target = null;
  }
}
