/*
 * A full-screen, focusable window whose two link rows open in-app web pages titled 用户协议 and 隐私政策,
 * each with a white bar and a dark back icon. setTitle can be called after construction to show or
 * hide the heading.
 */
package com.ralrero.user.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.framwork.base.BaseGoto;
import com.ralrero.user.R;

/**
 * Full-screen warning with the user agreement and privacy policy links and two buttons: agree
 * calls OnWornCallback.submit, refuse calls cancel. The callback decides whether to dismiss.
 */
public class WornPopup extends PopupWindow {

    public interface OnWornCallback {
        void submit();

        void cancel();
    }

    /**
     * tvTitle is kept so that setTitle can change its text and visibility later; the other views
     * are only wired once, here.
     */
    private final TextView tvTitle;

    public WornPopup(final Activity activity, final OnWornCallback callback) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_worn, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = getContentView();
        tvTitle = view.findViewById(R.id.tv_worn_title);
        view.findViewById(R.id.tv_worn_agreement).setOnClickListener(v -> BaseGoto.toWebView(activity, "用户协议",
                "https://www.login-app.example/operation/page/show/id/3.html", R.color.white, R.mipmap.ic_back_black, false));
        view.findViewById(R.id.tv_worn_privacy).setOnClickListener(v -> BaseGoto.toWebView(activity, "隐私政策",
                "https://www.login-app.example/operation/page/publicity.html", R.color.white, R.mipmap.ic_back_black, false));
        // Neither button dismisses the window, and callback is called directly, so it must not be
        // null.
        view.findViewById(R.id.tv_worn_cancel).setOnClickListener(v -> callback.cancel());
        view.findViewById(R.id.tv_worn_submit).setOnClickListener(v -> callback.submit());
    }

    /** An empty title hides the title line. */
    public void setTitle(String title) {
        tvTitle.setText(title);
        // null or "" sets the line to GONE so it takes no space; any other text makes it visible.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }
}
