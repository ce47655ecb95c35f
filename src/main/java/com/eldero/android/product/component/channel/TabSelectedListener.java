package com.eldero.android.product.component.channel;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;

import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.product.common.ActivityRouter;

/**
 * 栏目选择监听器
 */
class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final HomeCenterFragment fragment;

    TabSelectedListener(HomeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // tab.getPosition() equal to 4 sets the status bar mode to false; every other value sets it to true.
        if (tab.getPosition() == 4) {
            StatusBarUtils.setStatusBarMode(fragment.getActivity(), false);
        } else {
            StatusBarUtils.setStatusBarMode(fragment.getActivity(), true);
        }

        if (tab.getPosition() == 1) {
            // The flag is saved before the call, so open(0) runs only on the first selection of
            // tab 1.
            boolean openedPolicy = SpHelper.getInstance().getBoolean("openedPolicy", false);
            if (!openedPolicy) {
                SpHelper.getInstance().put("openedPolicy", true);
                ActivityRouter.getInstance().open(0);
            }
        }

        // 重新显示选择的Fragment
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        // Every fragment is hidden first, so only the selected one is visible. tab.getPosition() also keys
        // the fragments array.
        fragment.hideFragments(transaction);
        fragment.showFragment(transaction, fragment.fragments.get(tab.getPosition()), tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
