/*
 * Runs the splash data work for SplashActivity. fetchSplash sends the stored flag and lets
 * SplashInfoCallback decide on downloads, and downloadSplashImage saves into the store's cache
 * folder. The other two methods read or copy the cached file and report back to the view. Both
 * requests are tied to the activity's DESTROY event.
 */
package com.eldero.android.product.component.splash;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.DownloadRequest;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.complat.utils.SpHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

class SplashPresenter extends BasePresenter<SplashView, ActivityEvent> implements
        SplashMarker{

    /**
     * Shared with SplashInfoCallback, which reads imageDir and the cached path through it.
     */
    SplashImageStore imageStore = new SplashImageStore();


    public void downloadSplashImage(String imageUrl) {

        String splashFlag = SpHelper.getInstance().get("splash_flag", "");

        DownloadRequest downloadRequest = HttpUtils.downloadRequest(imageUrl);
        downloadRequest.setSavePath(imageStore.imageDir);
        // The name uses the flag stored at call time, which is why SplashInfoCallback stores the
        // new flag before calling here.
        downloadRequest.setFileName("splash" + splashFlag + ".jpg");

        downloadRequest.requestWithLifecycle(getLifecycleProvider(), ActivityEvent.DESTROY,
                new SplashImageDownloadCallback(this));
    }

    public void handleDownloadClick() {
        if (imageStore.saveImageToGallery()) {
            if(getView() != null) {
                getView().onImageSaved();
            }
        }else {
            if(getView() != null) {
                getView().onImageSaveFailed();
            }
        }
    }


    public void showCachedImage() {
        if (getView() != null) {
            getView().showSplashImage(imageStore.getSplashImagePath());
        }
    }


    public void fetchSplash() {

        // Defaults to "-1" when no flag is stored, so the first response carrying any flag counts
        // as new.
        String lastFlag = SpHelper.getInstance().get("splash_flag", "-1");

        FormRequest request = imageStore.buildSplashRequest();
        request.addParam("flag", lastFlag);

        request.requestWithLifecycle(getLifecycleProvider(), ActivityEvent.DESTROY,
                new SplashInfoCallback(this, lastFlag));
    }
}
