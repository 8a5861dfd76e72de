// Stand-in for the 7moor chat SDK's KfStartHelper: opens the chat screen (not served here).
package com.m7.imkfsdk;

import android.app.Activity;
import android.content.Intent;

import com.moor.imkf.requesturl.RequestUrl;
import com.moor.imkf.utils.YKFUtils;

public class KfStartHelper {
    public static final String CHAT_ACTIVITY = "com.m7.imkfsdk.ChatScreen";
    private static final KfStartHelper instance = new KfStartHelper();
    private String leftText;
    private ImageLoader imageLoader;

    public static KfStartHelper getInstance() {
        return instance;
    }

    public void setChatActivityLeftText(String text) {
        leftText = text;
    }

    public void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        if (imageLoader == null) {
            throw new IllegalStateException("image loader not set");
        }
        Activity activity = YKFUtils.topActivity();
        Intent intent = new Intent().setClassName(activity, CHAT_ACTIVITY)
                .putExtra("accessId", accessId)
                .putExtra("userName", userName)
                .putExtra("userId", userId)
                .putExtra("leftText", leftText)
                .putExtra("requestBasic", RequestUrl.getRequestBasic());
        activity.startActivity(intent);
    }
}
