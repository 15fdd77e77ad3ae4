package com.ralrero.user.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

/**
 * A full-width popup of getLayoutRes(); its @BindView fields are bound before the subclass
 * constructor body runs.
 */
public abstract class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        View content = LayoutInflater.from(context).inflate(getLayoutRes(), null);
        setContentView(content);
        ButterKnife.bind(this, content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(android.R.style.Animation_InputMethod);
    }

    public abstract int getLayoutRes();

    /** Shows the popup at the window edge given by gravity (e.g. Gravity.BOTTOM); anchor gives the window. */
    public void show(View anchor, int gravity) {
        showAtLocation(anchor, gravity, 0, 0);
    }

    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }
}
