/*
 * Lists goods on an order-confirmation screen in item_group_confirm rows with thumbnail, name,
 * price, struck-through market price and quantity, and hides the divider under the final row. Taps
 * on the reduce and add views reach the host's child-click listener; the adapter only shows the
 * num it receives.
 */
package com.ralrero.user.ui.group.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.cart.bean.CartConfirmOrderBean;
import com.ralrero.user.utils.ArithUtils;

public class GroupConfirmAdapter extends CommonQuickAdapter<CartConfirmOrderBean.Goods> {

    private Context mContext;
    public GroupConfirmAdapter(Context context) {
        super(R.layout.item_group_confirm);
        mContext = context;
        addChildClickViewIds(R.id.iv_reduce, R.id.iv_add);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CartConfirmOrderBean.Goods goods) {
        ImageView img = helper.getView(R.id.riv_pic);
        ImageLoaderUtils.display(mContext, img,goods.getGoods_thumb());
        helper.setText(R.id.tv_title, goods.getGoods_name());
        helper.setText(R.id.tv_price, "" + ArithUtils.saveSecond(goods.getShop_price()));
        TextView tvPriceOld = helper.getView(R.id.tv_price_old);
        tvPriceOld.setText("¥"+ ArithUtils.saveSecond(goods.getMarket_price()));
        tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Needed because the setFlags call above cleared every other paint flag, anti-aliasing
        // included.
        tvPriceOld.getPaint().setAntiAlias(true);
        helper.setText(R.id.tv_number, goods.getNum() + "");
        // getItemPosition looks the item up in the data list. When it is the last index (for
        // example index 2 of 3 items), view_line is hidden; otherwise it is shown again so
        // recycled rows get their divider back.
        if (getItemPosition(goods) == getItemCount() - 1) {
            helper.setGone(R.id.view_line, true);
        } else {
            helper.setGone(R.id.view_line, false);
        }
    }
}
