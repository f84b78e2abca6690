/*
 * ButterKnife view binding for FragmentChGestureLockVal: the constructor assigns the notice text,
 * the GestureLock and the login link from the layout, and unbind clears all of them.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.views.GestureLock;

public class FragmentChGestureLockVal_ViewBinding<T extends FragmentChGestureLockVal> implements Unbinder
{
	protected T target;
	
	public FragmentChGestureLockVal_ViewBinding(T target, View source)
	{
		this.target = target;
		
		target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
		target.bjdLockView = Utils.findRequiredViewAsType(source, R.id.bjdLockView, "field 'bjdLockView'", GestureLock.class);
		// Each lookup requires the id to exist with the given type, or binding fails with the
		// quoted field name.
		target.tvValueLogIn = Utils.findRequiredViewAsType(source, R.id.tvValueLogIn, "field 'tvValueLogIn'", TextView.class);
	}
	
	@Override
	public void unbind()
	{
		T target = this.target;
		// Guards against unbinding twice, since target is nulled at the end of the first call.
		if(target == null)
			throw new IllegalStateException("Bindings already cleared.");
		
		target.tvNotice = null;
		target.bjdLockView = null;
		target.tvValueLogIn = null;
		
		this.target = null;
	}
}
