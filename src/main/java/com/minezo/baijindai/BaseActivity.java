/*
 * Base class for the app's activities. It registers each instance with BaseApplication's activity
 * list in onCreate and removes it in onDestroy. It also offers shared helpers for titles, the back
 * button, opening activities, login prompts, result-code handling and permission rationale
 * dialogs. initViews and initListeners are empty hooks that subclasses override and call
 * themselves.
 */
package com.minezo.baijindai;

import permissions.dispatcher.PermissionRequest;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minezo.model.MerchantInfo;
import com.minezo.model.ResultModel;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

/**
 * 所有activity的基类，主要进行activity的记录
 * <p/>
 * 子类初始化顺序：1：setContentView()从xml初始化视图
 * 2：initViews()实现初始化视图的设置和方法 3：initListeners()各种事件监听添加
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 处理错误码
     *
     * @param model ResultModel
     */
    protected void errorDeal(ResultModel model) {
        // Result codes 42, 43 and 44 store a new MerchantInfo through SetUtil.storeLogin and then
        // call SetUtil.showLogIn. Any other code only shows the result message as a short toast,
        // and shows nothing when StringUtils.isNull reports the message empty.
        if (43 == model.getResultCode() || 44 == model.getResultCode() || 42 == model
            .getResultCode()) {
            SetUtil.storeLogin(BaseActivity.this, new MerchantInfo());
            SetUtil.showLogIn(BaseActivity.this);
        } else {
            if (!StringUtils.isNull(model.getResultMsg())) {
                Toast.makeText(this, model.getResultMsg(), Toast.LENGTH_SHORT)
                    .show();
            }
        }
    }

    protected String getPublicKey() {
        // Reads the PublicKey entry from the NetConfig preferences, or an empty string when it was
        // never stored.
        return getSharedPreferences("NetConfig", MODE_APPEND).getString("PublicKey", "");
    }

    /**
     * 设置返回
     *
     */
    protected void initBackNaviBtn() {
        try {
            // Looks up the back icon in the current content view, so setContentView must have run
            // first; any exception is logged and the icon is left as it was.
            ImageView tvNaviBack = (ImageView) (findViewById(R.id.demand_iv_title_left));
            tvNaviBack.setVisibility(View.VISIBLE);
            if (tvNaviBack != null) {
                tvNaviBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }
    }

    /**
     * 初始化 各种监听 <br>
     * note: 所有的事件监听在这里进行初始化 <br> request none
     */
    protected void initListeners() {
    }

    /**
     * 设置标题
     *
     * @param title String
     */
    protected void initTitle(String title) {
        try {
            TextView tvNaviTitle = (TextView) findViewById(R.id.demand_tv_title_middle);
            if (tvNaviTitle != null) {
                // Concatenating with an empty string turns a null title into the text "null"
                // instead of passing null to setText.
                tvNaviTitle.setText(title + "");
            }
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }
    }

    /**
     * 初始化视图
     */
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with removal in onDestroy, which runs before
        // super.onDestroy.
        BaseApplication.sharedApplication().addActivityToBackstack(this);
    }

    @Override
    protected void onDestroy() {
        BaseApplication.sharedApplication().removeActivityFromBackStack(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 打开指定的activity
     *
     * @param cls 目标activity
     */
    protected void openActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        this.startActivity(intent);
    }

    /**
     * 弹出登录窗口
     */
    protected void showLoginDialog() {
        new AlertDialog.Builder(this).setTitle("提示")
            .setIcon(android.R.drawable.ic_dialog_alert).setMessage("您的登录状态已过期，请重新登录后进行" +
                "后续操作")
            .setPositiveButton("去登录",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        // LoginActivity receives LogInExtra set to true and is started with
                        // request code 100, and this activity then finishes.
                        intent.putExtra("LogInExtra", true);
                        startActivityForResult(intent, 100);
                        finish();
                    }
                }).show();
    }

    /**
     * 统一处理演示Rationale的地方
     *
     * @param message 描述
     * @param request PermssionRequest
     */
    protected void showRationaleDialog(String message, final PermissionRequest request) {

        // The dialog is not cancelable, so it closes only through a button: agree calls
        // request.proceed and refuse calls request.cancel.
        new AlertDialog.Builder(this)
            .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(@NonNull DialogInterface dialog, int which) {
                    request.proceed();
                }
            })
            .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(@NonNull DialogInterface dialog, int which) {
                    request.cancel();
                }
            })
            .setCancelable(false)
            .setMessage(message)
            .show();
    }

}
