package com.zallalio.kukum

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

val NOT_IMPLEMENTED = Any()

/** Sends a call on the engine's messenger as the Dart side would, and returns the answer, Unit if none came. */
fun MainActivity.call(channel: String, method: String, arguments: Map<String, Any?>? = null): Any? {
    var answer: Any? = Unit
    flutterEngine!!.dartExecutor.binaryMessenger.send(channel, MethodCall(method, arguments), object : MethodChannel.Result {
        override fun success(result: Any?) { answer = result }
        override fun notImplemented() { answer = NOT_IMPLEMENTED }
    })
    return answer
}
