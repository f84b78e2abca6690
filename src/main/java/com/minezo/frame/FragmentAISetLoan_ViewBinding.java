/*
 * Connects FragmentAISetLoan's toggle and pull-to-refresh list fields to views found by id in the
 * inflated layout, and clears them again on unbind.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FragmentAISetLoan_ViewBinding<T extends FragmentAISetLoan>
		implements Unbinder
{
	protected T target;

	public FragmentAISetLoan_ViewBinding(T target, View source)
	{
		this.target = target;

		target.tbSelect = Utils.findRequiredViewAsType(source,
				R.id.tb_select, "field 'tbSelect'", ToggleButton.class);
		target.ptrListView = Utils.findRequiredViewAsType(source, R.id.ptr_listview,
				"field 'ptrListView'", PullToRefreshListView.class);
	}

	@Override
	public void unbind()
	{
		T target = this.target;
		// A second unbind throws, because the target is cleared after the first.
		if (target == null) throw new IllegalStateException(
				"Bindings already cleared.");

		target.tbSelect = null;
		target.ptrListView = null;

		this.target = null;
	}
}
