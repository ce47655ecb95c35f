/*
 * Empty interface implemented by PerfectPresenterImpl that declares no methods.
 */
package com.eldero.android.product.component.account;

public interface PerfectPresenter {
}
