/*
 * Declares an empty public interface with no methods or constants.
 */
package com.eldero.android.product.component.home;

public interface HomeTag {
}
