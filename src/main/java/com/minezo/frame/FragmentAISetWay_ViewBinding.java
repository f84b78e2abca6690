/*
 * Fills FragmentAISetWay's six view fields from the inflated layout by id, and clears them again
 * on unbind so the fragment no longer holds the views.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentAISetWay_ViewBinding<T extends FragmentAISetWay>
		implements Unbinder
{
	protected T target;

	public FragmentAISetWay_ViewBinding(T target, View source)
	{
		this.target = target;

		// Each lookup needs a view of that id and type; otherwise it fails with the field name in
		// the message.
		target.ivRemainInvest = Utils.findRequiredViewAsType(source,
				R.id.iv_remain, "field 'ivRemainInvest'", ImageView.class);
		target.llRemainInvest = Utils.findRequiredViewAsType(source,
				R.id.ll_remain, "field 'llRemainInvest'", LinearLayout.class);
		target.ivMoneyInvest = Utils.findRequiredViewAsType(source,
				R.id.iv_money, "field 'ivMoneyInvest'", ImageView.class);
		target.llMoneyInvest = Utils.findRequiredViewAsType(source,
				R.id.ll_money, "field 'llMoneyInvest'", LinearLayout.class);
		target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money,
				"field 'etMoney'", EditText.class);
		target.llMoney = Utils.findRequiredViewAsType(source,
				R.id.ll_money_whole, "field 'llMoney'", LinearLayout.class);
	}

	@Override
	public void unbind()
	{
		T target = this.target;
		// A second unbind throws, because the target reference is dropped after the first.
		if (target == null) throw new IllegalStateException(
				"Bindings already cleared.");

		target.ivRemainInvest = null;
		target.llRemainInvest = null;
		target.ivMoneyInvest = null;
		target.llMoneyInvest = null;
		target.etMoney = null;
		target.llMoney = null;

		// Dropping the target ends this binder's use; nothing in it binds again.
		this.target = null;
	}
}
