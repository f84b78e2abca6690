/*
 * A titleless progress dialog built in code, with a spinner and a message in a horizontal row.
 * Touches outside the dialog do not close it.
 */
package com.minezo.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈和一行提示文字
 */
public class YSDialog extends Dialog {
    private TextView tvMessage;

    public YSDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        // 16 dp is converted to pixels for this screen. The same value pads the row and separates
        // the text from the spinner.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.DKGRAY);
        tvMessage.setPadding(pad, 0, 0, 0);
        layout.addView(tvMessage);
        setContentView(layout);
    }

    /** 设置提示文字 */
    public void setUerMessage(String message) {
        tvMessage.setText(message);
    }
}
