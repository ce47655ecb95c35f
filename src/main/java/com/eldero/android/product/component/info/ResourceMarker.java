/*
 * Empty interface; it declares no methods or constants.
 */
package com.eldero.android.product.component.info;

public interface ResourceMarker {
}
