/*
 * Pager adapter that shows one zoomable PhotoView per URL. instantiateItem builds each page on
 * demand and returns the view itself as the page key, so isViewFromObject compares them directly
 * and destroyItem casts the key back to a View. setImageUrls replaces the list and calls
 * notifyDataSetChanged; the list starts empty, so getCount is 0 before any URLs arrive.
 */
package com.eldero.android.product.component.photobrowse;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.product.widget.photoview.PhotoView;
import com.eldero.android.product.widget.photoview.listener.OnPhotoTapListener;

import java.util.ArrayList;

/*
    图片浏览页适配器
 */

public class PhotoPagerAdapter extends PagerAdapter {

    private OnPhotoTapListener tapListener;
    private ArrayList<String> imageUrls = new ArrayList<>();

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public void setTapListener(OnPhotoTapListener tapListener) {
        this.tapListener = tapListener;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    //删除当前页
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        ImageLoader.Builder builder = new ImageLoader.Builder();
        builder.setImageView(photoView);
        builder.setUrl(imageUrls.get(position));
        builder.load();
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A page gets the listener held when it is built, so setTapListener must run before pages
        // are created for them to respond to taps.
        if (tapListener != null) {
            photoView.setOnPhotoTapListener(tapListener);
        }
        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
