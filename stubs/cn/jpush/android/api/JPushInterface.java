// Stand-in for JPush's JPushInterface: cancels a notification by id (not served here).
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

public class JPushInterface {
    public static void clearNotificationById(Context context, int notificationId) {
        context.getSystemService(NotificationManager.class).cancel(notificationId);
    }
}
