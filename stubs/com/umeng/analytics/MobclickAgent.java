package com.umeng.analytics;

import android.content.Context;

/** Plain stand-in for umeng's analytics: it sends nothing. */
public class MobclickAgent {
    public static void setSessionContinueMillis(long millis) { }
    public static void onResume(Context context) { }
    public static void onPause(Context context) { }
}
