/*
 * Connects UserLoginActivity's view fields to the inflated layout and clears them again. The
 * constructor looks up each view by id under the given source view and assigns it to the matching
 * field, passing the field name so Butterknife's Utils can name a missing or wrongly typed view in
 * its error. unbind nulls the same fields. The constructor must run before code touches those
 * fields, and unbind may be called only once.
 */
package com.eldero.android.product.component.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.complat.widget.JmEditText;
import com.eldero.android.complat.widget.roundwidget.JmRoundButton;
import com.eldero.android.product.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
  private UserLoginActivity target;

  public UserLoginActivity_ViewBinding(UserLoginActivity target, View source) {
    this.target = target;

    // statusBar is declared as a plain View, so it needs no type check; the other fields are
    // checked against their declared classes.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.tabGrTv = Utils.findRequiredViewAsType(source, R.id.tab_gr_tv, "field 'tabGrTv'", TextView.class);
    target.tabFrTv = Utils.findRequiredViewAsType(source, R.id.tab_fr_tv, "field 'tabFrTv'", TextView.class);
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountEt'", JmEditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", JmEditText.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", JmRoundButton.class);
    target.otherRl = Utils.findRequiredViewAsType(source, R.id.other_rl, "field 'otherRl'", RelativeLayout.class);
    target.goRegisterTv = Utils.findRequiredViewAsType(source, R.id.go_register_tv, "field 'goRegisterTv'", TextView.class);
    target.problemTv = Utils.findRequiredViewAsType(source, R.id.problem_tv, "field 'problemTv'", TextView.class);
    target.forgetPwdTv = Utils.findRequiredViewAsType(source, R.id.forget_pwd_tv, "field 'forgetPwdTv'", TextView.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.tb_protocol, "field 'toggleButton'", ToggleButton.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    UserLoginActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind finds it null and
    // throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's fields hold null until a new binding is made.
    target.statusBar = null;
    target.backIv = null;
    target.tabGrTv = null;
    target.tabFrTv = null;
    target.accountEt = null;
    target.pwdEt = null;
    target.loginBtn = null;
    target.otherRl = null;
    target.goRegisterTv = null;
    target.problemTv = null;
    target.forgetPwdTv = null;
    target.toggleButton = null;
    target.tvMessage = null;
  }
}
