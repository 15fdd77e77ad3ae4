// Stand-in for the JPush SDK (not served): no push service; it keeps the alias, tags and badge the app sets, so
// they can be read back, and names the broadcast actions and extras that the push receiver reads.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    private static String alias;
    private static Set<String> tags;
    private static int badgeNumber;

    /** Sets the alias and tags (null tags: leave them) and answers the callback on the main looper. */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (tags != null) {
            JPushInterface.tags = tags;
        }
        if (callback != null) {
            Set<String> current = JPushInterface.tags;
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, current));
        }
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }

    public static String getAlias() {
        return alias;
    }

    public static int getBadgeNumber() {
        return badgeNumber;
    }
}
