// Stand-in for the vivo push SDK's extension service, which the app implements (not served here).
package com.vivo.push.sdk;

import com.vivo.push.model.RemoteNotificationContent;
import com.vivo.push.model.RemoteNotificationInfo;

public interface IPushExtensionService {
    RemoteNotificationContent onNotificationArrived(RemoteNotificationInfo info);
}
