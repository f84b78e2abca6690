/*
 * Connects the back icon, title text and WebView of an AboutBidActivity to their ids in the given
 * source view; unbind clears them and the stored target.
 */
package com.minezo.baijindai;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AboutBidActivity_ViewBinding<T extends AboutBidActivity> implements Unbinder {
    protected T target;

    public AboutBidActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing any of the three ids fails at bind time.
        target.bidsIvNaviBack = Utils.findRequiredViewAsType(source, R.id.bids_iv_navi_back, "field 'bidsIvNaviBack'",
            ImageView.class);
        target.bidsTvNaviTitle = Utils.findRequiredViewAsType(source, R.id.bids_tv_navi_title, "field 'bidsTvNaviTitle'",
            TextView.class);
        target.aboutBidDesc = Utils.findRequiredViewAsType(source, R.id.about_bid_desc, "field 'aboutBidDesc'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bidsIvNaviBack = null;
        target.bidsTvNaviTitle = null;
        target.aboutBidDesc = null;

        this.target = null;
    }
}
