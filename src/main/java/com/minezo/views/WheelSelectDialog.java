/*
 * Builds a titleless dialog in code, with a NumberPicker over the given labels and a confirm
 * button. Confirming dismisses the dialog and, when the list is not empty, passes the picked index
 * under the key ITEMID.
 */
package com.minezo.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 滚轮选择对话框：从列表中选一项，点"确定"后把所选项的序号以"ITEMID"交给监听
 */
public class WheelSelectDialog extends Dialog {

	public interface SelectWheelListener {
		void onSelectItem(Map<String, Object> keyValue);
	}

	public WheelSelectDialog(Context context, final ArrayList<String> items, final SelectWheelListener listener) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		final NumberPicker whView = new NumberPicker(context);
		// Blocking descendant focus keeps the picker's inner text field from taking focus, so
		// labels are chosen by scrolling.
		whView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		// With no items, the picker keeps its default range and labels, and confirming only
		// dismisses the dialog.
		if (!items.isEmpty()) {
			whView.setDisplayedValues(items.toArray(new String[items.size()]));
			whView.setMaxValue(items.size() - 1);
		}
		// Scrolling stops at the first and last labels instead of wrapping around.
		whView.setWrapSelectorWheel(false);
		Button btnSure = new Button(context);
		btnSure.setText("确定");
		btnSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (!items.isEmpty()) {
					Map<String, Object> keyValue = new HashMap<>();
					// The value is the index of the chosen label in items, stored as an Integer.
					keyValue.put("ITEMID", whView.getValue());
					listener.onSelectItem(keyValue);
				}
			}
		});
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(whView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		root.addView(btnSure, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}
}
