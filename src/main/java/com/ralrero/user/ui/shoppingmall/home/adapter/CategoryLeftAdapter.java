/*
 * Adapter for one column of a category picker. Each row shows a child category's name and takes
 * two states from the item itself: a dot when the item is selected, and a white background instead
 * of grey when it has been clicked.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.GoodsCategoryBean;

public class CategoryLeftAdapter extends CommonQuickAdapter<GoodsCategoryBean.Child> {


    public CategoryLeftAdapter() {
        super(R.layout.item_popup_category);
    }

    private int cid;
    public void setCid(int cid) {
        this.cid = cid;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsCategoryBean.Child item) {
        holder.setText(R.id.tv_title,item.getName());
        ShapeTextView tv_point = holder.getView(R.id.tv_point);
        // INVISIBLE rather than GONE keeps the dot's space, so the title does not shift when the
        // selection changes.
        if(item.isSelect()){
            tv_point.setVisibility(View.VISIBLE);
        }else {
            tv_point.setVisibility(View.INVISIBLE);
        }
        LinearLayout lin_item = holder.getView(R.id.lin_item);
        // The click flag and the select flag are independent, so a row can show the white
        // background without the dot, or the dot without it.
        if(item.isClick()){
            lin_item.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }else {
            lin_item.setBackgroundColor(getContext().getResources().getColor(R.color.color_F6F7F9));
        }
    }
}
