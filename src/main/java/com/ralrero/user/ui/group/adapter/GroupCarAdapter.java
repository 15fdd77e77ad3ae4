/*
 * Renders cart goods (CartShopBean.CartGoodBean) into item_group_car rows with price, sales count,
 * name, thumbnail, a struck-through market price and the current quantity. Taps on the reduce, add
 * and delete views go to the hosting screen's child-click listener. The adapter only displays the
 * num value it is given and never changes it itself.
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
import com.ralrero.user.ui.shoppingmall.cart.bean.CartShopBean;
import com.ralrero.user.utils.ArithUtils;

public class GroupCarAdapter extends CommonQuickAdapter<CartShopBean.CartGoodBean> {
    private Context context;

    public GroupCarAdapter(Context context) {
        super(R.layout.item_group_car);
        this.context = context;
        addChildClickViewIds(R.id.iv_reduce,R.id.iv_add,R.id.tv_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartShopBean.CartGoodBean item) {
        helper.setText(R.id.tv_price,"¥"+ ArithUtils.saveSecond(item.getShop_price()));
        helper.setText(R.id.tv_sale_num,"销量"+item.getSales_sum());
        TextView tvTitle = helper.findView(R.id.tv_title);
        tvTitle.setText(item.getGoods_name());
        TextView tv_price_old = helper.findView(R.id.tv_price_old);
        tv_price_old.setText("¥"+ArithUtils.saveSecond(item.getMarket_price()));
        // setFlags overwrites all existing paint flags, so anti-aliasing has to be re-enabled
        // right after it.
        tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_price_old.getPaint().setAntiAlias(true);//抗锯齿
        ImageView img = helper.findView(R.id.riv_pic);
        ImageLoaderUtils.display(context,img,item.getGoods_thumb());
        // num is joined with an empty string because setText with a plain int would be read as a
        // string resource id.
        helper.setText(R.id.tv_number,item.getNum()+"");
    }
}
