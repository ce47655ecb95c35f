/*
 * Connects each view field of FrPerfectActivity1 to the view under source that has the matching
 * id, and clears those fields again in unbind. The constructor fetches every id with
 * findRequiredViewAsType, which casts to the given class. It fails with an error quoting the field
 * text when a view is missing or of another type. unbind clears target before the fields, so a
 * second call throws instead of running again.
 */
package com.eldero.android.product.component.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.complat.widget.JmEditText;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.complat.widget.roundwidget.JmRoundButton;
import com.eldero.android.product.R;
import com.eldero.android.product.widget.MySpinner;

public class FrPerfectActivity1_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. Null afterwards marks the bindings as cleared.
   */
  private FrPerfectActivity1 target;

  public FrPerfectActivity1_ViewBinding(FrPerfectActivity1 target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised if top_toolbar is absent or is not a
    // JmTopBar.
    target.mJmTopBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mJmTopBar'", JmTopBar.class);
    target.cornameEt = Utils.findRequiredViewAsType(source, R.id.corname_et, "field 'cornameEt'", JmEditText.class);
    target.cornumberEt = Utils.findRequiredViewAsType(source, R.id.cornumber_et, "field 'cornumberEt'", JmEditText.class);
    target.qyaddressEt = Utils.findRequiredViewAsType(source, R.id.qyaddress_et, "field 'qyaddressEt'", JmEditText.class);
    target.apprdateEt = Utils.findRequiredViewAsType(source, R.id.apprdate_et, "field 'apprdateEt'", JmEditText.class);
    target.regcapEt = Utils.findRequiredViewAsType(source, R.id.regcap_et, "field 'regcapEt'", JmEditText.class);
    target.opscopeEt = Utils.findRequiredViewAsType(source, R.id.opscope_et, "field 'opscopeEt'", JmEditText.class);
    target.areaSpinner = Utils.findRequiredViewAsType(source, R.id.area_spinner, "field 'areaSpinner'", MySpinner.class);
    target.hytypeSpinner = Utils.findRequiredViewAsType(source, R.id.hytype_spinner, "field 'hytypeSpinner'", MySpinner.class);
    target.qytypeSpinner = Utils.findRequiredViewAsType(source, R.id.qytype_spinner, "field 'qytypeSpinner'", MySpinner.class);
    target.peoplecountSpinner = Utils.findRequiredViewAsType(source, R.id.peoplecount_spinner, "field 'peoplecountSpinner'", MySpinner.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", JmRoundButton.class);
  }

  @Override
  public void unbind() {
    FrPerfectActivity1 target = this.target;
    // The first unbind nulls target. A repeated call finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views from this layout.
    target.mJmTopBar = null;
    target.cornameEt = null;
    target.cornumberEt = null;
    target.qyaddressEt = null;
    target.apprdateEt = null;
    target.regcapEt = null;
    target.opscopeEt = null;
    target.areaSpinner = null;
    target.hytypeSpinner = null;
    target.qytypeSpinner = null;
    target.peoplecountSpinner = null;
    target.nextBtn = null;
  }
}
