/*
 * Handles an incoming extension notification command: after a chain of checks it sends a receipt,
 * hands the notification info to two background tasks, and records the id of the delayed one. A
 * null command is only logged. Every other failed check passes its own code to the superclass
 * a(int) and stops. The AtomicBoolean e makes acknowledgement to the core package happen at most
 * once per task.
 */
package com.vivo.push.h;

import com.vivo.push.model.RemoteNotificationContent;
import com.vivo.push.model.RemoteNotificationInfo;
import com.vivo.push.restructure.a_2;
import com.vivo.push.sdk.IPushExtensionService;

import java.util.concurrent.atomic.AtomicBoolean;

public final class p extends ai {
    /**
     * Set through a(IPushExtensionService); if unset when a command arrives, code 2814 is reported
     * and nothing is dispatched.
     */
    IPushExtensionService c;
    /**
     * Holds the id returned when the delayed task is scheduled; stays -1 until a command gets that
     * far.
     */
    int d = -1;
    AtomicBoolean e = new AtomicBoolean(false);

    p(com.vivo.push.w pushCommand) {
        super(pushCommand);
    }

    public final void a(IPushExtensionService iPushExtensionService) {
        this.c = iPushExtensionService;
    }

    @Override
    protected final void a(com.vivo.push.w pushCommand) {
        if (pushCommand == null) {
            com.vivo.push.util.w.a("OnExtensionNotificationArriveTask", "pushCommand is null");
        } else {
            com.vivo.push.b.m notificationCommand = (com.vivo.push.b.m) pushCommand;
            if (this.c == null) {
                com.vivo.push.util.w.a("OnExtensionNotificationArriveTask", "mPushExtensionCallback is null");
                super.a(2814);
                return;
            }
            // The receipt goes out before the later checks, so it is sent even when they fail.
            com.vivo.push.b.h receiptCommand = new com.vivo.push.b.h(String.valueOf(notificationCommand.k()));
            com.vivo.push.n.a().a(receiptCommand);
            if (com.vivo.push.n.a().g()) {
                // This check runs only when g() returns true; a false result reports code 1021.
                if (!a(com.vivo.push.util.ak.c(this.a_4), notificationCommand.e(), notificationCommand.l())) {
                    super.a(1021);
                    return;
                }
            }
            RemoteNotificationInfo remoteNotificationInfo = notificationCommand.f();
            if (remoteNotificationInfo == null) {
                super.a(2815);
                return;
            }
            com.vivo.push.util.i.a().execute(new q(this, notificationCommand, remoteNotificationInfo));
            // The delay is h() minus one, in seconds, turned into milliseconds: h() of 5 gives
            // 4000 ms.
            this.d = com.vivo.push.util.f.a().a(new s(this, notificationCommand, remoteNotificationInfo), (notificationCommand.h() - 1) * 1000L);
            com.vivo.push.util.w.c("OnExtensionNotificationArriveTask", "dispatch to service:" + notificationCommand.k()
                    + " arriveTime" + notificationCommand.g() + " taskId:" + this.d);
        }
    }

    // Acknowledges the notification to the core service, at most once per task.
    static void access$33600(p task, com.vivo.push.b.m notificationCommand, RemoteNotificationContent content) {
        if (task.e.get()) {
            com.vivo.push.util.w.c("OnExtensionNotificationArriveTask", "already ack to core");
            return;
        }
        // The flag is set before the ack is built, so later calls return early.
        task.e.set(true);
        com.vivo.push.b.m ackCommand = new com.vivo.push.b.m();
        ackCommand.a(content);
        ackCommand.c(notificationCommand.k());
        ackCommand.a(notificationCommand.g());
        // The ack carries both the original arrival time and the time of acknowledgement.
        ackCommand.b(System.currentTimeMillis());
        String corePackage = a_2.a().e().m();
        com.vivo.push.a.a.a(task.a_4, corePackage, ackCommand);
    }
}
