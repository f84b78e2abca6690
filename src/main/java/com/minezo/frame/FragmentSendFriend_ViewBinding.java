/*
 * Links the five view fields of a FragmentSendFriend to views found by id in the given root view,
 * checking each view's type, and clears them again on unbind. One instance binds one target, once.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FragmentSendFriend_ViewBinding<T extends FragmentSendFriend> implements Unbinder {
  protected T target;

  public FragmentSendFriend_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.etKey, "field 'etKey'", EditText.class);
    target.ptrFriend = Utils.findRequiredViewAsType(source, R.id.ptrFriend, "field 'ptrFriend'", PullToRefreshListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's view references once the binding is released.
    target.tvBack = null;
    target.etKey = null;
    target.ptrFriend = null;
    target.progressBar = null;
    target.ivSearch = null;

    this.target = null;
  }
}
