/*
 * Binds the five view fields of FragmentPwdLogin to their views by id from the inflated layout,
 * and unbind sets them back to null.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.baijindai.R;
import com.minezo.views.ClearEditText;

public class FragmentPwdLogin_ViewBinding<T extends FragmentPwdLogin> implements Unbinder {
    protected T target;

    public FragmentPwdLogin_ViewBinding(T target, View source) {
        this.target = target;
        // Fails when the id is missing or the view has another type, naming the field in the
        // error.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.pwdlogin_username, "field 'etUsername'", ClearEditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.pwdlogin_password, "field 'etPwd'", ClearEditText.class);
        target.btnForgot = Utils.findRequiredViewAsType(source, R.id.btn_login_forgot, "field 'btnForgot'", Button.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login_login, "field 'btnLogin'", Button.class);
        target.btnRegiste = Utils.findRequiredViewAsType(source, R.id.btn_login_registe, "field 'btnRegiste'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etUsername = null;
        target.etPwd = null;
        target.btnForgot = null;
        target.btnLogin = null;
        target.btnRegiste = null;

        this.target = null;
    }
}
