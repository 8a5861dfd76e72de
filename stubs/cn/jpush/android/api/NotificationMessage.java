/*
 * Stand-in for JPush's NotificationMessage (not served here): the id the notification is posted
 * under.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public int notificationId;
}
