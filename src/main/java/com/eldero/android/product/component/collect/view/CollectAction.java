package com.eldero.android.product.component.collect.view;

/**
 * Marker interface with no members; CollectQueryPresenter implements it.
 */
public interface CollectAction {
}
