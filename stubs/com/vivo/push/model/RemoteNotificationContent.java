// Stand-in for the vivo push SDK's notification content (not served here).
package com.vivo.push.model;

import java.io.Serializable;

public class RemoteNotificationContent implements Serializable {
}
