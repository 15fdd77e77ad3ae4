/*
 * Renders the flash-sale strip. Each card shows an image, name, sold percentage, the activity
 * price split into whole and decimal parts, a struck-through market price and a non-draggable
 * progress bar. Taps on the card arrive as child clicks.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.model.ShoppingHomeBean;

public class MiaoshaAdapter extends CommonQuickAdapter<ShoppingHomeBean.Speckill> {
    public MiaoshaAdapter() {
        super(R.layout.item_miaosha);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShoppingHomeBean.Speckill item) {
        ImageLoaderUtils.display(getContext(), baseViewHolder.getView(R.id.iv_hot_img), item.getThumb());
        baseViewHolder.setText(R.id.tv_hot_name, item.getName());
        baseViewHolder.setText(R.id.tv_progress, item.getRate()+"%");
        // The price string is shown in two views so the decimals can be styled separately. For
        // example, "19.9" gives "19" and ".9", and "20" gives "20" and ".00". split takes a
        // regular expression, so the dot is escaped.
        String activity_price = item.getActivity_price();
        if (activity_price.contains(".")) {
            final String[] strings = activity_price.split("\\.");
            baseViewHolder.setText(R.id.tv_hot_price, strings[0]);
            baseViewHolder.setText(R.id.tv_hot_price_point, "." + strings[1]);
        } else {
            baseViewHolder.setText(R.id.tv_hot_price, activity_price);
            baseViewHolder.setText(R.id.tv_hot_price_point, ".00");
        }
        // The market price is shown unsplit after the "市场价:" label. setFlags swaps all paint flags
        // for strike-through, so anti-aliasing is turned back on.
        TextView tvOldPrice = baseViewHolder.getView(R.id.tv_old_price);
        tvOldPrice.setText("市场价:"+item.getMarket_price());
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldPrice.getPaint().setAntiAlias(true);
        // The disabled seek bar only displays progress, set from the same rate as the percent
        // text.
        AppCompatSeekBar seekProgress= baseViewHolder.getView(R.id.seek_progress);
        seekProgress.setProgress(item.getRate());
        seekProgress.setEnabled(false);
    }

}
