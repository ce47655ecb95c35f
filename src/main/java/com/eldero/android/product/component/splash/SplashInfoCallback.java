/*
 * Handles the splash info response. It parses the JSON and decides from the server's flag whether
 * there is a new image, in which case it stores the flag and starts a download. Finally it hands
 * the parsed data to the view for the caption and link. Failures are passed to the view's
 * onMessage.
 */
package com.eldero.android.product.component.splash;

import com.google.gson.Gson;
import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.FileUtils;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.StringUtils;

import java.io.File;
import java.io.IOException;

class SplashInfoCallback  extends HttpCallback<String>{

    final SplashPresenter presenter;

    /**
     * The flag that was sent with the request; a different flag in the response marks new content.
     */
    final String lastFlag;

    SplashInfoCallback(SplashPresenter presenter, String lastFlag) {
        this.presenter = presenter;
        this.lastFlag = lastFlag;
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        if (presenter.getView() != null) {
            presenter.getView().onMessage(errMsg);
        }
    }

    @Override
    public void onSuccess(String result) {
        SplashEntity data = new Gson().fromJson(result, SplashEntity.class);

        // Gson yields null for an empty body, so such a response changes nothing.
        if (data == null) {
            return;
        }

        Boolean isPicsNotEmpty;

        // For example, "-1" sent on a first run and "4" returned takes this branch; a null or
        // matching flag takes the else branch.
        if (data.getFlag() != null && !data.getFlag().equals(lastFlag)) { // 判断新老标志，相同不相同刷新数据
            // Stops before anything else, including storing the flag, when the file name built
            // from the flag would lie outside imageDir.
            if (!isInImageDir(data.getFlag())) {
                return;
            }
            // Must be stored before downloadSplashImage, which reads splash_flag to name the file,
            // for example splash4.jpg.
            SpHelper.getInstance().put("splash_flag", data.getFlag());

            // Removes any old file under the new name so the download writes it afresh.
            FileUtils.deleteFile(presenter.imageStore.imageDir + "splash" + data.getFlag() + ".jpg");

            isPicsNotEmpty = data.getPics() != null && data.getPics().size() > 0;

            if (isPicsNotEmpty && !StringUtils.isEmpty(data.getPics().get(0).getPic())) {
                presenter.downloadSplashImage(data.getPics().get(0).getPic());
            } else if (presenter.getView() != null) {
                presenter.getView().showSplashImage(null);
            }

        } else {
            // 当本地没有展示图，且picsBeans size > 0，下载展示图
            if (StringUtils.isEmpty(presenter.imageStore.getSplashImagePath())) {
                if (data.getPics() != null && data.getPics().size() > 0 && !StringUtils.isEmpty(data.getPics().get(0).getPic())) {
                    presenter.downloadSplashImage(data.getPics().get(0).getPic());
                }
            }
        }

        // showSplash reads the first entry, so it is called only when the list is non-empty.
        isPicsNotEmpty = data.getPics() != null && data.getPics().size() > 0;

        if (isPicsNotEmpty && presenter.getView() != null) {
            presenter.getView().showSplash(data);
        }
    }

    /**
     * Resolves both paths canonically and accepts only targets strictly inside the folder. With
     * imageDir /a/splash/, flag 5 gives /a/splash/splash5.jpg and passes, while /../../b resolves
     * to /a/b.jpg and fails; an IOException also fails.
     */
    private boolean isInImageDir(String flag) {
        try {
            String dir = presenter.imageStore.imageDir;
            File base = new File(dir).getCanonicalFile();
            File target = new File(dir + "splash" + flag + ".jpg").getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
