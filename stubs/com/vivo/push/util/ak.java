/*
 * Stand-in for the vivo push SDK's settings helper (not served here): c gives the client's public
 * key, kept in the app's push settings.
 */
package com.vivo.push.util;

import android.content.Context;

public final class ak {
    public static final String PREFERENCES = "com.vivo.push";
    public static final String PUBLIC_KEY = "public_key";

    public static String c(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(PUBLIC_KEY, null);
    }
}
