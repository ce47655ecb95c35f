/*
 * Downloads a URL into a local file and reports the File to an HttpCallback. A call is built from
 * baseUrl and params. Its response body passes through BodyToFileMapper into writeStreamToFile,
 * and the result reaches the callback through a ResultObserver. The save directory and file name
 * default to the external downloads directory and a fixed temp name; set them before requesting.
 */
package com.eldero.android.complat.request;

import android.os.Environment;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.eldero.android.complat.http.api.ApiService;
import com.eldero.android.complat.http.callback.ClientConfig;
import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.http.rx.RxHelper;
import com.eldero.android.complat.http.observer.ResultObserver;
import com.eldero.android.complat.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class DownloadRequest extends ApiRequest {

    protected Map<String, String> params = new LinkedHashMap<>();
    String                      savePath;
    /**
     * The same ClientConfig also configures Retrofit in the superclass; here it receives the error
     * notice when writing fails.
     */
    private ClientConfig        listener;
    String                      fileName;

    public DownloadRequest(String baseUrl, ClientConfig listener) {
        super(baseUrl, listener);
        this.listener = listener;
        savePath = FileUtils.getExternalDirPath(Environment.DIRECTORY_DOWNLOADS);
        fileName = "download_file.tmp";
    }

    protected Observable<ResponseBody> buildCall() {
        return createService(ApiService.class).download(baseUrl, params);
    }

    /**
     * Null or empty paths are ignored, keeping the current directory.
     */
    public DownloadRequest setSavePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            this.savePath = path;
        }
        return this;
    }

    /**
     * Same rule as setSavePath: an empty name keeps the current one.
     */
    public DownloadRequest setFileName(String name) {
        if (!TextUtils.isEmpty(name)) {
            this.fileName = name;
        }
        return this;
    }

    /**
     * 将下载的文件写入本地存储
     *
     * @param inputStream 输入流
     */
    public File writeStreamToFile(InputStream inputStream, String path, String name) throws IOException {
        // Copies in 2048-byte chunks until read returns -1. On IOException it calls onError once
        // and throws it on to the callback. Both streams are closed in finally, even after an error.
        FileOutputStream outputStream = null;
        File file = null;
        try {
            int len;
            byte[] buf = new byte[2048];
            //创建写入的文件夹,获取文件存储目录
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            //创建文件并写入
            file = new File(dir, name);
            outputStream = new FileOutputStream(file);
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();
        } catch (IOException e) {
            if (listener != null) {
                listener.onError("IOException");
            }
            e.printStackTrace();
            throw e;
        } finally {
            //关闭输入流
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //关闭输出流
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }


    /**
     * The call is cut off once the lifecycle reaches event. The body is written on the computation
     * scheduler, and RxHelper.applySchedulers then decides where the callback runs.
     */
    public <E> void  requestWithLifecycle(LifecycleProvider<E> lifecycle, E event, HttpCallback<File> callback) {
        buildCall().compose(lifecycle.bindUntilEvent(event)).observeOn(Schedulers.computation()).map(new BodyToFileMapper(this))
                .compose(RxHelper.applySchedulers()).subscribe(new ResultObserver<>(callback));
    }

    /**
     * With no lifecycle binding, the download runs to completion: it fetches on io, writes on
     * computation and delivers the File on the main thread.
     */
    public void request(HttpCallback<File> callback) {
        buildCall().subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                .map(new BodyToFileMapper(this)).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ResultObserver<>(callback));
    }
}
