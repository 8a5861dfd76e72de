// Stand-in for JPush's NotificationMessage (not served here).
package cn.jpush.android.api;

public class NotificationMessage {
    public int notificationId;
}
