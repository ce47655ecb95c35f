/*
 * Connects each view field of FrPerfectActivity2 to the view under source that has the matching
 * id, and clears them in unbind. findRequiredViewAsType casts each view to the stated class and
 * fails with an error quoting the field text if the view is missing or of another type. unbind can
 * run only once per binding.
 */
package com.eldero.android.product.component.user.activity;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.complat.widget.JmEditText;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.complat.widget.roundwidget.JmRoundButton;
import com.eldero.android.product.R;

public class FrPerfectActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private FrPerfectActivity2 target;

  public FrPerfectActivity2_ViewBinding(FrPerfectActivity2 target, View source) {
    this.target = target;

    target.mJmTopBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mJmTopBar'", JmTopBar.class);
    target.corusernameEt = Utils.findRequiredViewAsType(source, R.id.corusername_et, "field 'corusernameEt'", JmEditText.class);
    // sex_spinner is cast to the platform Spinner, unlike the MySpinner fields of step one.
    target.sexSpinner = Utils.findRequiredViewAsType(source, R.id.sex_spinner, "field 'sexSpinner'", Spinner.class);
    target.corusercardidEt = Utils.findRequiredViewAsType(source, R.id.corusercardid_et, "field 'corusercardidEt'", JmEditText.class);
    target.corusermobileEt = Utils.findRequiredViewAsType(source, R.id.corusermobile_et, "field 'corusermobileEt'", JmEditText.class);
    target.qqEt = Utils.findRequiredViewAsType(source, R.id.qq_et, "field 'qqEt'", JmEditText.class);
    target.weixinEt = Utils.findRequiredViewAsType(source, R.id.weixin_et, "field 'weixinEt'", JmEditText.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", JmEditText.class);
    target.linkaddressEt = Utils.findRequiredViewAsType(source, R.id.linkaddress_et, "field 'linkaddressEt'", JmEditText.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", JmRoundButton.class);
  }

  @Override
  public void unbind() {
    FrPerfectActivity2 target = this.target;
    // The first unbind nulls target, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views from this layout.
    target.mJmTopBar = null;
    target.corusernameEt = null;
    target.sexSpinner = null;
    target.corusercardidEt = null;
    target.corusermobileEt = null;
    target.qqEt = null;
    target.weixinEt = null;
    target.emailEt = null;
    target.linkaddressEt = null;
    target.nextBtn = null;
  }
}
