/*
 * Stand-in for the 7moor chat SDK's RequestUrl (not served here): keeps which server address the
 * chat requests go to.
 */
package com.moor.imkf.requesturl;

public class RequestUrl {
    private static int requestBasic;

    public static void setRequestBasic(int basic) {
        requestBasic = basic;
    }

    public static int getRequestBasic() {
        return requestBasic;
    }
}
