/*
 * Binds the pie chart and six text labels of a FragmentFSAll from a source view to its fields, and
 * clears them again. The constructor looks up each view by id and expected type, failing if any id
 * is missing from the layout. unbind nulls the same seven fields and then the target reference.
 * Binding happens once per constructor call, and unbind may run only once after it.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

public class FragmentFSAll_ViewBinding<T extends FragmentFSAll> implements Unbinder {
  protected T target;

  public FragmentFSAll_ViewBinding(T target, View source) {
    this.target = target;

    target.pcChart = Utils.findRequiredViewAsType(source, R.id.pcChart, "field 'pcChart'", PieChart.class);
    target.tvAvailMoney = Utils.findRequiredViewAsType(source, R.id.tvAvailMoney, "field 'tvAvailMoney'", TextView.class);
    target.tvTreasureMoney = Utils.findRequiredViewAsType(source, R.id.tvTreasureMoney, "field 'tvTreasureMoney'", TextView.class);
    target.tvWaitDrawMoney = Utils.findRequiredViewAsType(source, R.id.tvWaitDrawMoney, "field 'tvWaitDrawMoney'", TextView.class);
    target.tvCreditMoney = Utils.findRequiredViewAsType(source, R.id.tvCreditMoney, "field 'tvCreditMoney'", TextView.class);
    target.tvColdMoney = Utils.findRequiredViewAsType(source, R.id.tvColdMoney, "field 'tvColdMoney'", TextView.class);
    target.tvTreasure = Utils.findRequiredViewAsType(source, R.id.tvTreasure, "field 'tvTreasure'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pcChart = null;
    target.tvAvailMoney = null;
    target.tvTreasureMoney = null;
    target.tvWaitDrawMoney = null;
    target.tvCreditMoney = null;
    target.tvColdMoney = null;
    target.tvTreasure = null;

    this.target = null;
  }
}
