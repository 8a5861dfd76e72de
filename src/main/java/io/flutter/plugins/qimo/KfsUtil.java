/*
 * Opens the customer-service chat for a given user. toKsfPage stores the user id and name, then on
 * the UI thread uses reflection to make YKFUtils' private activity stack hold only the given
 * activity. It then builds the KfStartHelper and starts the chat SDK with the stored values.
 * Reflection failures are only logged, so SDK setup still runs afterwards.
 */
package io.flutter.plugins.qimo;

import android.app.Activity;
import android.util.Log;

import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.requesturl.RequestUrl;
import com.moor.imkf.utils.YKFUtils;

import java.lang.reflect.Field;
import java.util.List;

public class KfsUtil {
    private String accessId = "YOUR_ACCESS_ID"; //这里需要替换为你的appkey

    private KfStartHelper helper;
    private String userName = "";
    private String userId = "";

    /**
     * The fields are written on the calling thread before the posted Runnable reads them through
     * initSdk.
     */
    public void toKsfPage(Activity activity, String uid, String name) {
        this.activity=activity;
        this.userId=uid;
        this.userName=name;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 在跳转前设置YKFUtils的Activity实例当前Activity
                try {
                    // The private static INSTANCE and mActivityStack fields are looked up by name,
                    // and a missing field lands in the catch below.
                    Field instanceField = YKFUtils.class.getDeclaredField("INSTANCE");
                    instanceField.setAccessible(true);
                    Object ykfUtilsInstance = instanceField.get(null);

                    if (ykfUtilsInstance != null) {
                        Field stackField = YKFUtils.class.getDeclaredField("mActivityStack");
                        stackField.setAccessible(true);
                        List<Activity> activityStack = (List<Activity>) stackField.get(ykfUtilsInstance);

                        if (activityStack != null) {
                            // 清空栈并添加当前Activity
                            activityStack.clear();
                            activityStack.add(activity);

                            Log.d("KfsUtil", "成功将Activity添加到YKFUtils的mActivityStack，栈大小: " + activityStack.size());
                        } else {
                            Log.e("KfsUtil", "mActivityStack 为 null");
                        }
                    } else {
                        Log.e("KfsUtil", "YKFUtils 实例为 null");
                    }
                } catch (Exception e) {
                    Log.e("KfsUtil", "设置YKFUtils的Activity失败: " + e.getMessage());
                    e.printStackTrace();
                }
                // initKfHelper has to run first because it assigns the helper that initSdk
                // receives.
                initKfHelper();
                initSdk(helper);
            }
        });

    }

    private void initKfHelper() {
        helper = KfStartHelper.getInstance();
        helper.setChatActivityLeftText("返回");
        // 初始化接口请求地址，必须参数
        RequestUrl.setRequestBasic(2);

        // 设置图片加载器，建议客户根据自己的UI框架，自己设置图片加载器
        helper.setImageLoader(new GlideImageLoader());
    }

    private Activity activity;

    private void initSdk(KfStartHelper helper) {
        // Starts the chat with accessId, userName and userId, in that order.
        helper.initSdkChat(accessId, userName, userId);
    }
}
