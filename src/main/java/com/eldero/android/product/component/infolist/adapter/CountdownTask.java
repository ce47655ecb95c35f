/*
 * A TimerTask that moves to the UI thread on each tick to refresh an audio progress label from the
 * adapter's shared playback fields, and ends playback state once the position passes the duration.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.widget.TextView;

import com.eldero.android.product.component.info.InfoEntry;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final InfoListDelegateAdapter adapter;
    final TextView textView;

    CountdownTask(InfoListDelegateAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public void run() {
        // The adapter's playback fields are read and written, and the views are changed, only
        // inside this UI-thread block, never on the timer thread.
        adapter.activity.runOnUiThread(() -> {
            if (adapter.mediaPlayer != null) {
                // getCurrentPosition is in milliseconds, so 65400 ms becomes 65 here. That is the
                // value compared with audioDuration below. With no player, the last stored
                // playPosition is kept.
                adapter.playPosition = adapter.mediaPlayer.getCurrentPosition() / 1000;
            }
            // 播放进度
            String progress = adapter.formatTime(adapter.playPosition, adapter.audioDuration);
            // 播放时长
            if (adapter.playPosition <= adapter.audioDuration) {
                textView.setText(progress);
            } else {
                // 处理播放完毕后停止定时任务
                for (InfoEntry bean : adapter.items) {
                    // Once playback passes the duration, every item's playing flag is cleared,
                    // the timer stops and the position resets before the redraw.
                    bean.playing = false;
                }
                adapter.stopTimer();
                adapter.playPosition = 0;
                adapter.notifyDataSetChanged();
            }
        });
    }

}
