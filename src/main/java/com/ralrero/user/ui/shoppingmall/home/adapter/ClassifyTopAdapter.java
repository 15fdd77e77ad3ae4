/*
 * Horizontal tab-like list of child categories. Exactly one position is highlighted in red and the
 * others are shown in dark grey. The caller moves the highlight through refresh.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.GoodsCategoryBean;

public class ClassifyTopAdapter extends CommonQuickAdapter<GoodsCategoryBean.Child> {

    /**
     * Starts at 0, so the first tab is highlighted until refresh is called.
     */
    private int mPosition = 0;

    public ClassifyTopAdapter() {
        super(R.layout.item_classify_top_type);
    }

    /**
     * Redraws every row because both the old and the new highlighted tab must change colour.
     */
    public void refresh(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder holder, GoodsCategoryBean.Child item) {
        TextView tv_title = holder.getView(R.id.tv_title);
        tv_title.setText("" + item.getName());
        // The row's position comes from the item's place in the data list. If the list is replaced
        // while mPosition stays the same, the highlight lands on whatever item now sits at that
        // index.
        if (getItemPosition(item) == mPosition) {
            tv_title.setTextColor(getContext().getResources().getColor(R.color.red));
        } else {
            tv_title.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
    }
}
