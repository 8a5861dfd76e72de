/*
 * Tests the push setup under Robolectric: the settings of the notification channels, how
 * re-creation treats channels the user changed, foreground tracking from started activities, and
 * the receiver declared in the manifest. The receiver shows notifications in the background; in
 * the foreground it hides them and clears the posted one.
 */
package com.zallalio.kukum.push

import android.app.*
import android.content.ComponentName
import cn.jpush.android.api.NotificationMessage
import com.jiguang.jpush.JPushEventReceiver
import org.junit.Assert.*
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
        // Each list holds the channel's name, importance, vibration, lights and badge, in that
        // order.
        fun settings(id: String) = notificationManager.getNotificationChannel(id)
            .run { listOf(name, importance, shouldVibrate(), shouldShowLights(), canShowBadge()) }
        assertEquals(6, notificationManager.notificationChannels.size)
        assertEquals(listOf(PushChannels.VIVO_SERVICE_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH, true, true, true),
            settings(PushChannels.VIVO_SERVICE_CHANNEL_ID))
        assertEquals(listOf(PushChannels.DEFAULT_CONTENT_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT, true, false, true),
            settings(PushChannels.DEFAULT_CONTENT_CHANNEL_ID))

        // The test first makes two channels with user-style values, then calls create again. The
        // OPPO service channel gets its own name back, while the default service channel keeps the
        // name "user".
        for (id in listOf(PushChannels.OPPO_SERVICE_CHANNEL_ID, PushChannels.DEFAULT_SERVICE_CHANNEL_ID)) {
            notificationManager.createNotificationChannel(NotificationChannel(id, "user", NotificationManager.IMPORTANCE_LOW))
        }
        PushChannels.create(app)
        assertEquals(PushChannels.OPPO_SERVICE_CHANNEL_NAME, settings(PushChannels.OPPO_SERVICE_CHANNEL_ID)[0])
        assertEquals("user", settings(PushChannels.DEFAULT_SERVICE_CHANNEL_ID)[0])
    }

    @Test
    fun foregroundLastsWhileAnyActivityIsStarted() {
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        // Stopping the first of two started activities leaves the count at one, so the app stays
        // in the foreground. Stopping the second brings the count to zero.
        first.pause().stop()
        assertTrue(PushForegroundState.isForeground())
        second.pause().stop()
        assertFalse(PushForegroundState.isForeground())
    }

    @Test
    fun receiverFromManifestHidesAndClearsNotificationsOnlyInForeground() {
        // getReceiverInfo throws if KukumJPushReceiver is not declared in the manifest. The test
        // then builds the receiver from the declared class name.
        val receiverName = app.packageManager.getReceiverInfo(ComponentName(app, KukumJPushReceiver::class.java), 0).name
        val receiver = Class.forName(receiverName).getDeclaredConstructor().newInstance() as JPushEventReceiver
        val message = NotificationMessage().apply { notificationId = 7 }
        val notification = Notification.Builder(app, PushChannels.DEFAULT_CONTENT_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info).build()

        // No activity is started here, so the app is in the background: the notification must
        // show, and notification 7 stays posted.
        notificationManager.notify(7, notification)
        assertTrue(receiver.isNeedShowNotification(app, message, null))
        receiver.onNotifyMessageArrived(app, message)
        assertEquals(1, notificationManager.activeNotifications.size)

        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        // With an activity started, the receiver must hide the notification and cancel
        // notification 7, which leaves none active.
        assertFalse(receiver.isNeedShowNotification(app, message, null))
        receiver.onNotifyMessageArrived(app, message)
        assertEquals(0, notificationManager.activeNotifications.size)
        // Stopping the activity takes the shared started-activity count back down.
        activity.pause().stop()
    }
}
