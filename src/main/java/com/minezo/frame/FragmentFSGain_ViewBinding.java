/*
 * Binds the pie chart and four text labels of a FragmentFSGain from a source view to its fields,
 * and clears them again. The constructor looks up each view by id and type. unbind nulls the same
 * five fields and the target reference. Binding happens once per constructor call, and unbind may
 * run only once after it.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

public class FragmentFSGain_ViewBinding<T extends FragmentFSGain> implements Unbinder {
  protected T target;

  public FragmentFSGain_ViewBinding(T target, View source) {
    this.target = target;

    target.pcChart = Utils.findRequiredViewAsType(source, R.id.pcChart, "field 'pcChart'", PieChart.class);
    target.tvHasGain = Utils.findRequiredViewAsType(source, R.id.tvHasGain, "field 'tvHasGain'", TextView.class);
    target.tvWaitGain = Utils.findRequiredViewAsType(source, R.id.tvWaitGain, "field 'tvWaitGain'", TextView.class);
    target.tvUseBonus = Utils.findRequiredViewAsType(source, R.id.tvUseBonus, "field 'tvUseBonus'", TextView.class);
    target.tvReWard = Utils.findRequiredViewAsType(source, R.id.tvReWard, "field 'tvReWard'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pcChart = null;
    target.tvHasGain = null;
    target.tvWaitGain = null;
    target.tvUseBonus = null;
    target.tvReWard = null;

    this.target = null;
  }
}
