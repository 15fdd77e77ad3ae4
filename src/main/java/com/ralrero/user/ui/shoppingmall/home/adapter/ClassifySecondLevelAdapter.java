/*
 * Lays out second-level categories as titled sections, each holding its own grid of child
 * categories. Tapping a child opens the goods list for that child's id, scoped to the store id
 * given to the constructor.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.mine.bean.GoodsCategoryBean;

public class ClassifySecondLevelAdapter extends CommonQuickAdapter<GoodsCategoryBean> {

    /**
     * Held for the adapter's lifetime and passed, as text, with every goods-list navigation.
     */
    private final String store_id;

    public ClassifySecondLevelAdapter(String store_id) {
        super(R.layout.item_goods_type);
        this.store_id = store_id;
    }


    @Override
    protected void convert(BaseViewHolder holder, GoodsCategoryBean item) {
        holder.setText(R.id.tv_title, "" + item.getName());
        RecyclerView rv_classify_second = holder.getView(R.id.rv_classify_second);
        // A new child adapter is created each time a row is bound, so a recycled row never shows
        // the children of the category it held before.
        ClassifySecondChildAdapter mAdapter = new ClassifySecondChildAdapter();
        rv_classify_second.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Goto.goGoodsList(getContext(), mAdapter.getItem(position).getId(), "" + store_id);
            }
        });
        // If the category has no child list, the inner grid stays empty and the section shows only
        // its title.
        if (item.getChild() != null) {
            mAdapter.addNewData(item.getChild());
        }
    }
}
