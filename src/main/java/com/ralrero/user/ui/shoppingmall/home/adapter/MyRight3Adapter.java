/*
 * Shows goods categories, each row holding a title and a nested three-column grid of its child
 * categories. Every outer bind builds a fresh ContentAdapter with its own GridLayoutManager. Each
 * inner cell opens the goods list for that child's id through Goto, with an empty second argument.
 * The Context given to the constructor serves both the inner layout manager and navigation.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.mine.bean.GoodsCategoryBean;

public class MyRight3Adapter extends CommonQuickAdapter<GoodsCategoryBean> {

    /**
     * Host-supplied context, used for the nested grid's layout manager and passed on to each
     * ContentAdapter.
     */
    private Context mContext;

    public MyRight3Adapter(Context mContext) {
        super(R.layout.item_title_layout);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategoryBean item) {
        helper.setText(R.id.tv_title, item.getName());
        RecyclerView rv_content = helper.getView(R.id.rv_content);
        // A new layout manager and adapter are attached on every bind, so a recycled row drops the
        // children the previous category showed.
        rv_content.setLayoutManager(new GridLayoutManager(mContext, 3));
        ContentAdapter mAdapter = new ContentAdapter(mContext);
        rv_content.setAdapter(mAdapter);
        // With no child list, the grid stays attached but empty, so the row shows only its title.
        if(item.getChild()==null){
            return;
        }
        mAdapter.addNewData(item.getChild());
    }

    /**
     * Inner grid adapter for one category's children. It registers no child-click ids and instead
     * sets its own listener on each cell.
     */
    private class ContentAdapter extends CommonQuickAdapter<GoodsCategoryBean.Child> {

        private Context mContext;

        public ContentAdapter(Context mContext) {
            super(R.layout.item_content3_layout);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, final GoodsCategoryBean.Child item) {
            ImageView img_type = helper.getView(R.id.img_type);
            ImageLoaderUtils.display(getContext(), img_type, item.getThumb(), R.mipmap.ic_default_wide);
            helper.setText(R.id.tv_name, item.getName());
            LinearLayout ll_item = helper.getView(R.id.ll_item);
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the goods list for this child category's id, passing an empty string
                    // as the second argument.
                    Goto.goGoodsList(mContext, item.getId(), "");
                }
            });
        }
    }

}
