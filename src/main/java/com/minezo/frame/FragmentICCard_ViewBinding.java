/*
 * Binds the twelve view fields of the fragment by id from an inflated layout and clears them
 * again. The constructor fills each field with findRequiredViewAsType, which throws with the
 * quoted field name in its message if the view is missing or of another type. unbind sets the same
 * fields and the target to null, so a second unbind throws IllegalStateException.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.baijindai.R;

public class FragmentICCard_ViewBinding<T extends FragmentICCard> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Every id must exist in source; ButterKnife.bind in the fragment's onCreateView supplies the
   * freshly inflated layout.
   */
  public FragmentICCard_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvID'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvChangeBranch = Utils.findRequiredViewAsType(source, R.id.tv_change_branch, "field 'tvChangeBranch'", TextView.class);
    target.tvBLBranch = Utils.findRequiredViewAsType(source, R.id.tv_bl_branch, "field 'tvBLBranch'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.myProgress = Utils.findRequiredViewAsType(source, R.id.my_progress, "field 'myProgress'", ProgressBar.class);
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tvBranch'", AutoCompleteTextView.class);
    target.rlBranch = Utils.findRequiredViewAsType(source, R.id.rl_branch, "field 'rlBranch'", RelativeLayout.class);
    target.tvChangeNote = Utils.findRequiredViewAsType(source, R.id.tv_change_note, "field 'tvChangeNote'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's view fields are null, so any code reading them afterwards sees
    // null.
    target.tvName = null;
    target.tvID = null;
    target.tvBank = null;
    target.tvChangeBranch = null;
    target.tvBLBranch = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.myProgress = null;
    target.tvBranch = null;
    target.rlBranch = null;
    target.tvChangeNote = null;
    target.btnSure = null;

    this.target = null;
  }
}
