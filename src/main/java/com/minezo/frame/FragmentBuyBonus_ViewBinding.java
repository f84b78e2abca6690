/*
 * ButterKnife view binding for FragmentBuyBonus: the constructor fills the fragment's three view
 * fields from the inflated layout, and unbind nulls them.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentBuyBonus_ViewBinding<T extends FragmentBuyBonus> implements Unbinder
{
	protected T target;
	
	public FragmentBuyBonus_ViewBinding(T target, View source)
	{
		this.target = target;
		
		// findRequiredViewAsType fails with a message naming the field if the view is missing or
		// of another type.
		target.tvRayes = Utils.findRequiredViewAsType(source, R.id.tvRayes, "field 'tvRayes'", TextView.class);
		target.tvRatesDtl = Utils.findRequiredViewAsType(source, R.id.tvRatesDtl, "field 'tvRatesDtl'", TextView.class);
		target.gvBonus = Utils.findRequiredViewAsType(source, R.id.gvBonus, "field 'gvBonus'", GridView.class);
	}
	
	@Override
	public void unbind()
	{
		T target = this.target;
		// A second unbind throws, because the first one already set target to null.
		if(target == null)
			throw new IllegalStateException("Bindings already cleared.");
		
		target.tvRayes = null;
		target.tvRatesDtl = null;
		target.gvBonus = null;
		
		this.target = null;
	}
}
