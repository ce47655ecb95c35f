/*
 * Empty interface with no members; CollectListPresenter implements it.
 */
package com.eldero.android.product.component.collect.view;

public interface CollectLoader {
}
