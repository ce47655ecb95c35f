/*
 * Presenter for the album browser. It issues the album, comment-count and file download requests,
 * each tied to the activity's DESTROY event, and hands the results back through callbacks that
 * call the PhotoBrowseView methods. Collect state is read and written straight through the local
 * CollectRepository, with no request made in this class.
 */
package com.eldero.android.product.component.photobrowse;

import android.os.Environment;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.DownloadRequest;
import com.eldero.android.complat.utils.AppUtils;
import com.eldero.android.complat.utils.FileUtils;
import com.eldero.android.product.component.collect.CollectRepository;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.praise.PraiseRequest;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoBrowsePresenter extends BasePresenter<PhotoBrowseView, ActivityEvent> implements PhotoBrowseMarker {

    private PhotoRequest photoRequest = new PhotoRequest();
    private CollectRepository favoriteStore = new CollectRepository();
    private PraiseRequest praiseRequest = new PraiseRequest();

    public void saveCollect(InfoEntry infoEntry) {
        favoriteStore.saveCollect(infoEntry);
    }

    public void removeCollect(String titleId) {
        favoriteStore.removeCollect(titleId);
    }

    //加载图集,在接口回调的回调函数里面把级url插入其中
    public void loadPhotos(String resourceid,String titleid) {
        // On success the callback parses the JSON and calls showPhotos; on failure it calls
        // showEmptyView.
        photoRequest.buildRequest(resourceid,titleid).requestWithLifecycle(getLifecycleProvider(), ActivityEvent.DESTROY, new PhotoListCallback(this));
    }

    //加载图集的评论数
    public void loadCommentNum(String titleId, String resourceId, int type) {
       // The type goes into the request as a string.
       praiseRequest.buildPraiseCountRequest(titleId,resourceId,String.valueOf(type)).requestWithLifecycle(getLifecycleProvider(), ActivityEvent.DESTROY, new PraiseCountCallback(this));
    }

    //下载图片
    public void downloadPhoto(String url) {
        // Names the file by the current time in the pattern yyyy-MM-dd_HH-mm-ss plus ".jpg", saved
        // under Pictures/<package name>/ on external storage.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA);
        String fileName = sdf.format(new Date()) + ".jpg";
        // outFile equals the save directory plus the fileName set below, and it is passed to
        // PhotoSaveCallback.
        String outFile = Environment.getExternalStorageDirectory().getPath() + "/Pictures/" + AppUtils.getApp().getPackageName() + "/" + fileName;
        DownloadRequest request = HttpUtils.download(url);
        request.setSavePath(Environment.getExternalStorageDirectory().getPath() + "/Pictures/" + AppUtils.getApp().getPackageName() + "/");
        request.setFileName(fileName);
        request.requestWithLifecycle(getLifecycleProvider(),ActivityEvent.DESTROY, new PhotoSaveCallback(this, outFile));
    }

    //分享图集
    public void sharePhoto(String fileId, String url) {
        String savePath = FileUtils.getExternalDirPath(Environment.DIRECTORY_PICTURES) + "/share/";
        // A file saved by an earlier share of the same picture id is reused, and no request is
        // made.
        if (FileUtils.isFileExists(savePath + fileId + ".png")) {
            return;
        }
        DownloadRequest request = HttpUtils.download(url);
        request.setSavePath(savePath);
        request.setFileName(fileId + ".png");
        request.requestWithLifecycle(getLifecycleProvider(),ActivityEvent.DESTROY, new PhotoFileCallback(this));
    }

    public void refreshCollectState(String titleId) {
        // The view may already be detached, so the state is pushed only while one is attached.
        if (getView() != null) {
            getView().setCollected(favoriteStore.isCollected(titleId));
        }
    }
}
