/*
 * Lists a store's top-level product categories, each with a title and a nested list of
 * sub-categories. Each bind attaches a new ShopClassifySecondAdapter. Its child clicks open the
 * goods list for the tapped sub-category, scoped to the store id given to the constructor.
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
import com.ralrero.user.ui.shoppingmall.mine.bean.MyProductsLeftBean;

public class ShopClassifyAdapter extends CommonQuickAdapter<MyProductsLeftBean> {

    /**
     * Store id, fixed at construction and sent with every sub-category navigation.
     */
    private final String store_id;

    public ShopClassifyAdapter(String store_id) {
        super(R.layout.item_goods_type);
        this.store_id = store_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyProductsLeftBean item) {
        helper.setText(R.id.tv_title, "" + item.getName());
        RecyclerView rv_classify_second = helper.getView(R.id.rv_classify_second);
        ShopClassifySecondAdapter mAdapter = new ShopClassifySecondAdapter();
        rv_classify_second.setAdapter(mAdapter);
        // The listener reads the item from this row's own inner adapter, so the position refers to
        // the sub-category list and not the outer category list.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Goto.goGoodsList(getContext(), mAdapter.getItem(position).getId(), store_id + "");
            }
        });
        // A missing child list leaves the nested adapter empty, so the row shows only its title.
        if (item.getChilds() == null) {
            return;
        }
        mAdapter.addNewData(item.getChilds());
    }

}
