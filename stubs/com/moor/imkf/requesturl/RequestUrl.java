// Stand-in for the 7moor chat SDK's RequestUrl (not served here).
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
