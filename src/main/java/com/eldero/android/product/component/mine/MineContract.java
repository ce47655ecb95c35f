/*
 * Marker contract implemented by MinePresenter; it declares no methods.
 */
package com.eldero.android.product.component.mine;

public interface MineContract {
}
