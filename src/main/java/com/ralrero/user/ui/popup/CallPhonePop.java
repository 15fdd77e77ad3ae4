/*
 * A full-screen, focusable window that shows the number and offers to hand it to the dialer.
 */
package com.ralrero.user.ui.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrero.user.R;

/**
 * Shows a shop's phone number; 呼叫 hands it to the dialer (ACTION_DIAL), 取消 closes.
 */
public class CallPhonePop extends PopupWindow {

    public CallPhonePop(final Activity activity, final String phone) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_call_phone, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) getContentView().findViewById(R.id.tv_phone)).setText(phone);
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // The window closes before the dialer starts. ACTION_DIAL only fills in the number and
        // places no call, so it needs no call permission.
        getContentView().findViewById(R.id.tv_call).setOnClickListener(v -> {
            dismiss();
            // The number is prefixed as a tel URI, so "12345" becomes "tel:12345".
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        });
    }
}
