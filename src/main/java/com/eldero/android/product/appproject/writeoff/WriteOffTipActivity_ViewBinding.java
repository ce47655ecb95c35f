/*
 * Binds WriteOffTipActivity's top bar by id and type, and sets it to null on unbind.
 */
package com.eldero.android.product.appproject.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.product.R;

public class WriteOffTipActivity_ViewBinding implements Unbinder {
  private WriteOffTipActivity target;

  @UiThread
  public WriteOffTipActivity_ViewBinding(WriteOffTipActivity target, View source) {
    this.target = target;

    // Fails and names the field if R.id.top_toolbar is missing or is not a JmTopBar.
    target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", JmTopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteOffTipActivity target = this.target;
    // target also serves as the bound flag: it is nulled below, so a repeated unbind throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopToolBar = null;
  }
}
