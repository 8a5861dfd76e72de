package com.vivo.push.h;

import com.vivo.push.model.RemoteNotificationContent;
import com.vivo.push.model.RemoteNotificationInfo;

// Hands the info to the extension service, cancels the timeout and acknowledges with its answer.
final class q implements Runnable {
    final p a;
    final com.vivo.push.b.m b;
    final RemoteNotificationInfo c;

    q(p task, com.vivo.push.b.m notificationCommand, RemoteNotificationInfo remoteNotificationInfo) {
        this.a = task;
        this.b = notificationCommand;
        this.c = remoteNotificationInfo;
    }

    @Override
    public final void run() {
        RemoteNotificationContent content = this.a.c.onNotificationArrived(this.c);
        com.vivo.push.util.f.a().b(this.a.d);
        p.access$33600(this.a, this.b, content);
    }
}
