/*
 * Fills WriteOffApplyActivity's five view fields from the layout by id and type, and sets each of
 * them to null on unbind. Because target is nulled on the first unbind, a second call throws
 * IllegalStateException.
 */
package com.eldero.android.product.appproject.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.complat.widget.JmEditText;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.product.R;

public class WriteOffApplyActivity_ViewBinding implements Unbinder {
  private WriteOffApplyActivity target;

  @UiThread
  public WriteOffApplyActivity_ViewBinding(WriteOffApplyActivity target, View source) {
    this.target = target;

    // Each lookup fails and names its field when the id is missing from the inflated layout or
    // belongs to another view type.
    target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", JmTopBar.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", TextView.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.user_phone_code, "field 'codeEdit'", JmEditText.class);
    target.sendcodeBtn = Utils.findRequiredViewAsType(source, R.id.sendcode_btn, "field 'sendcodeBtn'", Button.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.user_writeoff, "field 'submitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteOffApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopToolBar = null;
    target.user_phone = null;
    target.codeEdit = null;
    target.sendcodeBtn = null;
    target.submitBtn = null;
  }
}
