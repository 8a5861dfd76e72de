// Stand-in for the vivo push SDK's executor (not served here).
package com.vivo.push.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class i {
    private static final ExecutorService a = Executors.newSingleThreadExecutor();

    public static ExecutorService a() {
        return a;
    }
}
