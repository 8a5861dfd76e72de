/*
 * Stand-in for Flutter's FlutterApplication (the Flutter engine is a host program that is not
 * served here): a plain Application.
 */
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
