/*
 * Binds WriteOffActivity's top bar from the view tree by id and type, and clears it on unbind.
 * Because target is nulled on the first unbind, a second call throws IllegalStateException.
 */
package com.eldero.android.product.appproject.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.product.R;

public class WriteOffActivity_ViewBinding implements Unbinder {
  private WriteOffActivity target;

  @UiThread
  public WriteOffActivity_ViewBinding(WriteOffActivity target, View source) {
    this.target = target;

    // The lookup fails and names the field if R.id.top_toolbar is missing or is not a JmTopBar.
    target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", JmTopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteOffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopToolBar = null;
  }
}
