/*
 * Binds RecommandBean products into item_group_type cells whose image is half the screen width
 * minus 36dp wide, with a randomly scaled height. Each cell also shows prices, sales and an
 * optional share-earnings label. Taps on tv_buy go to the host's child-click listener.
 */
package com.ralrero.user.ui.group.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.ArithmeticUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.utils.ArithUtils;
import com.ralrero.user.utils.ScreenUtils;

import java.util.Random;

public class GroupTypeAdapter extends CommonQuickAdapter<RecommandBean> {

    private Context context;

    public GroupTypeAdapter(Context context) {
        super(R.layout.item_group_type);
        this.context=context;
        addChildClickViewIds(R.id.tv_buy);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommandBean item) {
        helper.setText(R.id.tv_price,"¥"+ ArithUtils.saveSecond(item.getShop_price()));
        helper.setText(R.id.tv_sale_num,"销量"+item.getSales_sum());
        TextView tvTitle = helper.findView(R.id.tv_title);
        tvTitle.setText(item.getName());
        TextView tv_price_old = helper.findView(R.id.tv_price_old);
        tv_price_old.setText("¥"+ArithUtils.saveSecond(item.getMarket_price()));
        tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_price_old.getPaint().setAntiAlias(true);//抗锯齿
        Random random=new Random();
        // v falls in [0.9, 1.1), so the image height varies by up to 10% either side of the width.
        // Because a new Random is made on each bind, the height can change whenever a row is
        // rebound.
        double v = random.nextDouble() * (1.1 - 0.9) + 0.9;
        ImageView img = helper.findView(R.id.riv_pic);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // Example: on a 1080px screen where 36dp is 108px, the width is (1080 - 108) / 2 = 486px.
        layoutParams.width= (ScreenUtils.getScreenWidth(getContext())- ScreenUtils.dip2px(getContext(),36))/2;
        // The integer division happens before scaling, so with a width of 486 and v = 1.05 the
        // height is (int) (486 * 1.05) = 510px.
        layoutParams.height= (int) (((ScreenUtils.getScreenWidth(getContext())-ScreenUtils.dip2px(getContext(),36)))/2*v);
        img.setLayoutParams(layoutParams);
        ImageLoaderUtils.display(context,img,item.getThumb());

        TextView tvShareEarn = helper.getView(R.id.tv_earn_money);
        // The share label is shown only when ArithmeticUtils.compare returns true for share_price
        // against "0". It is hidden otherwise, so recycled cells drop it.
        if (ArithmeticUtils.compare(item.getShare_price(),"0")){
            tvShareEarn.setVisibility(View.VISIBLE);
            tvShareEarn.setText("分享可赚¥"+item.getShare_price());
        } else {
            tvShareEarn.setVisibility(View.GONE);
        }
    }
}
