// Stand-in for Flutter's FlutterApplication (not served here).
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
