/*
 * Hosts the Flutter UI, strips the data URI from any launch or new intent that lacks one of three
 * accepted scheme prefixes, and answers "getChannel" on "channel_util" with the CHANNEL value from
 * the app's manifest metadata. Cleaning runs before the embedding sees the intent.
 * configureFlutterEngine also registers PlatformPlugin.
 */
package com.zallalio.kukum

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

class MainActivity: FlutterActivity() {
    private val CHANNEL = "channel_util"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the Flutter activity setup only ever sees the cleaned
        // launch intent.
        sanitizeNonAppIntentData(intent)
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        sanitizeNonAppIntentData(intent)
        // Later getIntent calls now return this cleaned intent instead of the original launch one.
        setIntent(intent)
        super.onNewIntent(intent)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        flutterEngine.plugins.add(PlatformPlugin())

        // Any method other than "getChannel" is answered with notImplemented.
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger,CHANNEL).setMethodCallHandler{
            call, result ->

            if(call.method == "getChannel") {
                val channel = getChannelFromManifest()
                result.success(channel)
            }else {
                result.notImplemented()
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        flutterEngine!!.lifecycleChannel.appIsResumed()
    }

    private fun sanitizeNonAppIntentData(intent: Intent?) {
        // A null intent or one with no data returns early.
        val data = intent?.dataString ?: return
        if (isAppDeepLink(data)) {
            return
        }
        // Only the data URI is cleared; the action and extras stay.
        intent.data = null
    }

    private fun isAppDeepLink(data: String): Boolean {
        return data.startsWith("https://") ||
            data.startsWith("http://") ||
            data.startsWith("kukumai://")
    }

    private fun getChannelFromManifest(): String {
        return try {
            val ai = packageManager.getApplicationInfo(packageName,PackageManager.GET_META_DATA)
            // A missing metadata bundle or key gives "unknown", the same value as a failed lookup.
            ai.metaData?.getString("CHANNEL") ?: "unknown"
        }catch (e: Exception) {
            e.printStackTrace()
            "unknown"
        }
    }
}
