/*
 * Connects FragmentAISetCycle's eight view fields to the inflated layout and clears them again.
 * The constructor looks each one up by id and fails if a view is missing or of another type.
 * unbind nulls every field and the stored target, so the binding no longer points at the fragment
 * or its views.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentAISetCycle_ViewBinding<T extends FragmentAISetCycle> implements Unbinder {
    protected T target;

    /**
     * All eight fields are set here; initListener, which runs right after binding in onCreateView,
     * uses every one of them.
     */
    public FragmentAISetCycle_ViewBinding(T target, View source) {
        this.target = target;

        target.ivCasual = Utils.findRequiredViewAsType(source, R.id.iv_casual, "field 'ivCasual'", ImageView.class);
        target.llCasual = Utils.findRequiredViewAsType(source, R.id.ll_casual, "field 'llCasual'", LinearLayout.class);
        target.ivAccurate = Utils.findRequiredViewAsType(source, R.id.iv_accurate, "field 'ivAccurate'", ImageView.class);
        target.llAccurate = Utils.findRequiredViewAsType(source, R.id.ll_accurate, "field 'llAccurate'", LinearLayout.class);
        target.etStartMon = Utils.findRequiredViewAsType(source, R.id.et_start_mon, "field 'etStartMon'", EditText.class);
        target.etEndMon = Utils.findRequiredViewAsType(source, R.id.et_end_mon, "field 'etEndMon'", EditText.class);
        target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
        target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws; the fragment nulls its Unbinder after the first call to avoid
        // that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivCasual = null;
        target.llCasual = null;
        target.ivAccurate = null;
        target.llAccurate = null;
        target.etStartMon = null;
        target.etEndMon = null;
        target.llArea = null;
        target.llNote = null;

        this.target = null;
    }
}
