package com.ralrero.user.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralrero.user.common.AccountManger;

/**
 * Login state of the stored account.
 */
public class LoginCheckUtils {

    /** True when no user is stored. */
    public static boolean noLogin(Context context) {
        return AccountManger.getInstance(context).getUserInfo() == null;
    }

    /** Opens the login screen (the same screen Goto.goLogin opens). */
    public static void showLogin(Context context) {
        Intent intent = new Intent().setClassName(context, "com.ralrero.user.ui.login.LoginActivity");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
