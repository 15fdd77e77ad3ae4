/*
 * Shows group-buy product cards with the price, a struck-through market price, the number of
 * successful groups, the title, a thumbnail and a progress bar driven by the item's rate. The
 * constructor registers the whole card as a child-click view.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.utils.ArithUtils;

public class GroupGoodsAdapter extends CommonQuickAdapter<RecommandBean> {
    private Context context;

    public GroupGoodsAdapter(Context context) {
        super(R.layout.item_group_goods);
        this.context = context;
        // Registering ll_item makes taps on the card reach the adapter's child-click listener
        // along with the row position.
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecommandBean item) {
        // Both prices go through ArithUtils.saveSecond and are prefixed with the yuan sign.
        baseViewHolder.setText(R.id.tv_price, "¥" + ArithUtils.saveSecond(item.getShop_price()));
        baseViewHolder.setText(R.id.tv_sale_num, item.getSales_sum() + "人拼团成功");
        TextView tv = baseViewHolder.findView(R.id.tv_title);
        tv.setText(item.getName());
        TextView tvPrice = baseViewHolder.findView(R.id.tv_price_old);
        tvPrice.setText("¥" + ArithUtils.saveSecond(item.getMarket_price()));
        // setFlags replaces all paint flags with strike-through, which also clears anti-aliasing,
        // so the next line turns it back on.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice.getPaint().setAntiAlias(true);
        ImageView riv = baseViewHolder.findView(R.id.riv_pic);
        ImageLoaderUtils.display(context, riv, item.getThumb());
        ProgressBar progressBar = baseViewHolder.getView(R.id.progressbar);
        // The rate is cut to an int for the bar, e.g. a rate of 66.7 shows as 66.
        progressBar.setProgress(item.getRate().intValue());
    }
}
