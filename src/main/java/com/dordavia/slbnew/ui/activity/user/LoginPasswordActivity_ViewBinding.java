/*
 * Assigns LoginPasswordActivity's phone, password and agreement-checkbox fields from a view tree
 * and nulls them on unbind. The one-argument constructor takes the window's decor view as that
 * tree, and unbind may run only once.
 */
package com.dordavia.slbnew.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordavia.slbnew.R;

public class LoginPasswordActivity_ViewBinding implements Unbinder {
  private LoginPasswordActivity target;

  @UiThread
  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
    // The decor view gives the bindings the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target, View source) {
    this.target = target;

    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.et_login_password = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'et_login_password'", EditText.class);
    // loginByPassword dereferences this checkbox, as well as both EditTexts, so a click that
    // arrives after unbind would throw a NullPointerException.
    target.cb_login_agree = Utils.findRequiredViewAsType(source, R.id.cb_login_agree, "field 'cb_login_agree'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPasswordActivity target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    target.et_login_phone = null;
    target.et_login_password = null;
    target.cb_login_agree = null;
  }
}
