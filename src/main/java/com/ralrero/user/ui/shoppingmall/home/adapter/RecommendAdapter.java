/*
 * Binds recommended goods into cells with price, title, a struck-through market price and a square
 * thumbnail sized from the screen width. The image size is recomputed on every bind, so three
 * cells fit across the screen once 72dp of spacing is taken out.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.utils.ArithUtils;
import com.ralrero.user.utils.ScreenUtils;

public class RecommendAdapter extends CommonQuickAdapter<RecommandBean> {

    public RecommendAdapter() {
        super(R.layout.item_group_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommandBean item) {
        // Unlike the old price, the current price is plain text: the ¥ sign followed by
        // saveSecond's output.
        helper.setText(R.id.tv_price, "¥" + ArithUtils.saveSecond(item.getShop_price()));
        TextView mTvTitle = helper.findView(R.id.tv_title);
        mTvTitle.setText(item.getName());
        TextView tv_price_old = helper.findView(R.id.tv_price_old);
        tv_price_old.setText("¥" + ArithUtils.saveSecond(item.getMarket_price()));
        // setFlags replaces every paint flag, so anti-aliasing has to be enabled again afterwards.
        tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_price_old.getPaint().setAntiAlias(true);

        ImageView imageView = helper.findView(R.id.riv_pic);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Width and height use the same formula, which keeps the image square. On a 1080px screen
        // where 72dp is 216px, each side is (1080 - 216) / 3 = 288px; integer division drops any
        // remainder.
        params.width = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(this.getContext(), 72)) / 3;
        params.height = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(this.getContext(), 72)) / 3;
        imageView.setLayoutParams(params);
        ImageLoaderUtils.display(getContext(), imageView, item.getThumb());
    }
}
