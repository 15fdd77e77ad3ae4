/*
 * Increase list adapter that inflates item_takeaway_increase for each TakeawayIncreaseBean.
 * convert sets nothing, so each row shows only the layout's own content.
 */
package com.ralrero.user.ui.takeaway.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.takeaway.model.TakeawayIncreaseBean;

public class TakeawayIncreaseAdapter extends CommonQuickAdapter<TakeawayIncreaseBean> {
    public TakeawayIncreaseAdapter() {
        super(R.layout.item_takeaway_increase);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeawayIncreaseBean item) {

    }
}
