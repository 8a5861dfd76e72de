/*
 * Stand-in for Flutter's DartExecutor (not served here): runs no Dart, only holds the messenger
 * that the Dart side would send through.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {
    private final BinaryMessenger binaryMessenger = new BinaryMessenger();

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }
}
