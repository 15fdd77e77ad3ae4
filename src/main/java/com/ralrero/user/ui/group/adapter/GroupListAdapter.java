/*
 * Binds RecommandBean products into item_group_list rows showing the store and product name,
 * prices, sales, distance, star rating and thumbnail, plus an optional selection icon. Whether the
 * icon is visible depends on the adapter-wide isBind flag, while its checked image comes from each
 * item's isSelect. Taps on the icon reach the host's child-click listener, because the adapter
 * itself never changes isSelect.
 */
package com.ralrero.user.ui.group.adapter;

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
import com.ralrero.user.widget.CustomRatingBar;

public class GroupListAdapter extends CommonQuickAdapter<RecommandBean> {
    private Context context;

    /**
     * A value of 1 shows the select icon on every row; any other value, including the default 0,
     * hides it.
     */
    private int isBind;

    public GroupListAdapter(Context context) {
        super(R.layout.item_group_list);
        addChildClickViewIds(R.id.iv_select);
        this.context = context;
    }

    /**
     * This only stores the value without notifying the adapter, so rows already on screen keep
     * their old icon visibility until the caller refreshes the list.
     */
    public void setIsBind(int isBind){
        this.isBind =isBind;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommandBean item) {
        helper.setText(R.id.tv_price,"¥"+ ArithUtils.saveSecond(item.getShop_price()));
        helper.setText(R.id.tv_sale_num,"销量"+item.getSales_sum());
        TextView tvTitle = helper.findView(R.id.tv_title);
        // The title is the store name, a spaced bar, then the product name, e.g. "Shop A  |
        // Noodles".
        tvTitle.setText(item.getStore_name()+"  |  "+item.getName());
        TextView tv_price_old = helper.findView(R.id.tv_price_old);
        tv_price_old.setText("¥"+ArithUtils.saveSecond(item.getMarket_price()));
        tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_price_old.getPaint().setAntiAlias(true);//抗锯齿
        ImageView img = helper.findView(R.id.riv_pic);
        ImageLoaderUtils.display(context,img,item.getThumb());
        helper.setText(R.id.tv_distance,item.getDistance());
        CustomRatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setStar(item.getStar());
        if (getItemPosition(item) == getItemCount()-1){
            helper.setGone(R.id.view_line,true);
        }else{
            helper.setGone(R.id.view_line,false);
        }

        ImageView ivSelect = helper.getView(R.id.iv_select);
        if (isBind==1){
            ivSelect.setVisibility(View.VISIBLE);
        }else{
            ivSelect.setVisibility(View.GONE);
        }

        if (item.isSelect()){
            ivSelect.setBackground(getContext().getDrawable(R.mipmap.ic_select_yes));
        }else{
            ivSelect.setBackground(getContext().getDrawable(R.mipmap.ic_select_no));
        }


    }
}
