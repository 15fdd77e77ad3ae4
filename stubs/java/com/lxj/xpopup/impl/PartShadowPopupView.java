// Stand-in for XPopup 2.x (not served): a popup that drops down below its atView, shading only the part of
// the window under it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeImpl(FrameLayout.LayoutParams rootParams, FrameLayout.LayoutParams implParams) {
        implParams.gravity = Gravity.TOP;
        implParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationInWindow(location);
            rootParams.topMargin = location[1] + atView.getHeight();
        }
    }
}
