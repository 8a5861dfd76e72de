package com.vivo.push.h;

import com.vivo.push.model.RemoteNotificationInfo;

// Runs when the extension service has not answered in time: acknowledges with the original content.
final class s implements Runnable {
    final p a;
    final com.vivo.push.b.m b;
    final RemoteNotificationInfo c;

    s(p task, com.vivo.push.b.m notificationCommand, RemoteNotificationInfo remoteNotificationInfo) {
        this.a = task;
        this.b = notificationCommand;
        this.c = remoteNotificationInfo;
    }

    @Override
    public final void run() {
        com.vivo.push.util.w.c("OnExtensionNotificationArriveTask", "extension service timed out:" + this.b.k());
        p.access$33600(this.a, this.b, this.c.getContent());
    }
}
