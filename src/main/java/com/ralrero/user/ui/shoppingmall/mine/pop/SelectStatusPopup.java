/*
 * Builds a bottom popup from a list of CancelOrderReasonBean entries, inflating one TextView row
 * per entry into ll_reasons. Tapping a row first dismisses the popup and then hands the listener
 * that entry and its index. The cancel text only dismisses it.
 */
package com.ralrero.user.ui.shoppingmall.mine.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.CancelOrderReasonBean;
import com.ralrero.user.utils.AnimationUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/** Bottom sheet listing reasons under a title (setHint); a tap reports the reason and closes it. */
public class SelectStatusPopup extends BasePopupWindow {
    private final TextView tvTitle;

    public SelectStatusPopup(Context context, final List<CancelOrderReasonBean> list, final OnSelectStatusListener listener) {
        super(context);
        // tv_title is looked up in the constructor, so setHint works at any time after
        // construction.
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        LinearLayout llReasons = findViewById(R.id.ll_reasons);
        // A null list adds no rows and does not fail.
        for (int i = 0; list != null && i < list.size(); i++) {
            // index is copied into a final local so that each row's lambda keeps its own position.
            // For example, the third row reports 2.
            final int index = i;
            TextView tv = (TextView) View.inflate(context, R.layout.item_select_status, null);
            tv.setText(list.get(i).getName());
            tv.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onSelect(list.get(index), index);
            });
            llReasons.addView(tv);
        }
        setShowAnimation(AnimationUtils.bottomInmAnim());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_select_status);
    }

    public void setHint(String hint) {
        tvTitle.setText(hint);
    }

    public interface OnSelectStatusListener {
        void onSelect(CancelOrderReasonBean item, int index);
    }
}
