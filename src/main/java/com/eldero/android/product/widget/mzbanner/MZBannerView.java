/*
 * Stacks a ViewPager under a bottom-aligned row of dots inside a FrameLayout. setPages copies the
 * items, installs an adapter that builds each page with a fresh factory, and rebuilds one dot per
 * page; the pager's page-change listener then repaints the dots. start() sets a playing flag and
 * posts a runnable that advances one page every 3 seconds and reposts itself. Detaching from the
 * window cancels that runnable and reattaching restarts it when playing is set.
 */
package com.eldero.android.product.widget.mzbanner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.eldero.android.product.widget.mzbanner.holder.BannerViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages made by a BannerViewFactory, with auto-play and a row of dots at the bottom.
 * start() moves to the next page every few seconds, back to the first after the last.
 */
public class MZBannerView<T> extends FrameLayout {

    /**
     * Both the wait before the first auto-play step and the gap between steps.
     */
    private static final int DELAY_MILLIS = 3000;

    /** Supplies a new factory for each page. */
    public interface FactoryCreator<F> {
        F create();
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<T> pages = new ArrayList<>();
    /**
     * Set by start and never cleared in this class; onAttachedToWindow reads it to resume
     * auto-play after the view is reattached.
     */
    private boolean playing;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // With zero or one page the runnable ends without reposting, so pages added later need
            // another start() call to play.
            if (pages.size() > 1) {
                // Wraps from the last page to the first: with 4 pages, index 3 becomes (3 + 1) % 4
                // = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
                postDelayed(this, DELAY_MILLIS);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with the page, whether the user swiped or auto-play moved
                // it.
                selectDot(position);
            }
        });
    }

    public void setIndicatorVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Replaces the pages; the list is copied. */
    public void setPages(List<T> items, final FactoryCreator<? extends BannerViewFactory<T>> creator) {
        // Copying means later changes to the caller's list do not reach the adapter.
        pages.clear();
        pages.addAll(items);
        // A new adapter on each call makes the pager drop its old page views and rebuild from the
        // new list.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets its own factory, so whatever a factory keeps between createView
                // and onBind is never shared between pages.
                BannerViewFactory<T> factory = creator.create();
                View view = factory.createView(container.getContext());
                // onBind is not passed the view, so a factory must keep the view it created in
                // createView.
                factory.onBind(container.getContext(), position, pages.get(position));
                container.addView(view);
                // The page view itself is the key object, which isViewFromObject compares and
                // destroyItem removes.
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicator.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            // Dots are 6dp with 3dp margins each side; at density 2 that is a 12px dot and 6px
            // margins.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        // Marks the first dot; with no pages there are no dots and this does nothing.
        selectDot(0);
    }

    public void start() {
        playing = true;
        // Removing first keeps repeated start calls from stacking runnables, which would advance
        // pages faster.
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, DELAY_MILLIS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending step so the runnable does not keep reposting while the view is off
        // screen.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the rest are white at half alpha (0x80).
            shape.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(int value) {
        // Rounds to whole pixels: 6dp at density 1.5 gives 9px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
