/*
 * Starts the application and MainActivity under Robolectric. It checks the startup work: channel
 * creation, delayed chat SDK setup, foreground tracking and the first channel answers.
 */
package com.zallalio.kukum

import android.app.NotificationManager
import android.os.Looper
import com.moor.imkf.utils.YKFUtils
import com.zallalio.kukum.push.PushForegroundState
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startCreatesChannelsTracksForegroundInitialisesChatAndLaunchesMainActivity() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        // Six channels must already exist, so the application creates them at startup.
        assertEquals(6, app.getSystemService(NotificationManager::class.java)!!.notificationChannels.size)

        val instance = YKFUtils::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        // The test clears YKFUtils' singleton and then steps the main looper. This shows the chat
        // setup is posted with a delay: it has not run at 99 ms and has run by 100 ms.
        instance.set(null, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99))
        assertNull(instance.get(null))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertNotNull(instance.get(null))

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(PushForegroundState.isForeground())
        assertEquals("official", controller.get().call("channel_util", "getChannel"))
        // With no arguments, there is no group URL, so openQqGroup answers failed.
        assertEquals("failed", controller.get().call("platform_plugin", "openQqGroup"))
        // Stopping the activity takes the shared started-activity count back down.
        controller.pause().stop().destroy()
    }
}
