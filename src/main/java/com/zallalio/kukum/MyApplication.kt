/*
 * At process start, creates the notification channels and registers foreground tracking right
 * away, then initializes YKFUtils on the main thread 100 ms later.
 */
package com.zallalio.kukum

import android.os.Handler
import android.os.Looper
import com.zallalio.kukum.push.PushChannels
import com.zallalio.kukum.push.PushForegroundState
import com.moor.imkf.utils.YKFUtils
import io.flutter.app.FlutterApplication

class MyApplication: FlutterApplication() {
    override fun onCreate() {
        super.onCreate()
        PushChannels.create(this)
        PushForegroundState.register(this)
        Handler(Looper.getMainLooper()).postDelayed({
            YKFUtils.init(this)
        }, 100)
    }
}
