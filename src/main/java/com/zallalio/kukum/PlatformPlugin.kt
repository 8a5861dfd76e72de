/*
 * Handles Dart calls on "platform_plugin" to send the user to the home screen, open a customer
 * service page through KfsUtil, write a log line and open a group link URL in a matching app.
 * Engine attachment supplies the channel and application context. Activity attachment supplies the
 * Activity that every launching method uses, so those calls need onAttachedToActivity to have run
 * first or the lateinit access throws. The handler never calls result.error; openQqGroup reports
 * its outcome as the string "opened", "notInstalled" or "failed".
 */
package com.zallalio.kukum

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugins.qimo.KfsUtil
import org.slf4j.LoggerFactory

class PlatformPlugin: FlutterPlugin, MethodCallHandler,ActivityAware {
    /**
     * SLF4J logger named "logger"; it receives the "log" messages and openQqGroup failures.
     */
    private val logger = LoggerFactory.getLogger("logger")

    // / The MethodChannel that will the communication between Flutter and native Android
    // /
    // / This local reference serves to register the plugin with the Flutter Engine and unregister it
    // / when the Flutter Engine is detached from the Activity
    private lateinit var channel : MethodChannel
    /**
     * Application context from the engine binding; only isPackageInstalled reads it.
     */
    private lateinit var context: Context
    /**
     * Set in onAttachedToActivity; the detach and reattach callbacks below leave it unchanged.
     */
    private lateinit var activity: Activity

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "platform_plugin")
        channel.setMethodCallHandler(this)
        context = flutterPluginBinding.applicationContext
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when(call.method){
            "startToDesktop" -> {
                startToDesktop()
                result.success(null)
            }
            "toCustomerServicePage" -> {
                // The string templates turn a missing argument into the text "null", so KfsUtil
                // gets "null" rather than a null value.
                toCustomerServicePage(
                    accountId = "${call.argument<Any>("id")}",
                    staffName = "${call.argument<Any>("name")}"
                )
                result.success(null)
            }
            "log" -> {
                // A missing "msg" is logged as the text "null".
                logger.info("${call.argument<Any>("msg")}")
                result.success(null)
            }
            "openQqGroup" -> {
                // A missing argument becomes "", which openQqGroup answers with "failed".
                val qqGroupUrl = call.argument<String>("qqGroupUrl").orEmpty()
                openQqGroup(qqGroupUrl, result)
            }
            else -> result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only the handler is removed; context and activity keep their values.
        channel.setMethodCallHandler(null)
    }

    private fun startToDesktop(){
        Intent(Intent.ACTION_MAIN).apply {
            // With CATEGORY_HOME this launches the home screen in a new task, moving this app to
            // the background without finishing it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addCategory(Intent.CATEGORY_HOME)
        }.also {
            activity.startActivity(it)
        }
    }

    private fun toCustomerServicePage(accountId: String, staffName: String){
        // A fresh KfsUtil is made on each call, so no state carries over between calls.
        val kfsUtil = KfsUtil()
        kfsUtil.toKsfPage(activity, accountId, staffName)
    }

    private fun openQqGroup(qqGroupUrl: String, result: Result) {
        // isBlank also catches whitespace-only input, so "  " reports "failed" without launching
        // anything.
        if (qqGroupUrl.isBlank()) {
            result.success("failed")
            return
        }

        try {
            val uri = Uri.parse(qqGroupUrl)
            val mainIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // API 33 and later need the ResolveInfoFlags overload; both branches keep only
            // activities in the default category.
            val resolveInfos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.packageManager.queryIntentActivities(
                    mainIntent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                )
            } else {
                @Suppress("DEPRECATION")
                activity.packageManager.queryIntentActivities(
                    mainIntent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
            }

            // If nothing resolves, it falls back to targeting the package named here directly:
            // "opened" if installed, otherwise "notInstalled".
            if (resolveInfos.isEmpty()) {
                if (isPackageInstalled("com.tencent.mobileqq")) {
                    Intent(mainIntent).apply {
                        setPackage("com.tencent.mobileqq")
                    }.also {
                        activity.startActivity(it)
                    }
                    result.success("opened")
                } else {
                    result.success("notInstalled")
                }
                return
            }

            val chooserIntent = Intent(mainIntent)
            // Exactly one match is launched as an explicit component. Two or more matches open a
            // chooser with the title given here.
            if (resolveInfos.size == 1) {
                val activityInfo = resolveInfos.first().activityInfo
                chooserIntent.setClassName(activityInfo.packageName, activityInfo.name)
                activity.startActivity(chooserIntent)
            } else {
                activity.startActivity(Intent.createChooser(chooserIntent, "选择QQ"))
            }
            result.success("opened")
        } catch (e: Exception) {
            logger.error("openQqGroup failed", e)
            result.success("failed")
        }
    }

    private fun isPackageInstalled(packageName: String): Boolean {
        // getPackageInfo throws when the package is absent. Every exception maps to false.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(packageName, 0)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Stores the Activity used by startToDesktop, toCustomerServicePage and openQqGroup.
     */
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivityForConfigChanges() {
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    }

    override fun onDetachedFromActivity() {
    }
}
