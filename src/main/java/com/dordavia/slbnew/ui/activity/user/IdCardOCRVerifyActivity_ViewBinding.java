/*
 * Assigns the two EditText fields of IdCardOCRVerifyActivity from a view tree and nulls them
 * again. The one-argument constructor takes the window's decor view as that tree. unbind may run
 * only once.
 */
package com.dordavia.slbnew.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordavia.slbnew.R;

public class IdCardOCRVerifyActivity_ViewBinding implements Unbinder {
  private IdCardOCRVerifyActivity target;

  @UiThread
  public IdCardOCRVerifyActivity_ViewBinding(IdCardOCRVerifyActivity target) {
    // Using the decor view makes the bindings come from the activity's whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardOCRVerifyActivity_ViewBinding(IdCardOCRVerifyActivity target, View source) {
    this.target = target;

    target.et_verify_id = Utils.findRequiredViewAsType(source, R.id.et_verify_id, "field 'et_verify_id'", EditText.class);
    target.et_verify_name = Utils.findRequiredViewAsType(source, R.id.et_verify_name, "field 'et_verify_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardOCRVerifyActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above catches any later
    // call.
    this.target = null;

    target.et_verify_id = null;
    target.et_verify_name = null;
  }
}
