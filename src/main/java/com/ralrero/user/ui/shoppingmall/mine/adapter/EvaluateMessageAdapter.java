package com.ralrero.user.ui.shoppingmall.mine.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.OrderMessageBean;

/**
 * Message rows: title, content and time; ll_left opens the message's target, tv_delete deletes it.
 * Rows look the same for every list kind (msgType).
 */
public class EvaluateMessageAdapter extends CommonQuickAdapter<OrderMessageBean> {

    public EvaluateMessageAdapter(String msgType) {
        super(R.layout.item_evaluate_message);
        addChildClickViewIds(R.id.ll_left, R.id.tv_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMessageBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreate_time());
    }
}
