/*
 * Lists open group-buy teams a user can join. Each row shows the first member's name and avatar
 * and how many more people the team needs. The join button is registered as a child click.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;

public class GroupMemberAdapter extends CommonQuickAdapter<HotMoreProductDetailBean.GroupUserBean> {
    private Context context;

    public GroupMemberAdapter(Context context) {
        super(R.layout.item_group_member);
        this.context = context;
        addChildClickViewIds(R.id.tv_join);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HotMoreProductDetailBean.GroupUserBean item) {
        // The remaining count is join_number minus num, e.g. a team of 5 with 3 joined shows
        // "还差2人拼成". Name and avatar come from the first entry of user_list, which must not be
        // empty.
        baseViewHolder.setText(R.id.tv_user_name, item.getUser_list().get(0).getUser_name())
                .setText(R.id.tv_left_num, "还差" + (item.getJoin_number() - item.getNum()) + "人拼成");
        ImageView iv = baseViewHolder.findView(R.id.iv_header);
        ImageLoaderUtils.display(context, iv, item.getUser_list().get(0).getUser_head());
    }
}
