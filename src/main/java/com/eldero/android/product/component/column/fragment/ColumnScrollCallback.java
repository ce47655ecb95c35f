/*
 * Applies edits made in the column manager dialog to the host fragment's pager. Each callback
 * changes the adapter's tab list and then rebuilds the custom tab views through updateTabs.
 * Removals and moves also jump back to the first page. An addition builds the new page's fragment
 * from the item and keeps the current page.
 */
package com.eldero.android.product.component.column.fragment;

import android.support.v4.app.Fragment;

import com.eldero.android.product.component.ChannelFragmentFactory;
import com.eldero.android.product.component.resource.ResourceItem;

class ColumnScrollCallback implements ColumnManagerDialogFragment.ColumnChangeListener {
    final ColumnScrollFragment fragment;

    ColumnScrollCallback(ColumnScrollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemRemoved(int position) {
        fragment.pagerAdapter.removeTab(position);
        fragment.updateTabs();
        fragment.columnVp.setCurrentItem(0);
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        fragment.pagerAdapter.swapTabs(fromPosition, toPosition);
        fragment.updateTabs();
        fragment.columnVp.setCurrentItem(0);
    }

    @Override
    public void onItemAdded(ResourceItem item) {
        Fragment fragment = ChannelFragmentFactory.createColumnFragment(item);
        this.fragment.pagerAdapter.addTab(fragment, item.getResourceName());
        this.fragment.updateTabs();
    }
}
