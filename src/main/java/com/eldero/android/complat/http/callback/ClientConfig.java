package com.eldero.android.complat.http.callback;

/**
 * Listener of a download: RetrofitClient.createRetrofit reports the body's length and progress,
 * DownloadRequest reports a failed write through onError.
 */
public interface ClientConfig {

    void onContentLength(long length);

    void onMessage(String message);

    /** Percent of the body read so far, 0 to 100. */
    void onProgress(int progress);

    default void onError(String message) {
    }
}
