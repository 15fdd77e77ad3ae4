/*
 * Binds each shop order of the confirm screen into a card: the store name, a multi-line goods
 * text, the coupon label or prompt, and the subtotal. The remark box writes edits straight into
 * its Orders row, and the coupon label is a child click for the host to handle.
 */
package com.ralrero.user.ui.shoppingmall.cart.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.cart.bean.CartConfirmOrderBean;
import com.ralrero.user.utils.ArithUtils;

/**
 * One card per shop order of the confirm screen: its goods, store coupon (tv_select_coupon) and
 * remark, which is written back into the row for the next confirm request.
 */
public class ConfirmOrderAdapter extends CommonQuickAdapter<CartConfirmOrderBean.Orders> {
    /** sale_type is the screen's order kind; the cards look the same for every kind. */
    public ConfirmOrderAdapter(int sale_type) {
        super(R.layout.item_confirm_order);
        addChildClickViewIds(R.id.tv_select_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CartConfirmOrderBean.Orders item) {
        // A missing store_info shows an empty name.
        helper.setText(R.id.tv_store_name, item.getStore_info() == null ? "" : item.getStore_info().getStore_name());
        StringBuilder goods = new StringBuilder();
        if (item.getGoods() != null) {
            for (CartConfirmOrderBean.Goods g : item.getGoods()) {
                // Goods are joined one per line as name, price, and x with the quantity.
                if (goods.length() > 0) goods.append('\n');
                goods.append(g.getGoods_name()).append("  ¥").append(ArithUtils.saveSecond(g.getShop_price())).append(" x").append(g.getNum());
            }
        }
        helper.setText(R.id.tv_goods, goods.toString());
        // A coupon counts as chosen only with a positive id and a money value; otherwise the
        // prompt text is shown.
        boolean hasCoupon = item.getCoupon_id() > 0 && item.getCoupon_money() != null;
        helper.setText(R.id.tv_select_coupon, hasCoupon ? "-¥" + ArithUtils.saveSecond(item.getCoupon_money()) : "选择优惠券");
        helper.setText(R.id.tv_store_money, "小计：¥" + ArithUtils.saveSecond(item.getTotal_store_money()));
        EditText remark = helper.getView(R.id.et_remark);
        Object old = remark.getTag();
        // A recycled view keeps the previous row's watcher in its tag. Removing it before setText
        // stops that row's item from receiving this row's remark.
        if (old instanceof TextWatcher) remark.removeTextChangedListener((TextWatcher) old);
        remark.setText(item.getRemark());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setRemark(s.toString());
            }
        };
        // Added after setText, so filling the box does not write back; later typing updates this
        // item only.
        remark.addTextChangedListener(watcher);
        remark.setTag(watcher);
    }
}
