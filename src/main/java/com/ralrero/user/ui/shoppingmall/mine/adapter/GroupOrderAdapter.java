/*
 * Renders each MyOrderBean as an item_group_order card: shop name, a status label from statusText,
 * the goods lines, the paid amount and a set of action buttons. Each button's visibility is
 * recomputed from status and sale_type on every bind, since recycled rows would otherwise keep the
 * previous order's buttons. Taps on the registered views reach the owner's child-click listener.
 */
package com.ralrero.user.ui.shoppingmall.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyOrderBean;
import com.ralrero.user.utils.ArithUtils;

/**
 * Order cards of the order lists, each with the buttons its status allows. Status codes: 0 unpaid,
 * 1 to ship, 2 shipped (normal orders, sale_type 1) or to use, 3 to evaluate, 4 done, 5 refunding,
 * 6 after-sale done, -1 cancelled, -2 closed.
 */
public class GroupOrderAdapter extends CommonQuickAdapter<MyOrderBean> {

    public GroupOrderAdapter(Context context, int sale_type) {
        super(R.layout.item_group_order);
        // tv_detail, tv_contact and tv_shop_name are registered for clicks but not toggled in
        // convert, so they keep the layout's visibility on every card.
        addChildClickViewIds(R.id.tv_delete, R.id.tv_pay, R.id.tv_evaluate, R.id.tv_apply_refund, R.id.tv_cancel_order,
                R.id.tv_conform, R.id.tv_buy_again, R.id.tv_reservation, R.id.tv_detail, R.id.tv_reservation_record,
                R.id.tv_shop_name, R.id.tv_logistics, R.id.tv_remind, R.id.tv_contact);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean item) {
        int status = item.getStatus();
        // sale_type 1 selects the shipping flow; any other value selects the use and reservation
        // flow, which changes both the status 2 label and the buttons.
        boolean normal = item.getSale_type() == 1;
        helper.setText(R.id.tv_shop_name, item.getStore_name());
        helper.setText(R.id.tv_status, statusText(status, normal));
        StringBuilder goods = new StringBuilder();
        if (item.getGoods() != null) {
            for (MyOrderBean.MyOrderShopBean good : item.getGoods()) {
                // Puts a newline only between goods, so two goods give "A  ¥… x1\nB  ¥… x2". A
                // null goods list leaves the text empty.
                if (goods.length() > 0) goods.append('\n');
                goods.append(good.getGoods_name()).append("  ¥").append(ArithUtils.saveSecond(good.getShop_price())).append(" x").append(good.getNum());
            }
        }
        helper.setText(R.id.tv_goods, goods.toString());
        helper.setText(R.id.tv_money, "实付款：¥" + ArithUtils.saveSecond(item.getPayable_money()));
        // Status 0 shows cancel and pay; 1 shows remind and refund. Status 2 shows refund, plus
        // logistics and confirm for normal orders or reservation and reservation record otherwise.
        // Status 3 shows evaluate, with logistics only when normal; status 5 shows none of these.
        helper.setGone(R.id.tv_cancel_order, status != 0);
        helper.setGone(R.id.tv_pay, status != 0);
        helper.setGone(R.id.tv_remind, status != 1);
        helper.setGone(R.id.tv_logistics, !normal || (status != 2 && status != 3));
        helper.setGone(R.id.tv_conform, !normal || status != 2);
        helper.setGone(R.id.tv_reservation, normal || status != 2);
        helper.setGone(R.id.tv_reservation_record, normal || status != 2);
        helper.setGone(R.id.tv_apply_refund, status != 1 && status != 2);
        helper.setGone(R.id.tv_evaluate, status != 3);
        // Finished states are 4, 6 and every negative code, so -1 and -2 alike get delete and buy
        // again.
        boolean closed = status == 4 || status == 6 || status < 0;
        helper.setGone(R.id.tv_delete, !closed);
        helper.setGone(R.id.tv_buy_again, !closed);
    }

    /**
     * Status 2 depends on normal, and default catches -2 and any code not listed; for example, 7
     * also reads as closed.
     */
    private static String statusText(int status, boolean normal) {
        switch (status) {
            case 0: return "待付款";
            case 1: return "待发货";
            case 2: return normal ? "待收货" : "待使用";
            case 3: return "待评价";
            case 4: return "已完成";
            case 5: return "退款中";
            case 6: return "售后完成";
            case -1: return "已取消";
            default: return "已关闭";
        }
    }
}
