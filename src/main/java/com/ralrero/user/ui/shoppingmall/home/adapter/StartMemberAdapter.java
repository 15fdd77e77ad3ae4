/*
 * Fills a group's member slots. A joined user shows an avatar and name; an empty slot shows the
 * add-member icon with the name hidden. tv_label is hidden in both cases.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;

public class StartMemberAdapter extends CommonQuickAdapter<HotMoreProductDetailBean.GroupUserBean.UserListBean> {

    public StartMemberAdapter() {
        super(R.layout.item_start_member);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotMoreProductDetailBean.GroupUserBean.UserListBean item) {
        // The bean's isEmpty marks a vacant slot. A filled slot loads the user's head image, while
        // a vacant one uses the local ic_team_add resource.
        if (!item.isEmpty()) {
            holder.setVisible(R.id.tv_label, false);
            holder.setVisible(R.id.tv_name, true);
            ImageView iv_header = holder.findView(R.id.iv_header);
            ImageLoaderUtils.display(getContext(), iv_header, item.getUser_head());
        } else {
            holder.setVisible(R.id.tv_label, false);
            holder.setVisible(R.id.tv_name, false);
            holder.setImageResource(R.id.iv_header, R.mipmap.ic_team_add);
        }
        // The name is set in both branches, so a vacant slot still gets text even though tv_name
        // is hidden.
        holder.setText(R.id.tv_name, "" + item.getUser_name());
    }
}
