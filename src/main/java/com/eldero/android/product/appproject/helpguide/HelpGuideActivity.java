/*
 * Shows the guide images in a full-screen ViewPager and closes itself when the user swipes past
 * the last page. The page-change callbacks share maxOffsetPixels: onPageScrolled records whether
 * the current drag moved the pager, and onPageScrollStateChanged checks it at idle and then resets
 * it. The "from" extra, set through start(), decides whether closing also opens MainActivity and
 * saves the "version" preference.
 */
package com.eldero.android.product.appproject.helpguide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.product.appproject.MainActivity;

/**
 * 新版本升级引导界面
 */

public class HelpGuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private GuideImageAdapter adapter;
    /**
     * Stays 0 for a drag that moves no page, as when dragging forward on the last page; any
     * positive offset during the drag sets it.
     */
    private int maxOffsetPixels = 0;
    private String from;

    public static void start(Context context, String from) {
        Intent it = new Intent(context, HelpGuideActivity.class);
        it.putExtra("from", from);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = new ViewPager(this);
        viewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(viewPager);
        StatusBarUtils.setStatusBarMode(this, false);
        initPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager = null;
            System.gc();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //记录本次拖动是否产生了页面偏移
        if (maxOffsetPixels == 0) {
            maxOffsetPixels = Math.max(maxOffsetPixels, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //在最后一页继续向后滑动（未产生偏移）时结束引导
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // With four images the last index is 3. Dragging forward on page 3 yields only zero
            // offsets, so the guide ends at idle. Dragging back from page 3 reports positive
            // offsets, so the guide stays.
            if (maxOffsetPixels == 0 && viewPager.getCurrentItem() == adapter.getImages().length - 1) {
                // When StringUtils reports from as empty, the guide continues into MainActivity
                // and stores 107 under "version". Otherwise it only finishes back to the caller.
                if (StringUtils.isEmpty(from)) {
                    startActivity(new Intent(this, MainActivity.class));
                    SpHelper.getInstance().put("version", 107); //记录此新版本升级记录
                }
                finish();
            }
            // Reset at every idle state so the next drag is judged on its own.
            maxOffsetPixels = 0;
        }
    }

    protected void initPager() {
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
        }
        adapter = new GuideImageAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
    }
}
