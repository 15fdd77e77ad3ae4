// Stand-in for XPopup 2.x (not served): a popup whose body sits at the bottom of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeImpl(FrameLayout.LayoutParams rootParams, FrameLayout.LayoutParams implParams) {
        implParams.gravity = Gravity.BOTTOM;
        implParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
