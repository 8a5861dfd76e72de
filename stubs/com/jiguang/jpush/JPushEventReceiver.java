/*
 * Stand-in for the JPush Flutter plugin's JPushEventReceiver (the JPush push service is not served
 * here). By default a notification is shown, and its arrival is only passed on.
 */
package com.jiguang.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

public class JPushEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public boolean isNeedShowNotification(Context context, NotificationMessage notificationMessage, String extra) {
        return true;
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }
}
