/*
 * Binds the five FragmentAuthen views by id in the constructor and clears them in unbind, which
 * throws if called a second time.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.baijindai.R;

public class FragmentAuthen_ViewBinding<T extends FragmentAuthen> implements Unbinder {
    protected T target;

    public FragmentAuthen_ViewBinding(final T target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing from view or its view has a different type, so
        // the inflated layout must contain all five ids.
        target.etName = (EditText) Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'", EditText.class);
        target.etIDNum = (EditText) Utils.findRequiredViewAsType(view, R.id.et_id_num, "field 'etIDNum'", EditText.class);
        target.tvBank = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
        target.etCardNum = (EditText) Utils.findRequiredViewAsType(view, R.id.et_card_num, "field 'etCardNum'", EditText.class);
        target.btnSubmit = (Button) Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared by an earlier call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etName = null;
        target.etIDNum = null;
        target.tvBank = null;
        target.etCardNum = null;
        target.btnSubmit = null;

        // Nulling the target makes any later unbind fail the guard above.
        this.target = null;
    }
}
