/*
 * Typed access to the private "jz" preferences file for the login and first-open flags, a read
 * marker, the user id and an address. Writes use apply, so readers see them at once and the disk
 * catches up later.
 */
package com.lanbemex.jz.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    private final SharedPreferences sp;

    /**
     * Instances share one file, so screens see each other's writes.
     */
    public SpUtil(Context context) {
        sp = context.getSharedPreferences("jz", Context.MODE_PRIVATE);
    }

    public boolean isLogin() { return sp.getBoolean("isLogin", false); }
    public void setLogin(boolean login) { sp.edit().putBoolean("isLogin", login).apply(); }
    public boolean isFirstOpen() { return sp.getBoolean("isFirstOpen", false); }
    public void setFirstOpen(boolean firstOpen) { sp.edit().putBoolean("isFirstOpen", firstOpen).apply(); }
    public void setisRead(int isRead) { sp.edit().putInt("isRead", isRead).apply(); }
    public String getUserId() { return sp.getString("userId", ""); }
    public void setUserId(String userId) { sp.edit().putString("userId", userId).apply(); }
    public String getAddress() { return sp.getString("address", ""); }
}
