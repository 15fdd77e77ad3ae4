/*
 * Binds sub-categories into cells with a name and a cover image, passing the app logo resource
 * alongside the thumb. Taps on ll_item go to the child-click listener, which ShopClassifyAdapter
 * uses to open the goods list.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyProductsLeftBean;

public class ShopClassifySecondAdapter extends CommonQuickAdapter<MyProductsLeftBean.MyProductsRightBean> {

    public ShopClassifySecondAdapter() {
        super(R.layout.item_goods_type_child);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyProductsLeftBean.MyProductsRightBean item) {
        helper.setText(R.id.tv_name, "" + item.getName());
        ImageLoaderUtils.display(getContext(), helper.getView(R.id.img_cover), item.getThumb(), R.mipmap.ic_logo);

    }
}
