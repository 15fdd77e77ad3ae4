/*
 * Stores the logged-in user as one JSON string under a fixed key in the "account" preferences
 * file, using fastjson both ways. Each getInstance call builds a new manager over the same file,
 * so all instances see the same data.
 */
package com.ralrero.user.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.ralrero.user.model.UserInfo;

/**
 * Keeps the logged-in user in SharedPreferences as JSON; getUserInfo() is null when logged out.
 */
public class AccountManger {
    private final SharedPreferences sp;

    private AccountManger(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    public static AccountManger getInstance(Context context) {
        return new AccountManger(context);
    }

    public UserInfo getUserInfo() {
        String json = sp.getString("user_info", null);
        // Parses a fresh UserInfo on every call; a missing key yields null.
        return json == null ? null : JSON.parseObject(json, UserInfo.class);
    }

    public void setUserInfo(UserInfo userInfo) {
        // apply() writes in the background, but a following getUserInfo in this process already
        // sees the new value.
        sp.edit().putString("user_info", JSON.toJSONString(userInfo)).apply();
    }

    public void clearUserInfo() {
        sp.edit().remove("user_info").apply();
    }
}
