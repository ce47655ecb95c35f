/*
 * Adds onLoginSuccess to BaseView, whose showError carries the failures.
 */
package com.eldero.android.product.component.account;

import com.eldero.android.complat.base.BaseView;

public interface LoginView extends BaseView {

  void onLoginSuccess();
}
