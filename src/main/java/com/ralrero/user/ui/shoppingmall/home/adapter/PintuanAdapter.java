/*
 * Binds recommended goods into rows showing the current price, a join-number label, the title, a
 * struck-through market price and a thumbnail. Taps on ll_item are reported through the adapter's
 * child-click listener.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.utils.ArithUtils;

public class PintuanAdapter extends CommonQuickAdapter<RecommandBean> {

    private Context context;

    public PintuanAdapter(Context context) {
        super(R.layout.item_home_pintuan);
        this.context = context;
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommandBean item) {
        TextView tv_price = helper.getView(R.id.tv_price);
        // The shop price goes through saveSecond first, then showPrice writes the result into
        // tv_price.
        ArithUtils.showPrice(ArithUtils.saveSecond(item.getShop_price()), tv_price);
        // The suffix is appended to the join number, so 3 becomes 3人团.
        helper.setText(R.id.tv_pintuan_num, item.getJoin_number() + "人团");
        helper.setText(R.id.tv_title, item.getName());
        TextView tv_price_old = helper.findView(R.id.tv_price_old);
        tv_price_old.setText("¥" + ArithUtils.saveSecond(item.getMarket_price()));
        // setFlags replaces the paint's whole flag set, which is why anti-aliasing is switched
        // back on in the next line.
        tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_price_old.getPaint().setAntiAlias(true);
        ImageView riv_pic = helper.findView(R.id.riv_pic);
        ImageLoaderUtils.display(context, riv_pic, item.getThumb());
    }
}
