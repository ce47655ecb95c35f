/*
 * Connects each view field of FrPerfectActivity3 to the view under source that has the matching
 * id, and nulls them in unbind. Each lookup casts to the stated class and fails, quoting the field
 * text, if the view is missing or of another type. A second unbind throws.
 */
package com.eldero.android.product.component.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.complat.widget.JmEditText;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.complat.widget.roundwidget.JmRoundButton;
import com.eldero.android.product.R;

public class FrPerfectActivity3_ViewBinding implements Unbinder {
  private FrPerfectActivity3 target;

  public FrPerfectActivity3_ViewBinding(FrPerfectActivity3 target, View source) {
    this.target = target;

    target.mJmTopBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mJmTopBar'", JmTopBar.class);
    target.cwnameEt = Utils.findRequiredViewAsType(source, R.id.cwname_et, "field 'cwnameEt'", JmEditText.class);
    target.cwlinkEt = Utils.findRequiredViewAsType(source, R.id.cwlink_et, "field 'cwlinkEt'", JmEditText.class);
    target.cwpostEt = Utils.findRequiredViewAsType(source, R.id.cwpost_et, "field 'cwpostEt'", JmEditText.class);
    target.cwemailEt = Utils.findRequiredViewAsType(source, R.id.cwemail_et, "field 'cwemailEt'", JmEditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", JmRoundButton.class);
  }

  @Override
  public void unbind() {
    FrPerfectActivity3 target = this.target;
    // The first unbind nulls target, and any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJmTopBar = null;
    target.cwnameEt = null;
    target.cwlinkEt = null;
    target.cwpostEt = null;
    target.cwemailEt = null;
    target.submitBtn = null;
  }
}
