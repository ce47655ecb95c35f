/*
 * Empty interface that SearchPresenter implements; it declares no methods.
 */
package com.eldero.android.product.component.search;

public interface SearchPresenterContract {
}
