/*
 * Shows the version and description from a VersionDataModel and lets the user open the update
 * file. onCreate only inflates and binds the views; onStart fills them and picks one of two modes
 * from ext2. When ext2 is "1", the dialog cannot be dismissed: the back key calls ExitAll, and the
 * single button closes the other dialogs, finishes the host Activity and opens the file path.
 * Otherwise the dialog is cancelable, the next-time button just cancels it, and the update button
 * cancels it, finishes the host Activity and opens the path.
 */
package com.minezo.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.baijindai.BaseApplication;
import com.minezo.baijindai.R;
import com.minezo.model.VersionDataModel;
import com.minezo.util.SetUtil;

public class UpdateDialog extends AlertDialog {

    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;
    @BindView(R.id.splite)
    View splite;
    @BindView(R.id.tvNextTime)
    TextView tvNextTime;
    private VersionDataModel dataModel;

    public UpdateDialog(Context context, VersionDataModel dataModel) {
        super(context, R.style.BaseDialogTheme);
        this.dataModel = dataModel;
    }

    /**
     * The dialog's context is a theme wrapper, so the host Activity is found under it.
     */
    private void finishHostActivity() {
        Context context = getContext();
        // The walk stops at the first Activity it finds. If the chain reaches a context that is
        // not a ContextWrapper first, nothing is finished.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
                return;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
    }

    /**
     * Hands the file path to whatever app handles ACTION_VIEW for that URI; Android throws
     * ActivityNotFoundException when no app can handle it.
     */
    final void gotoUpdate() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(dataModel.getFilePath());
        intent.setData(content_url);
        getContext().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_layout);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击后退键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("1".equals(dataModel.getExt2())) {
                BaseApplication.sharedApplication().ExitAll();
            } else {
                cancel();
            }
            // Returning true consumes the back key in both modes, so the default dialog handling
            // does not also run after ExitAll or cancel.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on each start, after onCreate has bound the views, so the texts, listeners and
        // visibilities are set again every time the dialog is shown.
        tvVersion.setText("V" + dataModel.getVersion() + "版本");
        tvMsg.setText(dataModel.getDescription());
        if ("1".equals(dataModel.getExt2())) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            tvUpdate.setText("带我去升级");
            tvUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetUtil.ExitAllDialog(getContext());
                    finishHostActivity();
                    cancel();
                    gotoUpdate();
                }
            });
            tvNextTime.setVisibility(View.GONE);
            splite.setVisibility(View.GONE);
        } else {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            tvUpdate.setText("马上升级");
            tvUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancel();
                    finishHostActivity();
                    gotoUpdate();
                }
            });
            tvNextTime.setVisibility(View.VISIBLE);
            tvNextTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancel();
                }
            });
            splite.setVisibility(View.VISIBLE);
        }
    }
}
