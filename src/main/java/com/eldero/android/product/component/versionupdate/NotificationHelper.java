/*
 * Builds and posts the download progress notification for DownloadIntentService. The constructor
 * reads the channel id and name from resources. On Android 8.0 and later it registers a
 * low-importance channel before any notification is posted. Each show builds a fresh notification
 * and posts it through a NotificationManager fetched on first use.
 */
package com.eldero.android.product.component.versionupdate;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.eldero.android.product.R;

/**
 * Owns the single download notification, id 0. show replaces it and cancel removes it.
 */
public class NotificationHelper extends ContextWrapper {
    // 通知渠道的id
    public  String channelId = "";
    // 用户可以看到的通知渠道的名字.
    private  String channelName = "";
    private Context context;
    // 通知管理类
    private NotificationManager manager ;
    private NotificationCompat.Builder builder ;

    public NotificationHelper(Context base) {
        super(base);
        context=base;
        channelName = context.getResources().getString(R.string.app_name);
        channelId = context.getResources().getString(R.string.notity_id);
        // 创建NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26; creating a channel with an id that already exists
            // does not add a second one, so a helper can be built for every download.
            createChannel();
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel() {
        // Low importance keeps repeated progress updates from making sound, and vibration is also
        // turned off below.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
        channel.enableLights(true);
        // 闪光
        channel.setLightColor(Color.RED);
        channel.enableVibration(false);
        //通道震动提示
        channel.setVibrationPattern(new long[]{0});
        getManager().createNotificationChannel(channel);
    }

    private NotificationCompat.Builder buildNotification(String title, String content, int downloadProgress, PendingIntent pendingIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a notification needs a channel id; older versions set a priority
            // instead.
            builder = new NotificationCompat.Builder(getApplicationContext(),channelId);
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setPriority(NotificationCompat.PRIORITY_LOW);
        }
        builder.setContentTitle(title);
        builder.setContentText(content);

        builder.setSmallIcon(R.mipmap.ic_logo);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo));
        // Worked case: a value of 42 draws a bar at 42 of 100, while 100 or any negative value
        // removes the bar and replaces the text with a completion message.
        if (downloadProgress >= 0 && downloadProgress < 100) {
            builder.setProgress(100, downloadProgress, false);
        } else {
            builder.setProgress(0, 0, false);
            builder.setContentText("下载完成");
        }
        // Not auto-cancelled, so tapping it leaves it shown until cancel runs.
        builder.setAutoCancel(false);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentIntent(pendingIntent);
        return builder;
    }

    private NotificationManager getManager() {
        // Fetched once and kept, so createChannel, show and cancel all use the same manager.
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    public void cancel() {
        // Id 0 is the same id that show posts under, so this removes the notification that show
        // last posted.
        getManager().cancel(0);
    }

    public void show(String title, String content, int downloadProgress, PendingIntent pendingIntent) {
        builder = buildNotification(title, content, downloadProgress, pendingIntent);
        getManager().notify(0, builder.build());
    }
}
