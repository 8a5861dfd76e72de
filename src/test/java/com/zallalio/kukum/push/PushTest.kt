package com.zallalio.kukum.push

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import cn.jpush.android.api.NotificationMessage
import com.jiguang.jpush.JPushEventReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notificationManager = app.getSystemService(NotificationManager::class.java)!!

    @Test
    fun channelsHaveTheirSettingsAndOnlyDefaultOnesKeepUserChanges() {
        val channels = notificationManager.notificationChannels.associateBy { it.id }
        assertEquals(6, channels.size)
        val service = channels.getValue(PushChannels.VIVO_SERVICE_CHANNEL_ID)
        val content = channels.getValue(PushChannels.DEFAULT_CONTENT_CHANNEL_ID)
        assertEquals(listOf(NotificationManager.IMPORTANCE_HIGH, true, true, true),
            listOf(service.importance, service.shouldVibrate(), service.shouldShowLights(), service.canShowBadge()))
        assertEquals(listOf(NotificationManager.IMPORTANCE_DEFAULT, true, false, true),
            listOf(content.importance, content.shouldVibrate(), content.shouldShowLights(), content.canShowBadge()))

        for (id in listOf(PushChannels.OPPO_SERVICE_CHANNEL_ID, PushChannels.DEFAULT_SERVICE_CHANNEL_ID)) {
            notificationManager.createNotificationChannel(NotificationChannel(id, "user", NotificationManager.IMPORTANCE_LOW))
        }
        PushChannels.create(app)
        assertEquals(PushChannels.OPPO_SERVICE_CHANNEL_NAME, notificationManager.getNotificationChannel(PushChannels.OPPO_SERVICE_CHANNEL_ID).name)
        assertEquals("user", notificationManager.getNotificationChannel(PushChannels.DEFAULT_SERVICE_CHANNEL_ID).name)
    }

    @Test
    fun foregroundLastsWhileAnyActivityIsStarted() {
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause().stop()
        assertTrue(PushForegroundState.isForeground())
        second.pause().stop()
        assertFalse(PushForegroundState.isForeground())
    }

    @Test
    fun receiverFromManifestHidesAndClearsNotificationsOnlyInForeground() {
        val receiverName = app.packageManager.getReceiverInfo(ComponentName(app, KukumJPushReceiver::class.java), 0).name
        val receiver = Class.forName(receiverName).getDeclaredConstructor().newInstance() as JPushEventReceiver
        val message = NotificationMessage().apply { notificationId = 7 }
        val notification = Notification.Builder(app, PushChannels.DEFAULT_CONTENT_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info).build()

        notificationManager.notify(7, notification)
        assertTrue(receiver.isNeedShowNotification(app, message, null))
        receiver.onNotifyMessageArrived(app, message)
        assertEquals(1, notificationManager.activeNotifications.size)

        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        assertFalse(receiver.isNeedShowNotification(app, message, null))
        receiver.onNotifyMessageArrived(app, message)
        assertEquals(0, notificationManager.activeNotifications.size)
        activity.pause().stop()
    }
}
