/*
 * Suppresses push notifications while PushForegroundState reports the app in the foreground. It
 * declines to display them, and it clears by id any notification that still arrives, before the
 * parent handles the arrival. In the background, both calls defer to JPushEventReceiver.
 */
package com.zallalio.kukum.push

import android.content.Context
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.jiguang.jpush.JPushEventReceiver

class KukumJPushReceiver : JPushEventReceiver() {
    override fun isNeedShowNotification(
        context: Context?,
        notificationMessage: NotificationMessage?,
        extra: String?
    ): Boolean {
        if (PushForegroundState.isForeground()) {
            return false
        }
        return super.isNeedShowNotification(context, notificationMessage, extra)
    }

    override fun onNotifyMessageArrived(context: Context, notificationMessage: NotificationMessage) {
        if (PushForegroundState.isForeground()) {
            JPushInterface.clearNotificationById(context, notificationMessage.notificationId)
        }
        super.onNotifyMessageArrived(context, notificationMessage)
    }
}
