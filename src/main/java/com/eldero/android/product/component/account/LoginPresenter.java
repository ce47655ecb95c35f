/*
 * Empty interface implemented by LoginPresenterImpl that declares no methods.
 */
package com.eldero.android.product.component.account;

public interface LoginPresenter {
}
