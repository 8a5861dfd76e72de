/*
 * Registers six notification channels on Android 8.0 and later: a service channel and a content
 * channel for each of three ID groups. The first two groups are passed to the manager on every
 * call. The default pair is only created when its ID is absent. Service channels use high
 * importance with vibration, lights and a badge. Content channels use default importance with
 * vibration and a badge but do not enable lights.
 */
package com.zallalio.kukum.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

object PushChannels {
    const val OPPO_SERVICE_CHANNEL_ID = "kukum_oppo_service"
    const val OPPO_CONTENT_CHANNEL_ID = "kukum_oppo_content"
    const val OPPO_SERVICE_CHANNEL_NAME = "\u670d\u52a1\u901a\u77e5"
    const val OPPO_CONTENT_CHANNEL_NAME = "\u5185\u5bb9\u901a\u77e5"

    const val VIVO_SERVICE_CHANNEL_ID = "kukum_vivo_service"
    const val VIVO_CONTENT_CHANNEL_ID = "kukum_vivo_content"
    const val VIVO_SERVICE_CHANNEL_NAME = "\u670d\u52a1\u901a\u77e5"
    const val VIVO_CONTENT_CHANNEL_NAME = "\u5185\u5bb9\u901a\u77e5"

    const val DEFAULT_SERVICE_CHANNEL_ID = "kukum_default_service"
    const val DEFAULT_CONTENT_CHANNEL_ID = "kukum_default_content"
    const val DEFAULT_SERVICE_CHANNEL_NAME = "\u670d\u52a1\u901a\u77e5"
    const val DEFAULT_CONTENT_CHANNEL_NAME = "\u5185\u5bb9\u901a\u77e5"

    fun create(context: Context) {
        // Notification channels do not exist below API 26, so nothing is created there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        // If the manager is null, no channel is created at all.
        val notificationManager = context.getSystemService(NotificationManager::class.java) ?: return
        // These four are re-sent on every launch, so a changed name or description here reaches
        // devices that already have the channels.
        notificationManager.createNotificationChannel(
            serviceChannel(OPPO_SERVICE_CHANNEL_ID, OPPO_SERVICE_CHANNEL_NAME)
        )
        notificationManager.createNotificationChannel(
            contentChannel(OPPO_CONTENT_CHANNEL_ID, OPPO_CONTENT_CHANNEL_NAME)
        )
        notificationManager.createNotificationChannel(
            serviceChannel(VIVO_SERVICE_CHANNEL_ID, VIVO_SERVICE_CHANNEL_NAME)
        )
        notificationManager.createNotificationChannel(
            contentChannel(VIVO_CONTENT_CHANNEL_ID, VIVO_CONTENT_CHANNEL_NAME)
        )

        // Default channels are only created once so user changes to them are kept.
        createChannelIfAbsent(
            notificationManager,
            serviceChannel(DEFAULT_SERVICE_CHANNEL_ID, DEFAULT_SERVICE_CHANNEL_NAME)
        )
        createChannelIfAbsent(
            notificationManager,
            contentChannel(DEFAULT_CONTENT_CHANNEL_ID, DEFAULT_CONTENT_CHANNEL_NAME)
        )
    }

    private fun createChannelIfAbsent(
        notificationManager: NotificationManager,
        channel: NotificationChannel
    ) {
        // The check is by ID alone, so later edits to the default channels' name, description or
        // importance never reach devices that already have them.
        if (notificationManager.getNotificationChannel(channel.id) == null) {
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Importance, vibration, lights and badge only apply when an ID is first created; later calls
     * with the same ID do not change them.
     */
    private fun serviceChannel(channelId: String, channelName: String): NotificationChannel {
        return NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "\u8ba2\u5355\u3001\u53d6\u56de\u3001\u5ba2\u670d\u7b49\u670d\u52a1\u7c7b\u901a\u77e5"
            enableVibration(true)
            enableLights(true)
            setShowBadge(true)
        }
    }

    /**
     * Lower importance than serviceChannel, and enableLights is never called, so lights stay at
     * the channel default.
     */
    private fun contentChannel(channelId: String, channelName: String): NotificationChannel {
        return NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = "\u6d3b\u52a8\u3001\u516c\u544a\u7b49\u5185\u5bb9\u7c7b\u901a\u77e5"
            enableVibration(true)
            setShowBadge(true)
        }
    }
}
