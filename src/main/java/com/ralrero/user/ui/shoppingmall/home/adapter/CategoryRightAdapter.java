/*
 * Adapter for the child-category column of a category picker. It marks the row whose id equals the
 * cid set by the caller, and shows each child's name in the shared popup row layout.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.GoodsCategoryBean;

public class CategoryRightAdapter extends CommonQuickAdapter<GoodsCategoryBean.Child> {


    public CategoryRightAdapter() {
        super(R.layout.item_popup_category);
    }

    private int cid;
    /**
     * Only stores the id and does not redraw anything, so the caller must notify the adapter
     * afterwards for visible rows to update.
     */
    public void setCid(int cid) {
        this.cid = cid;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsCategoryBean.Child item) {
        holder.setText(R.id.tv_title,item.getName());
        ImageView iv_select = holder.getView(R.id.iv_select);
        // With cid still at its default of 0, only an item whose id is 0 gets the check mark.
        if(item.getId()==cid){
            iv_select.setVisibility(View.VISIBLE);
        }else {
            iv_select.setVisibility(View.INVISIBLE);
        }
    }
}
