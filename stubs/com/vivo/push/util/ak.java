// Stand-in for the vivo push SDK's settings: c is the client's public key (not served here).
package com.vivo.push.util;

import android.content.Context;

public final class ak {
    public static final String PREFERENCES = "com.vivo.push";
    public static final String PUBLIC_KEY = "public_key";

    public static String c(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(PUBLIC_KEY, null);
    }
}
