/*
 * Handles the splash image files and request. It fixes a cache folder under the app's external
 * pictures directory and names cached files from the stored splash_flag. It copies the current
 * image into the public Pictures folder and builds the signed request that asks the server for
 * splash data. SplashPresenter owns one instance, and its callbacks read imageDir through it.
 */
package com.eldero.android.product.component.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.complat.utils.AppUtils;
import com.eldero.android.complat.utils.FileUtils;
import com.eldero.android.complat.utils.SignUtils;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.product.config.AppConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SplashImageStore {

    /**
     * Stays empty when no external pictures directory is available. Otherwise it ends with a slash
     * so names can be appended, as in imageDir + "splash5.jpg" for flag "5".
     */
    public String imageDir = "";

    public SplashImageStore() {
        String pictureDir = FileUtils.getExternalDirPath(Environment.DIRECTORY_PICTURES);
        if (!StringUtils.isEmpty(pictureDir)) {
            imageDir = pictureDir + "/splash/";
        }
    }

    public boolean saveImageToGallery() {

        //格式化日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA);

        //获取保存的默认路径
        String dirPath = Environment.getExternalStorageDirectory().getPath()
                + "/Pictures/jmportal/";
        //图片名称
        String imageName = simpleDateFormat.format(new Date());
        //保存到系统相册目录
        String objFileName = dirPath + imageName + ".jpg";

        // The source name follows the same rule as the download: flag "5" gives splash5.jpg, and
        // an unset flag gives splash.jpg.
        String splashFlag = SpHelper.getInstance().get("splash_flag", "");
        boolean saveSuccess = FileUtils.copyFile(
                imageDir + "splash" + splashFlag + ".jpg",
                objFileName
        );

        // The gallery broadcast is sent whether or not the copy succeeded, and any exception is
        // printed and swallowed, so the return value depends only on the copy.
        try {
            //系统相册更新
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(new File(objFileName));
                intent.setData(uri);
                AppUtils.getApp().sendBroadcast(intent);
            } else {
                intent = new Intent(Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                AppUtils.getApp().sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return saveSuccess;
    }

    public String getSplashImagePath() {
        String splashFlag = SpHelper.getInstance().get("splash_flag", "");
        final String defaultPath = imageDir + "splash" + splashFlag + ".jpg";
        // Returns an empty string rather than null when the file is missing; callers test the
        // result with isEmpty.
        if (FileUtils.isFileExists(defaultPath)) {
            return defaultPath;
        }
        return "";
    }


    public FormRequest buildSplashRequest() {

        // One Date feeds both the timestamp parameter and the signature input, so both carry the
        // same millisecond value.
        Date date = new Date();
        String deviceId = AppConfig.getDeviceId();

        FormRequest request = HttpUtils.formRequest("jmportal/interfaces/splash.do");
        request.addParam("siteid", "1");
        request.addParam("version", "1.0.7"); //当前APP版本
        request.addParam("clienttype", "3");
        request.addParam("uuid", deviceId); //设备号
        request.addParam("uniquecode", date.getTime()+""); //时间戳
        // The token is SignUtils.sign applied to the timestamp, a fixed string and the device id,
        // joined in that order.
        request.addParam("tokenuuid", SignUtils.sign(date.getTime() + "YOUR_TOKEN_SALT" + deviceId));

        return request;
    }
}
