// Stand-in for the vivo push SDK's notification info (not served here).
package com.vivo.push.model;

import java.io.Serializable;

public class RemoteNotificationInfo implements Serializable {
    private final RemoteNotificationContent content;

    public RemoteNotificationInfo(RemoteNotificationContent content) {
        this.content = content;
    }

    public RemoteNotificationContent getContent() {
        return content;
    }
}
