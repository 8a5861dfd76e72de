// Stand-in for the vivo push SDK's delayed tasks, cancelled by id (not served here).
package com.vivo.push.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicInteger;

public final class f {
    private static final f a = new f();
    private final Handler b = new Handler(Looper.getMainLooper());
    private final AtomicInteger c = new AtomicInteger();

    public static f a() {
        return a;
    }

    // Runs the task on the main looper after the delay; the returned id cancels it.
    public final int a(Runnable task, long delayMillis) {
        Message message = Message.obtain(b, task);
        message.what = c.incrementAndGet();
        b.sendMessageDelayed(message, delayMillis);
        return message.what;
    }

    public final void b(int id) {
        b.removeMessages(id);
    }
}
