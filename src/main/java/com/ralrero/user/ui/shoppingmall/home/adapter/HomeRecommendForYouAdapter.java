/*
 * Binds recommended product cards with current and struck-through prices, sales count, title and
 * thumbnail, plus a selection icon. The host shows the icon on all rows through setIsBind and
 * controls each item's select flag. Taps on the card and on the icon arrive as child clicks.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.utils.ArithUtils;

public class HomeRecommendForYouAdapter extends CommonQuickAdapter<RecommandBean> {
    private Context context;
    /**
     * Only the value 1 shows the select icon. The field starts at 0, so the icon stays hidden
     * until setIsBind(1) is called.
     */
    private int isBind;

    public HomeRecommendForYouAdapter(Context context) {
        super(R.layout.item_recommend_for_you);
        this.context = context;
        addChildClickViewIds(R.id.ll_item, R.id.iv_select);
    }

    /**
     * Rows that are already bound keep their old icon visibility until they are bound again.
     */
    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecommandBean item) {
        baseViewHolder.setText(R.id.tv_price, "¥" + ArithUtils.saveSecond(item.getShop_price()));
        baseViewHolder.setText(R.id.tv_sale_num, "销量" + item.getSales_sum());
        TextView tv = baseViewHolder.findView(R.id.tv_title);
        tv.setText(item.getName());
        TextView tvPrice = baseViewHolder.findView(R.id.tv_price_old);
        tvPrice.setText("¥" + ArithUtils.saveSecond(item.getMarket_price()));
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // setFlags has just dropped anti-aliasing along with every other flag, so it is restored
        // here.
        tvPrice.getPaint().setAntiAlias(true);
        ImageView riv = baseViewHolder.findView(R.id.riv_pic);
        ImageLoaderUtils.display(context, riv, item.getThumb());
        ImageView ivSelect = baseViewHolder.getView(R.id.iv_select);
        if (isBind == 1) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
        }
        // The select image is set even while the icon is hidden, so rows are already correct once
        // binding mode turns on and they are rebound.
        if (item.isSelect()) {
            ivSelect.setBackground(getContext().getDrawable(R.mipmap.ic_select_yes));
        } else {
            ivSelect.setBackground(getContext().getDrawable(R.mipmap.ic_select_no));
        }
    }
}
