/*
 * Pages through a list of fragments with a parallel list of titles. Both lists belong to the
 * caller and are edited in place, so they must stay the same length and order. swapTabs, addTab
 * and removeTab change both lists and then refresh. Because getItemPosition reports every page as
 * gone, each refresh drops and rebuilds the pages instead of reusing them by position.
 * createTabView builds a custom tab label from the title at a position.
 */
package com.eldero.android.product.component.column.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.product.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ColumnTabPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles;
    private Context context;

    public ColumnTabPagerAdapter(FragmentManager fm, Context context,
                                 List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Uses the same index arithmetic as ColumnManagerAdapter.canMove, so tabs kept in step with
     * the column grid reorder the same way. For example, moving 5 to 2 inserts at 2 and then
     * removes the shifted copy at 6.
     */
    public void swapTabs(int srcPosition, int targetPosition) {
        if (Math.abs(srcPosition - targetPosition) == 1) {
            Collections.swap(fragments, srcPosition, targetPosition);
            Collections.swap(titles, srcPosition, targetPosition);
        } else if ((srcPosition - targetPosition) > 0) {

            fragments.add(targetPosition, fragments.get(srcPosition));
            fragments.remove(srcPosition + 1);

            titles.add(targetPosition, titles.get(srcPosition));
            titles.remove(srcPosition + 1);
        } else {
            fragments.add(targetPosition + 1, fragments.get(srcPosition));
            fragments.remove(srcPosition);

            titles.add(targetPosition + 1, titles.get(srcPosition));
            titles.remove(srcPosition);
        }
        notifyDataSetChanged();
    }


    public void addTab(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    public void removeTab(int position) {
        titles.remove(position);
        fragments.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public View createTabView(int position) {
        TextView textView = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.column_scroll_tab_textview, null);
        textView.setText(titles.get(position));
        return textView;
    }
}
