/*
 * Renders first-level goods categories as a list of titles. An underline is shown only under the
 * entry whose select flag is set.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.GoodsCategoryBean;

public class ClassifyFirstLevelAdapter extends CommonQuickAdapter<GoodsCategoryBean> {

    public ClassifyFirstLevelAdapter() {
        super(R.layout.item_goods_list2);
    }


    @Override
    protected void convert(BaseViewHolder holder, GoodsCategoryBean item) {

        // Concatenating with an empty string turns the name into a String before it is set as the
        // title.
        holder.setText(R.id.tv_title, "" + item.getName());
        View view_line= holder.getView(R.id.view_line);
        LinearLayout llyt_item=holder.getView(R.id.llyt_item);
        // INVISIBLE keeps the line's height, so rows keep the same size whether or not they are
        // selected.
        if(item.isSelect()){
            view_line.setVisibility(View.VISIBLE);
        }else {
            view_line.setVisibility(View.INVISIBLE);
        }
    }
}
