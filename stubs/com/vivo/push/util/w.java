// Stand-in for the vivo push SDK's log (not served here).
package com.vivo.push.util;

import android.util.Log;

public final class w {
    public static void a(String tag, String message) {
        Log.e(tag, message);
    }

    public static void c(String tag, String message) {
        Log.i(tag, message);
    }
}
