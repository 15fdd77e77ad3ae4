/*
 * Binds each recommended good into a compact row that shows only its name, cut to ten characters
 * plus an ellipsis when longer. A tap on the row's delete icon is reported as a child click.
 */
package com.ralrero.user.ui.shoppingmall.social.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;

public class AddGoodsAdapter extends CommonQuickAdapter<RecommandBean> {
    public AddGoodsAdapter() {
        super(R.layout.item_add_goods);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommandBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        // A 12-character name shows its first 10 characters and "…", while a name of exactly 10
        // characters shows whole.
        if (item.getName().length() > 10) {
            tv_name.setText(item.getName().substring(0, 10) + "…");
        } else {
            tv_name.setText(item.getName());
        }
    }
}
