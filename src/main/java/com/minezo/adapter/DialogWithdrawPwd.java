/*
 * Shows a dialog that reads a trading password and hands it to an OnGetPwdListener. onCreate sets
 * the layout, looks up the password field and both buttons, and wires them: cancel only closes the
 * dialog, while confirm trims the text, passes it on when StringUtils.isNull returns false, and
 * then closes the dialog. The listener comes from the two-argument constructor or setPwdListener;
 * with none set, confirm just closes.
 */
package com.minezo.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.minezo.R;
import com.minezo.util.StringUtils;

public class DialogWithdrawPwd extends AlertDialog {

	private Button btnCancle;
	private Button btnSure;
	EditText etPwd;
	OnGetPwdListener pwdListener;

	public DialogWithdrawPwd(Context context) {
		super(context);
	}

	public DialogWithdrawPwd(Context context, int theme) {
		super(context, theme);
	}

	public DialogWithdrawPwd(Context context, OnGetPwdListener listener) {
		super(context);
		this.pwdListener = listener;
	}

	public DialogWithdrawPwd(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public OnGetPwdListener getPwdListener() {
		return pwdListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the EditText, because
		// AlertDialog sets this flag when it has no focusable view at creation.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		setContentView(R.layout.alertdialog_pwd_withdraw);
		
		etPwd = (EditText) findViewById(R.id.et_withdraw_pwd);
		btnCancle = (Button) findViewById(R.id.btn_cancle);
		btnSure = (Button) findViewById(R.id.btn_sure);
		
		btnCancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DialogWithdrawPwd.this.cancel();
			}
		});
		
		btnSure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no listener the typed text is never read.
				if (pwdListener != null) {
					String pwd = etPwd.getText().toString().trim();
					if (! StringUtils.isNull(pwd)) {
						pwdListener.onPwd(pwd);
					}
				}
				// The dialog closes whether or not the callback fired, so a blank entry is dropped
				// without any notice to the listener.
				DialogWithdrawPwd.this.cancel();
			}
		});
	}

	public void setPwdListener(OnGetPwdListener pwdListener) {
		this.pwdListener = pwdListener;
	}
	
	/**
	 * 
	 * 弹出框用于获取用户交易密码
	 *
	 */
	public interface OnGetPwdListener {
		void onPwd(String pwd);
	}
}
