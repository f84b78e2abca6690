/*
 * ButterKnife view binding for MainPageActivity. The constructor finds the radio group and both
 * tab buttons in source by id and assigns them to the activity's fields. The lookup fails if a
 * view is missing or of the wrong type. unbind clears those fields and is allowed only once.
 */
package com.minezo.baijindai;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainPageActivity_ViewBinding<T extends MainPageActivity> implements Unbinder {
  protected T target;

  public MainPageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.main_radio, "field 'radioGroup'", RadioGroup.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_main_one, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_main_two, "field 'rbTwo'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroup = null;
    target.rbOne = null;
    target.rbTwo = null;

    this.target = null;
  }
}
