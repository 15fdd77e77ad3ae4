/*
 * Binds each goods line of an order to an item_order_good row: thumbnail, name, SKU name, price
 * and quantity. The price goes through ArithUtils.saveSecond with a ¥ sign in front, and the
 * quantity shows as x plus num, so num 3 shows x3. Only ll_shopitem is registered for child
 * clicks.
 */
package com.ralrero.user.ui.shoppingmall.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyOrderBean;
import com.ralrero.user.utils.ArithUtils;

/** The goods of an order detail; a tap on a row (ll_shopitem) opens the goods. */
public class MyGroupDetailGoodAdapter extends CommonQuickAdapter<MyOrderBean.MyOrderShopBean> {
    private final Context context;

    public MyGroupDetailGoodAdapter(Context context) {
        super(R.layout.item_order_good);
        this.context = context;
        addChildClickViewIds(R.id.ll_shopitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.MyOrderShopBean item) {
        // Unlike the favourite lists, no default image resource is passed here.
        ImageLoaderUtils.display(context, helper.getView(R.id.iv_goods), item.getGoods_thumb());
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        helper.setText(R.id.tv_sku_name, item.getSku_name());
        helper.setText(R.id.tv_price, "¥" + ArithUtils.saveSecond(item.getShop_price()));
        helper.setText(R.id.tv_num, "x" + item.getNum());
    }
}
