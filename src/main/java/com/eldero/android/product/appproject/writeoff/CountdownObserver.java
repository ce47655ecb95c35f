/*
 * Drives WriteOffApplyActivity's send-code button during the resend countdown. Each value is shown
 * as the remaining seconds, and completion re-enables the button and restores its label and color.
 * Subscription and error events do nothing, so only completion restores the button.
 */
package com.eldero.android.product.appproject.writeoff;

import android.graphics.Color;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CountdownObserver implements Observer<Integer> {
    final WriteOffApplyActivity activity;

    CountdownObserver(WriteOffApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Integer seconds) {
        activity.sendcodeBtn.setText(seconds + " 秒后重发");
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        activity.sendcodeBtn.setEnabled(true);
        activity.sendcodeBtn.setText("获取验证码");
        activity.sendcodeBtn.setTextColor(Color.parseColor("#2679E0"));
    }
}
