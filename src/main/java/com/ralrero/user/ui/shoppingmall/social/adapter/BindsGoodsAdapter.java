/*
 * Renders goods that can be bound, one row each. A row shows store and name, current and
 * struck-through market price, sales, distance, star rating and a select mark that follows the
 * bean's select flag. Tapping the select icon is reported as a child click, and the last row hides
 * its divider.
 */
package com.ralrero.user.ui.shoppingmall.social.adapter;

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
import com.ralrero.user.widget.CustomRatingBar;

public class BindsGoodsAdapter extends CommonQuickAdapter<RecommandBean> {


    /**
     * Context given by the caller and used only to load the thumbnail; the other drawables come
     * from the adapter's own context.
     */
    private Context context;
    public BindsGoodsAdapter(Context context) {
        super(R.layout.item_binds_goods);
        addChildClickViewIds(R.id.iv_select);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommandBean item) {
        helper.setText(R.id.tv_price, "¥" + ArithUtils.saveSecond(item.getShop_price()));
        helper.setText(R.id.tv_sale_num, "销量" + item.getSales_sum());

        TextView tvTitle = helper.findView(R.id.tv_title);

        tvTitle.setText(item.getStore_name() + "  |  " + item.getName());


        TextView tv_price_old = helper.findView(R.id.tv_price_old);
        tv_price_old.setText("¥" + ArithUtils.saveSecond(item.getMarket_price()));
        // setFlags replaces every paint flag, which also drops anti-aliasing, so the next line
        // turns it back on.
        tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_price_old.getPaint().setAntiAlias(true);//抗锯齿

        ImageView imageView = helper.findView(R.id.riv_pic);

        ImageLoaderUtils.display(context,imageView,item.getThumb());
        helper.setText(R.id.tv_distance, item.getDistance());
        CustomRatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setStar(item.getStar());
        /**
         * 如果是是当前集合的最后一个元素，
         * 则不展示分割线，其他的展示分割线。
         */
        if (getItemPosition(item) == (getItemCount() - 1)) {
            helper.setGone(R.id.view_line, true);
        } else {
            helper.setGone(R.id.view_line, false);
        }

        ImageView iv_select = helper.getView(R.id.iv_select);
        // Both branches set the background, so a recycled row never keeps the previous item's
        // mark.
        if (item.isSelect()) {
            iv_select.setBackground(getContext().getDrawable(R.mipmap.ic_select_yes));
        } else {
            iv_select.setBackground(getContext().getDrawable(R.mipmap.ic_select_no));
        }
    }

}
