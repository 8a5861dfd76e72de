/*
 * Tests MainActivity through the call helper, which sends method calls on the engine's messenger
 * as the Dart side would. The tests cover which deep-link data the activity keeps, the
 * channel_util and platform_plugin answers, QQ group opening and opening the customer service
 * chat. Robolectric shadows record the started activities and supply the installed packages and
 * intent resolution.
 */
package com.zallalio.kukum

import android.app.Activity
import android.content.*
import android.content.pm.*
import android.net.Uri
import android.os.Looper
import com.m7.imkfsdk.KfStartHelper
import com.moor.imkf.utils.YKFUtils
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Every launch carries a VIEW intent with the given data and the extra k, so a test can see
     * which parts survive.
     */
    private fun launch(data: String) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse(data)).putExtra("k", "v")).setup()

    @Test
    fun deepLinksKeepAppSchemesAndLoseOtherData() {
        // kukumai, https and http links keep their data; the file link below loses it.
        for (link in listOf("kukumai://home", "https://a.b/c", "http://a.b/c")) {
            assertEquals(link, launch(link).get().intent.dataString)
        }
        val controller = launch("file:///x")
        assertNull(controller.get().intent.data)
        // A new intent replaces the activity's intent. Its content URI is dropped, but its action
        // and its extra, now w, remain.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("content://x")).putExtra("k", "w"))
        val intent = controller.get().intent
        assertEquals(listOf(null, Intent.ACTION_VIEW, "w"), listOf(intent.data, intent.action, intent.getStringExtra("k")))
    }

    @Test
    fun channelUtilAnswersOtherMethodsNotImplementedAndRestartResumesEngine() {
        val controller = launch("kukumai://home")
        // An unknown method answers notImplemented, which call turns into the NOT_IMPLEMENTED
        // sentinel.
        assertEquals(NOT_IMPLEMENTED, controller.get().call("channel_util", "other"))
        var state: String? = null
        // This listener catches lifecycle messages on the engine's messenger. After stop and
        // restart, the last one must be the resumed state.
        MethodChannel(controller.get().flutterEngine!!.dartExecutor.binaryMessenger, "flutter/lifecycle")
            .setMethodCallHandler { call, _ -> state = call.method }
        controller.pause().stop().restart()
        assertEquals("AppLifecycleState.resumed", state)
    }

    @Test
    fun platformPluginGoesHomeLogsAndAnswersUnknownAsNotImplemented() {
        val activity = launch("kukumai://home").get()
        // startToDesktop answers null and starts the home screen with both the clear-top and
        // new-task flags.
        assertNull(activity.call("platform_plugin", "startToDesktop"))
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(true, Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK),
            listOf(home.hasCategory(Intent.CATEGORY_HOME), home.flags))
        // log answers null and writes msg under the tag logger.
        assertNull(activity.call("platform_plugin", "log", mapOf("msg" to "hello")))
        assertEquals("hello", ShadowLog.getLogsForTag("logger").last().msg)
        assertEquals(NOT_IMPLEMENTED, activity.call("platform_plugin", "other"))
    }

    @Test
    fun openQqGroupOpensTheOnlyMatchOrAChooserOrQqOrAnswersWhy() {
        val activity = launch("kukumai://home").get()
        val url = "mqqapi://group?id=1"
        fun open(url: String?) = activity.call("platform_plugin", "openQqGroup", mapOf("qqGroupUrl" to url))
        fun started() = shadowOf(activity).nextStartedActivity
        val packageManager = shadowOf(activity.packageManager)
        // A blank URL answers failed. A well-formed URL answers notInstalled until the QQ package
        // is installed, and then opens in that package.
        assertEquals("failed", open(" "))
        assertEquals("notInstalled", open(url))
        packageManager.installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        assertEquals(listOf("opened", "com.tencent.mobileqq"), listOf(open(url), started().`package`))
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val match = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "q.q"; name = "q.q.Group" } }
        // With one activity resolving the VIEW intent, the call starts that component directly.
        // Adding the same match again makes two, and the call then starts a chooser.
        packageManager.addResolveInfoForIntent(view, match)
        assertEquals(listOf("opened", ComponentName("q.q", "q.q.Group")), listOf(open(url), started().component))
        packageManager.addResolveInfoForIntent(view, match)
        assertEquals(listOf("opened", Intent.ACTION_CHOOSER), listOf(open(url), started().action))
    }

    @Test
    fun customerServiceOpensChatFromTheActivityAloneOnTheStack() {
        // This lets the delayed chat setup run so that YKFUtils has an instance to reach.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val activity = launch("kukumai://home").get()
        val stack = YKFUtils::class.java.getDeclaredField("mActivityStack").apply { isAccessible = true }
            .get(YKFUtils::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)) as MutableList<Activity>
        // A stray activity on the SDK's stack must be removed. Only the calling activity should
        // remain, and the stub opens the chat from the stack's last entry.
        stack.add(Activity())
        assertNull(activity.call("platform_plugin", "toCustomerServicePage", mapOf("id" to "u1", "name" to "Ann")))
        assertEquals(listOf(activity), stack)
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(KfStartHelper.CHAT_ACTIVITY, chat.component!!.className)
        // The chat extras are the configured access id, the name and id from the call, the left
        // text, and requestBasic, which must be 2 by the time of the call.
        assertEquals(listOf("YOUR_ACCESS_ID", "Ann", "u1", "返回", 2),
            listOf("accessId", "userName", "userId", "leftText", "requestBasic").map { chat.extras!!.get(it) })
    }
}
