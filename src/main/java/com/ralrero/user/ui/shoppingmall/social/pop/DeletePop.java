/*
 * Popup whose content is the pop_delete layout; tapping its delete entry first closes the popup
 * and then reports "1" to the listener.
 */
package com.ralrero.user.ui.shoppingmall.social.pop;

import android.content.Context;
import android.view.View;

import com.ralrero.user.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Small menu under the "more" icon; 删除 reports type "1".
 */
public class DeletePop extends BasePopupWindow {

    public interface OnSelectListener {
        void select(String type);
    }

    public DeletePop(Context context, OnSelectListener listener) {
        super(context);
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            dismiss();
            // Called after dismiss, so the listener can safely open other UI.
            listener.select("1");
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_delete);
    }
}
