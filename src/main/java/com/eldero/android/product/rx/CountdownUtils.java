package com.eldero.android.product.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Second-by-second countdown delivered on the main thread.
 */
public class CountdownUtils {

    private CountdownUtils() {
    }

    /** Emits seconds, seconds - 1, ..., 1 one second apart, then completes. */
    public static Observable<Integer> countdown(int seconds) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds)
                .map(tick -> seconds - tick.intValue())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
