// Stand-in for XPopup 2.x (not served): a full-window layer added to the activity's decor view; it inflates
// getImplLayoutId() on first show, calls onCreate(), and closes on dismiss(), back or a touch outside.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    protected View atView;
    private boolean destroyOnDismiss;
    private boolean shadowBg = true;
    private boolean dismissOnTouchOutside = true;
    private final FrameLayout implContainer;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        implContainer = new FrameLayout(context);
        implContainer.setClickable(true);
        addView(implContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) {
                dismiss();
            }
        });
        setFocusableInTouchMode(true);
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
    }

    public void setOptions(View atView, boolean destroyOnDismiss, boolean shadowBg, boolean dismissOnTouchOutside) {
        this.atView = atView;
        this.destroyOnDismiss = destroyOnDismiss;
        this.shadowBg = shadowBg;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    /** Places the popup body in this layer; the default centres it. */
    protected void placeImpl(FrameLayout.LayoutParams rootParams, FrameLayout.LayoutParams implParams) {
        implParams.gravity = android.view.Gravity.CENTER;
    }

    /**
     * The layer is added at once with no show animation, whereas XPopup animates the popup and its
     * shadow into view.
     */
    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), implContainer, true);
            created = true;
            onCreate();
        }
        setBackgroundColor(shadowBg ? 0x7F000000 : 0);
        LayoutParams rootParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        placeImpl(rootParams, (LayoutParams) implContainer.getLayoutParams());
        implContainer.requestLayout();
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        ((ViewGroup) ((Activity) c).getWindow().getDecorView()).addView(this, rootParams);
        requestFocus();
        return this;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    /**
     * The layer is removed at once, whereas XPopup first plays a dismiss animation and removes the
     * view after it ends.
     */
    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (destroyOnDismiss) {
            implContainer.removeAllViews();
            created = false;
        }
    }
}
