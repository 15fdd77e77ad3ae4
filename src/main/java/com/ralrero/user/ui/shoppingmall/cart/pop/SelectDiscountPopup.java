/*
 * Reads the typed amount when tv_sure is tapped and validates it with BigDecimal. Unparsable text,
 * including an empty box, fails, as does a negative value; zero passes, and a non-empty
 * maxDiscount caps the amount. Only a valid amount dismisses the sheet, before the listener is
 * told.
 */
package com.ralrero.user.ui.shoppingmall.cart.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.framwork.utils.StringUtils;
import com.ralrero.user.R;
import com.ralrero.user.utils.AnimationUtils;

import java.math.BigDecimal;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet to type the balance (D-coin) deduction. A valid amount, at most maxDiscount when
 * that is given, goes to onInput(true, amount) and closes the sheet; otherwise onInput(false, why).
 */
public class SelectDiscountPopup extends BasePopupWindow {

    public SelectDiscountPopup(Context context, String totalDiscount, final String maxDiscount, final OnInputListener listener) {
        super(context);
        final EditText etMoney = findViewById(R.id.et_money);
        TextView tvTips = findViewById(R.id.tv_tips);
        // An empty totalDiscount leaves the tip blank.
        tvTips.setText(StringUtils.isEmpty(totalDiscount) ? "" : "可抵扣：¥" + totalDiscount);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            String text = etMoney.getText().toString().trim();
            BigDecimal money;
            try {
                // Accepts forms like "12.5" or "1E+2"; toPlainString later turns the latter into
                // "100".
                money = new BigDecimal(text);
            } catch (NumberFormatException e) {
                listener.onInput(false, "请输入正确的金额");
                return;
            }
            if (money.signum() < 0) {
                listener.onInput(false, "请输入正确的金额");
            } else if (!StringUtils.isEmpty(maxDiscount) && money.compareTo(new BigDecimal(maxDiscount)) > 0) {
                listener.onInput(false, "最多可抵扣" + maxDiscount);
            } else {
                // Dismissing first means the sheet is already closing when the listener runs.
                dismiss();
                listener.onInput(true, money.toPlainString());
            }
        });
        setShowAnimation(AnimationUtils.bottomInmAnim());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_select_discount);
    }

    public interface OnInputListener {
        void onInput(boolean isSuccess, String message);
    }
}
