// Stand-in for the vivo push SDK's delivery to the core service app (not served here).
package com.vivo.push.a;

import android.content.Context;
import android.content.Intent;

public final class a {
    public static final String ACTION = "com.vivo.push.action.COMMAND";

    public static void a(Context context, String packageName, com.vivo.push.w pushCommand) {
        context.sendBroadcast(new Intent(ACTION).setPackage(packageName).putExtra("command", pushCommand));
    }
}
