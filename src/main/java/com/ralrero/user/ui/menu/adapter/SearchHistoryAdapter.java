package com.ralrero.user.ui.menu.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.menu.model.SearchHistoryBean;

/**
 * Search keyword chips (history or hot words); the chip tv_name is the child click.
 */
public class SearchHistoryAdapter extends CommonQuickAdapter<SearchHistoryBean> {

    public SearchHistoryAdapter() {
        super(R.layout.item_search_history);
        addChildClickViewIds(R.id.tv_name);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchHistoryBean item) {
        holder.setText(R.id.tv_name, item.getName());
    }
}
