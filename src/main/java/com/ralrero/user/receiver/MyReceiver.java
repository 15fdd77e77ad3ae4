/*
 * Receives the push SDK's broadcast intents, logs each action with its extras, and logs a
 * registration id or custom message when one arrives. When a notification is tapped, the JSON in
 * the EXTRA key picks the screen: message types 2, 3 and 4 go to the matching message list through
 * Goto, and any other type, including none, opens the shopping mall main screen with the original
 * extras. printBundle builds the log text and expands the JSON extra one key at a time.
 */
package com.ralrero.user.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.ShoppingMallMainActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private String TAG = "TAG";

    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle runs for every intent before the action is checked, so its text is built
        // even for actions this receiver then ignores.
        Log.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e(TAG, "[MyReceiver] 用户点击打开了通知");
            //打开自定义的Activity
            try {
                // A missing or empty EXTRA reads as no msg_type; any other EXTRA must parse as JSON,
                // and a parse failure is rethrown as an unchecked exception.
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                JSONObject jsonObject = new JSONObject(TextUtils.isEmpty(extra) ? "{}" : extra);
                String msg = jsonObject.optString("custom");
                String msgType = jsonObject.optString("msg_type");
                JSONUtils.getNoteJson(msg, "type");
                JSONUtils.getNoteJson(msg, "word_id");
                // Matching is by exact string, so msg_type "3" opens evaluate messages, "4"
                // thumb-up messages and "2" order messages, each with the same number passed as an
                // int; for example, {"msg_type":"4"} calls goThumbUpMessages(context, 4).
                if ("3".equals(msgType)) {
                    Goto.goEvaluateMessages(context, 3);
                } else if ("4".equals(msgType)) {
                    Goto.goThumbUpMessages(context, 4);
                } else if ("2".equals(msgType)) {
                    Goto.goOrderMessages(context, 2);
                } else {
                    Intent i = new Intent(context, ShoppingMallMainActivity.class);
                    // The whole push bundle, EXTRA included, is handed on to the main screen.
                    i.putExtras(bundle);
                    // NEW_TASK is needed because startActivity is called from a receiver's context
                    // rather than an activity; CLEAR_TOP brings an existing main screen to the top
                    // instead of stacking another copy.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) { //自定义信息

            Log.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {  //通知信息到达

        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key is read with the type the push intents use for it: NOTIFICATION_ID as an int,
        // CONNECTION_CHANGE as a boolean, and all other keys as strings.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {//通知id
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {//建立连接
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA string is skipped with an info log and adds no lines.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i("TAG", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    // Each top-level JSON key becomes its own line under the EXTRA key; for
                    // example, {"msg_type":"2"} yields "key:cn.jpush.android.EXTRA, value:
                    // [msg_type - 2]".
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, so the EXTRA key adds no lines and the loop
                    // goes on with the next bundle key.
                    Log.e("TAG", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

}
