package com.ralrero.user.utils;

import android.content.Context;

import com.ralrero.user.common.AccountManger;
import com.ralrero.user.common.Goto;

/**
 * Login state of the stored account.
 */
public class LoginCheckUtils {

    /** True when no user is stored. */
    public static boolean noLogin(Context context) {
        return AccountManger.getInstance(context).getUserInfo() == null;
    }

    /** Opens the login screen. */
    public static void showLogin(Context context) {
        Goto.goLogin(context);
    }
}
