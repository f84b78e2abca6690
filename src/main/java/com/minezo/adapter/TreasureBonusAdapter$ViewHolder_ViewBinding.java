/*
 * Connects the four row views of a TreasureBonusAdapter.ViewHolder to their layout ids, and
 * disconnects them again. The constructor looks up each view in the given source view and assigns
 * it to the holder's field. unbind clears those fields and the stored target, and it may be called
 * only once.
 */
package com.minezo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.baijindai.R;

import me.grantland.widget.AutofitTextView;

public class TreasureBonusAdapter$ViewHolder_ViewBinding<T extends TreasureBonusAdapter.ViewHolder> implements
    Unbinder {
    protected T target;

    public TreasureBonusAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required, so a row layout that lacks any of the four ids fails here
        // rather than later when the row is filled.
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'",
            CheckBox.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'",
            AutofitTextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_ext, "field 'tvRule'",
            TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'",
            TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding instance is
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cbSelect = null;
        target.tvMoney = null;
        target.tvRule = null;
        target.tvDate = null;

        this.target = null;
    }
}
