/*
 * Stand-in for the vivo push SDK's delayed tasks (not served here): runs a task on the main looper
 * after a delay, under an id that cancels it.
 */
package com.vivo.push.util;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class f {
    private static final f a = new f();
    private final Handler b = new Handler(Looper.getMainLooper());
    private final Map<Integer, Runnable> c = new ConcurrentHashMap<>();
    private final AtomicInteger d = new AtomicInteger();

    public static f a() {
        return a;
    }

    public final int a(Runnable task, long delayMillis) {
        int id = d.incrementAndGet();
        Runnable wrapped = () -> {
            c.remove(id);
            task.run();
        };
        c.put(id, wrapped);
        b.postDelayed(wrapped, delayMillis);
        return id;
    }

    public final void b(int id) {
        Runnable wrapped = c.remove(id);
        if (wrapped != null) {
            b.removeCallbacks(wrapped);
        }
    }
}
