/*
 * Stand-in for the vivo push SDK's extension service (not served here), which the app implements:
 * it gets the notification info and answers the content to show.
 */
package com.vivo.push.sdk;

import com.vivo.push.model.RemoteNotificationContent;
import com.vivo.push.model.RemoteNotificationInfo;

public interface IPushExtensionService {
    RemoteNotificationContent onNotificationArrived(RemoteNotificationInfo info);
}
