/*
 * Binds the back icon, title text and pull-to-refresh expandable list of FragmentTradeRecord from
 * its layout by id, each one required and type-checked by Utils.findRequiredViewAsType. unbind
 * nulls those three fields and then the target.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

public class FragmentTradeRecord_ViewBinding<T extends FragmentTradeRecord> implements Unbinder
{
    protected T target;

    public FragmentTradeRecord_ViewBinding(T target, View source)
    {
        this.target = target;

        target.ivNaviBack = Utils.findRequiredViewAsType(source, R.id.iv_navi_back, "field \'ivNaviBack\'", ImageView.class);
        target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field \'tvNaviTitle\'", TextView.class);
        target.ptrExListview = Utils.findRequiredViewAsType(source, R.id.ptr_ex_listview, "field \'ptrExListview\'", PullToRefreshExpandableListView.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.ivNaviBack = null;
        target.tvNaviTitle = null;
        target.ptrExListview = null;

        // Clearing target is what lets a repeated unbind be detected by the null check above.
        this.target = null;
    }
}
