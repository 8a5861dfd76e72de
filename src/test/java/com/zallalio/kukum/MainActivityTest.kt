package com.zallalio.kukum

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import com.m7.imkfsdk.KfStartHelper
import com.moor.imkf.utils.YKFUtils
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun launch(data: String) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse(data)).putExtra("k", "v")).setup()

    @Test
    fun deepLinksKeepAppSchemesAndLoseOtherData() {
        for (link in listOf("kukumai://home", "https://a.b/c", "http://a.b/c")) {
            assertEquals(link, launch(link).get().intent.dataString)
        }
        val controller = launch("file:///x")
        assertNull(controller.get().intent.data)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("content://x")).putExtra("k", "w"))
        val intent = controller.get().intent
        assertEquals(listOf(null, Intent.ACTION_VIEW, "w"), listOf(intent.data, intent.action, intent.getStringExtra("k")))
    }

    @Test
    fun channelUtilAnswersManifestChannelAndRestartResumesEngine() {
        val controller = launch("kukumai://home")
        val activity = controller.get()
        assertEquals("official", activity.call("channel_util", "getChannel"))
        assertEquals(NOT_IMPLEMENTED, activity.call("channel_util", "other"))
        var state: String? = null
        MethodChannel(activity.flutterEngine!!.dartExecutor.binaryMessenger, "flutter/lifecycle")
            .setMethodCallHandler { call, _ -> state = call.method }
        controller.pause().stop().restart()
        assertEquals("AppLifecycleState.resumed", state)
    }

    @Test
    fun platformPluginGoesHomeLogsAndAnswersUnknownAsNotImplemented() {
        val activity = launch("kukumai://home").get()
        activity.call("platform_plugin", "startToDesktop")
        assertEquals(true, shadowOf(activity).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        activity.call("platform_plugin", "log", mapOf("msg" to "hello"))
        assertEquals("hello", ShadowLog.getLogsForTag("logger").last().msg)
        assertEquals(NOT_IMPLEMENTED, activity.call("platform_plugin", "other"))
    }

    @Test
    fun openQqGroupOpensTheOnlyMatchOrAChooserOrQqOrAnswersWhy() {
        val activity = launch("kukumai://home").get()
        val url = "mqqapi://group?id=1"
        fun open(arguments: Map<String, Any?>) = activity.call("platform_plugin", "openQqGroup", arguments)
        val packageManager = shadowOf(activity.packageManager)
        assertEquals("failed", open(mapOf("qqGroupUrl" to " ")))
        assertEquals("notInstalled", open(mapOf("qqGroupUrl" to url)))
        packageManager.installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        assertEquals("opened", open(mapOf("qqGroupUrl" to url)))
        assertEquals("com.tencent.mobileqq", shadowOf(activity).nextStartedActivity.`package`)

        val match = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "q.q"; name = "q.q.Group" } }
        packageManager.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)), match)
        assertEquals("opened", open(mapOf("qqGroupUrl" to url)))
        assertEquals(ComponentName("q.q", "q.q.Group"), shadowOf(activity).nextStartedActivity.component)
        packageManager.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)), ResolveInfo().apply { activityInfo = match.activityInfo })
        assertEquals("opened", open(mapOf("qqGroupUrl" to url)))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun customerServiceOpensChatFromTheActivityAloneOnTheStack() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val activity = launch("kukumai://home").get()
        val stack = YKFUtils::class.java.getDeclaredField("mActivityStack").apply { isAccessible = true }
            .get(YKFUtils::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)) as MutableList<Activity>
        stack.add(Activity())
        activity.call("platform_plugin", "toCustomerServicePage", mapOf("id" to "u1", "name" to "Ann"))
        assertEquals(listOf(activity), stack)
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(KfStartHelper.CHAT_ACTIVITY, chat.component!!.className)
        assertEquals(listOf("YOUR_ACCESS_ID", "Ann", "u1", "返回", 2),
            listOf("accessId", "userName", "userId", "leftText", "requestBasic").map { chat.extras!!.get(it) })
    }
}
