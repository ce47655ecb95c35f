/*
 * An empty interface with no methods, implemented by ColumnInfoPresenter.
 */
package com.eldero.android.product.component.columnwithinfo;

public interface ColumnInfoMarker {

}
