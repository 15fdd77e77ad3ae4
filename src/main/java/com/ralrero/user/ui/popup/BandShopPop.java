/*
 * Inflates the bind layout into a full-screen, focusable window over a transparent background, so
 * only the layout's own drawing shows. Neither button closes the window.
 */
package com.ralrero.user.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ralrero.user.R;

/**
 * "Bind a shop": the user types a shop's invitation code. 绑定 calls OnBindListener.bind(code),
 * 取消 calls cancel(); the caller dismisses.
 */
public class BandShopPop extends PopupWindow {

    public interface OnBindListener {
        void cancel();

        void bind(String code);
    }

    public BandShopPop(Activity activity, final OnBindListener listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_band_shop, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final EditText etCode = getContentView().findViewById(R.id.et_code);
        // Both buttons call listener directly, so it must not be null.
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(v -> listener.cancel());
        // The code is trimmed before it is passed on, so "  AB12 " arrives as "AB12"; an empty
        // field arrives as "", and the listener must reject that itself.
        getContentView().findViewById(R.id.tv_bind).setOnClickListener(v -> listener.bind(etCode.getText().toString().trim()));
    }
}
