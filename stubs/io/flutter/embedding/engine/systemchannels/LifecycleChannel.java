// Stand-in for Flutter's LifecycleChannel (not served here).
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

public class LifecycleChannel {
    private final BinaryMessenger binaryMessenger;

    public LifecycleChannel(BinaryMessenger binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }

    public void appIsResumed() {
        // Flutter sends a string message, not a MethodCall.
        binaryMessenger.send("flutter/lifecycle", new MethodCall("AppLifecycleState.resumed", null), null);
    }
}
