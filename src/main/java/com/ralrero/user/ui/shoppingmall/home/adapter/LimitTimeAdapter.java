/*
 * Draws the row of flash-sale time slots. Each slot shows its start time and whether buying is
 * running or upcoming. The slot at mPosition gets the highlighted background, and refresh moves
 * the highlight and redraws every row.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.model.SecKillTimesBean;

public class LimitTimeAdapter extends CommonQuickAdapter<SecKillTimesBean> {
    /**
     * Index of the highlighted slot. As an int field it starts at 0, so the first slot is
     * highlighted before refresh is ever called.
     */
    private int mPosition;

    public LimitTimeAdapter() {
        super(R.layout.item_limit_time);
        addChildClickViewIds(R.id.ll_item);
    }

    public void refresh(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SecKillTimesBean item) {
        LinearLayout llItem = baseViewHolder.getView(R.id.ll_item);
        TextView tvContent = baseViewHolder.getView(R.id.tv_content);
        baseViewHolder.setText(R.id.tv_time, item.getStart_date());
        // Only active == 1 counts as running ("抢购中"). Any other value shows as upcoming ("即将开始").
        if (1 == item.getActive()) {
            tvContent.setText("抢购中");
        } else {
            tvContent.setText("即将开始");
        }

        // The row's index is looked up from the item on each bind, so the highlight follows the
        // data order and not the recycled view.
        int position = getItemPosition(item);
        if (position == mPosition)
            llItem.setBackgroundResource(R.mipmap.ic_limit_time_bg);
        else
            llItem.setBackgroundResource(R.drawable.shape_333);
    }
}
