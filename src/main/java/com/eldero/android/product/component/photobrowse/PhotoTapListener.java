/*
 * Toggles the top bar and bottom bar together on a single tap of a picture, sliding them in or out
 * with animations. Only the bottom bar's visibility is checked, so the code relies on the two bars
 * staying in step. Taps outside the picture do nothing.
 */
package com.eldero.android.product.component.photobrowse;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.eldero.android.product.R;
import com.eldero.android.product.widget.photoview.listener.OnPhotoTapListener;

class PhotoTapListener implements OnPhotoTapListener {

    final PhotoBrowseActivity activity;

    PhotoTapListener(PhotoBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // Only GONE counts as hidden; any other state, INVISIBLE included, leads to hiding both
        // bars.
        if(activity.picbuttom.getVisibility() == View.GONE){
            // 当底部栏不可见的时候，设置为可见
            activity.picbuttom.setVisibility(View.VISIBLE);
            activity.mTopToolBar.setVisibility(View.VISIBLE);
            //开始执行动画
            activity.picbuttom.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bootom_view_enter));
            activity.mTopToolBar.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.top_view_enter));
        }else{
            activity.picbuttom.setVisibility(View.GONE);
            activity.mTopToolBar.setVisibility(View.GONE);
            //开始执行动画
            activity.picbuttom.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bootom_view_exit));
            activity.mTopToolBar.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.top_view_exit));
        }
    }

    @Override
    public void onOutsidePhotoTap() {
    }
}
