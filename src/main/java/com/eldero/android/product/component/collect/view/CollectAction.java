package com.eldero.android.product.component.collect.view;

/**
 * Marker interface with no members; CollectAddPresenter implements it.
 */
public interface CollectAction {
}
