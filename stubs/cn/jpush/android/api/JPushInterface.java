/*
 * Stand-in for JPush's JPushInterface (not served here): clears a posted notification by its id.
 */
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

public class JPushInterface {
    public static void clearNotificationById(Context context, int notificationId) {
        context.getSystemService(NotificationManager.class).cancel(notificationId);
    }
}
