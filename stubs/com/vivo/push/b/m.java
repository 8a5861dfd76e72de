// Stand-in for the vivo push SDK's extension-notification command (not served here).
package com.vivo.push.b;

import com.vivo.push.model.RemoteNotificationContent;
import com.vivo.push.model.RemoteNotificationInfo;

public final class m extends com.vivo.push.w {
    private long a;
    private long b;
    private long c;
    private int d;
    private String e;
    private String f;
    private RemoteNotificationInfo g;
    private RemoteNotificationContent h;

    public m() {
    }

    // The command as the core service hands it in.
    public m(long messageId, long arriveTime, int timeoutSeconds, String data, String signature, RemoteNotificationInfo info) {
        this.a = messageId;
        this.b = arriveTime;
        this.d = timeoutSeconds;
        this.e = data;
        this.f = signature;
        this.g = info;
    }

    public final long k() { return a; }
    public final void c(long messageId) { a = messageId; }
    public final long g() { return b; }
    public final void a(long arriveTime) { b = arriveTime; }
    public final long i() { return c; }
    public final void b(long sendTime) { c = sendTime; }
    public final int h() { return d; }
    public final String e() { return e; }
    public final String l() { return f; }
    public final RemoteNotificationInfo f() { return g; }
    public final RemoteNotificationContent j() { return h; }
    public final void a(RemoteNotificationContent content) { h = content; }
}
