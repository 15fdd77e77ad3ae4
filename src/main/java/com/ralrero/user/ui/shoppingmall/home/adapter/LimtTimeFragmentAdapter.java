/*
 * Lists the products of one flash-sale slot with image, name, sold percentage, buyer count,
 * activity price and struck-through market price. The slot index passed to the constructor chooses
 * one look for every row. Index 0 is shown as a running sale with progress and a red "马上抢" button.
 * Any other index is shown as upcoming, with a theme-colored "即将开始" button and an image in place
 * of the progress area.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.model.SecKillProductBean;

public class LimtTimeFragmentAdapter extends CommonQuickAdapter<SecKillProductBean> {
    /**
     * Set once in the constructor with no setter, so showing another slot's state needs a new
     * adapter.
     */
    private int mPosition;

    public LimtTimeFragmentAdapter(int position) {
        super(R.layout.item_limit_time_good);
        addChildClickViewIds(R.id.ll_item);
        this.mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SecKillProductBean item) {
        ImageLoaderUtils.display(getContext(), baseViewHolder.getView(R.id.iv_hot_img), item.getThumb());
        baseViewHolder.setText(R.id.tv_hot_name, item.getName());
        // The rate is shown as a percent and also drives the seek bar below, e.g. rate 40 reads
        // "40%" with the bar at 40.
        baseViewHolder.setText(R.id.tv_progress, item.getRate()+"%");
        baseViewHolder.setText(R.id.tv_progress_num, item.getSales_sum()+"个人购买");
        baseViewHolder.setText(R.id.tv_hot_price, item.getActivity_price());
        // The market price string is shown as is after the "市场价:" label, while the activity price
        // has no prefix.
        baseViewHolder.setText(R.id.tv_old_price, "市场价:"+item.getMarket_price());
        TextView tvOldPrice = baseViewHolder.getView(R.id.tv_old_price);
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldPrice.getPaint().setAntiAlias(true);
        RelativeLayout rlProgress = baseViewHolder.getView(R.id.rl_progress);
        ImageView imgProgress = baseViewHolder.getView(R.id.img_progress);
        TextView tvBuy = baseViewHolder.getView(R.id.tv_buy);
        // Only slot 0 counts as on sale. Both branches set visibility, background, text color and
        // text, so each row has a single consistent look.
        if (mPosition == 0) {
            rlProgress.setVisibility(View.VISIBLE);
            imgProgress.setVisibility(View.GONE);
            tvBuy.setBackgroundResource(R.drawable.shape_red_strock_radius12);
            tvBuy.setTextColor(getContext().getResources().getColor(R.color.color_FF0028));
            tvBuy.setText("马上抢");
        } else {
            rlProgress.setVisibility(View.GONE);
            imgProgress.setVisibility(View.VISIBLE);
            tvBuy.setBackgroundResource(R.drawable.shape_theme_strock_radius12);
            tvBuy.setTextColor(getContext().getResources().getColor(R.color.theme));
            tvBuy.setText("即将开始");
        }
        // The seek bar serves only as a progress display and is disabled so the user cannot drag
        // it.
        AppCompatSeekBar seekProgress= baseViewHolder.getView(R.id.seek_progress);
        seekProgress.setProgress(item.getRate());
        seekProgress.setEnabled(false);
    }
}
