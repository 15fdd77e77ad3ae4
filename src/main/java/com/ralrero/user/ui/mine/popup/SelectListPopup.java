/*
 * Builds one row per string when it is created, inflating each from the row layout and adding it
 * to the list container. Tapping a row closes the sheet first and then reports the string and its
 * position; the cancel row only closes.
 */
package com.ralrero.user.ui.mine.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrero.user.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/** Bottom sheet: a title over a list of strings; a tap reports the value and its index and closes it. */
public class SelectListPopup extends BasePopupWindow {

    public SelectListPopup(Context context, List<String> items, String title, OnSelectValueListener listener) {
        super(context);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        LinearLayout llItems = findViewById(R.id.ll_reasons);
        // A null list is treated as empty, so the sheet shows only the title and cancel.
        for (int i = 0; items != null && i < items.size(); i++) {
            // index is copied into a final local so each row's lambda reports its own position;
            // for example, the third row reports 2.
            final int index = i;
            TextView tv = (TextView) View.inflate(context, R.layout.item_select_status, null);
            tv.setText(items.get(i));
            tv.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onSelect(items.get(index), index);
            });
            llItems.addView(tv);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_select_status);
    }

    public interface OnSelectValueListener {
        void onSelect(String value, int index);
    }
}
