// Stand-in for the 7moor chat SDK's YKFUtils (not served here).
package com.moor.imkf.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class YKFUtils {
    private static YKFUtils INSTANCE;
    private final List<Activity> mActivityStack = new ArrayList<>();

    public static void init(Context context) {
        INSTANCE = new YKFUtils();
    }

    // The activity that the chat screen is opened from, or null.
    public static Activity topActivity() {
        if (INSTANCE == null || INSTANCE.mActivityStack.isEmpty()) {
            return null;
        }
        return INSTANCE.mActivityStack.get(INSTANCE.mActivityStack.size() - 1);
    }
}
