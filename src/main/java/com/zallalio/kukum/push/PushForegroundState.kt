package com.zallalio.kukum.push

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the app's started activities; the app is in the foreground while at least one is started.
 */
object PushForegroundState {
    private var startedActivities = 0

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            startedActivities++
        }

        override fun onActivityStopped(activity: Activity) {
            startedActivities--
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    // Tracking starts with the application, before any of its activities exists.
    fun register(application: Application) {
        startedActivities = 0
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    fun isForeground(): Boolean {
        return startedActivities > 0
    }
}
