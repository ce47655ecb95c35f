/*
 * Callback that receives the view holder of a list item that was selected.
 */
package com.eldero.android.product.component.touch;

import android.support.v7.widget.RecyclerView;

public interface ItemSelectListener {
    void onItemSelected(RecyclerView.ViewHolder holder);
}
