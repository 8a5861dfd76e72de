// Stand-in for the JPush plugin's receiver: shows every notification (not served here).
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
