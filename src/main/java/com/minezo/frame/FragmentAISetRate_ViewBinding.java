/*
 * Fills FragmentAISetRate's eight view fields from the inflated layout by id, and clears them on
 * unbind. The constructor has to run before the fragment's initListener, which uses these views
 * straight away.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentAISetRate_ViewBinding<T extends FragmentAISetRate>
		implements Unbinder
{
	protected T target;

	public FragmentAISetRate_ViewBinding(T target, View source)
	{
		this.target = target;

		// Each lookup requires a view with the given id and type; the quoted field name appears in
		// the error when one is missing.
		target.ivCasual = Utils.findRequiredViewAsType(source, R.id.iv_casual,
				"field 'ivCasual'", ImageView.class);
		target.llCasual = Utils.findRequiredViewAsType(source, R.id.ll_casual,
				"field 'llCasual'", LinearLayout.class);
		target.ivAccurate = Utils.findRequiredViewAsType(source,
				R.id.iv_accurate, "field 'ivAccurate'", ImageView.class);
		target.llAccurate = Utils.findRequiredViewAsType(source,
				R.id.ll_accurate, "field 'llAccurate'", LinearLayout.class);
		target.etMinRate = Utils.findRequiredViewAsType(source, R.id.et_min_rate,
				"field 'etMinRate'", EditText.class);
		target.etMaxRate = Utils.findRequiredViewAsType(source, R.id.et_max_rate,
				"field 'etMaxRate'", EditText.class);
		target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area,
				"field 'llArea'", LinearLayout.class);
		target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note,
				"field 'llNote'", LinearLayout.class);
	}

	@Override
	public void unbind()
	{
		T target = this.target;
		// unbind can run only once; after the target is cleared, a second call throws
		// IllegalStateException.
		if (target == null) throw new IllegalStateException(
				"Bindings already cleared.");

		// Nulling the fields lets the views be released while the fragment lives on.
		target.ivCasual = null;
		target.llCasual = null;
		target.ivAccurate = null;
		target.llAccurate = null;
		target.etMinRate = null;
		target.etMaxRate = null;
		target.llArea = null;
		target.llNote = null;

		this.target = null;
	}
}
