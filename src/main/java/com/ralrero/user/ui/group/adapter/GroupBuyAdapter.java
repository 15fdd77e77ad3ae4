/*
 * Binds RecommandBean products into item_group_buy rows, showing the current price, sales count
 * ("销量"), name, thumbnail and a struck-through market price. Taps on the iv_buy view go to the
 * child-click listener that the owning screen attaches to the adapter.
 */
package com.ralrero.user.ui.group.adapter;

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

public class GroupBuyAdapter extends CommonQuickAdapter<RecommandBean> {
    private Context context;

    public GroupBuyAdapter(Context context) {
        super(R.layout.item_group_buy);
        this.context = context;
        // Registering iv_buy here is what makes taps on that view reach the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.iv_buy);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommandBean item) {
        helper.setText(R.id.tv_price,"¥"+ ArithUtils.saveSecond(item.getShop_price()));
        helper.setText(R.id.tv_sale_num,"销量"+item.getSales_sum());
        TextView tvTitle = helper.findView(R.id.tv_title);
        tvTitle.setText(item.getName());
        TextView tv_price_old = helper.findView(R.id.tv_price_old);
        tv_price_old.setText("¥"+ArithUtils.saveSecond(item.getMarket_price()));
        // setFlags replaces every paint flag with strike-through, which also clears anti-aliasing,
        // so the next line turns it back on.
        tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_price_old.getPaint().setAntiAlias(true);//抗锯齿
        ImageView img = helper.findView(R.id.riv_pic);
        ImageLoaderUtils.display(context,img,item.getThumb());
    }
}
