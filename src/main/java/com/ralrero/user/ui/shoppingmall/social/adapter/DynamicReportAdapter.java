/*
 * Shows the report reasons, each with its title and a chosen or unchosen mark read from the bean's
 * select flag. Taps on a row arrive as child clicks on ll_item, and the mark follows only the
 * flag, so a new choice appears once the data changes and the row is bound again.
 */
package com.ralrero.user.ui.shoppingmall.social.adapter;


import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.live.model.ReportTypeBean;

public class DynamicReportAdapter extends CommonQuickAdapter<ReportTypeBean> {


    public DynamicReportAdapter() {
        super(R.layout.item_menu_type);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportTypeBean item) {
        holder.setText(R.id.tv_type_name, item.getTitle());
        if (item.isSelect()) {
            ImageLoaderUtils.display(getContext(),
                    holder.getView(R.id.img_selector), R.mipmap.ic_choose_yes);
        } else {
            ImageLoaderUtils.display(getContext(),
                    holder.getView(R.id.img_selector), R.mipmap.ic_choose_no);
        }
    }
}
