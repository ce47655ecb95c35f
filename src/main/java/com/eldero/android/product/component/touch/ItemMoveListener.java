/*
 * Callback reporting that an item moved from one list position to another.
 */
package com.eldero.android.product.component.touch;

public interface ItemMoveListener {
    void onItemMoved(int startPosition, int endPosition);
}
