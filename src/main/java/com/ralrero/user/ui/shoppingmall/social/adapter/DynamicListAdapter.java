/*
 * Fills one card per recommended post with cover, author avatar, title, text, duration and compact
 * counts for plays, comments and likes. Items whose file type is "0" hide the play icon. The like
 * icon is green only when is_star is 1, and taps on the card arrive as child clicks on ll_item.
 */
package com.ralrero.user.ui.shoppingmall.social.adapter;


import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.home.model.HomeRecommendBean;
import com.ralrero.user.utils.ArithUtils;

public class DynamicListAdapter extends CommonQuickAdapter<HomeRecommendBean> {

    public DynamicListAdapter() {
        super(R.layout.item_my_like);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeRecommendBean item) {
        // Comparing from the literal also copes with a null type, which shows the play icon like
        // every other value that is not "0".
        if ("0".equals(item.getFileType())) {
            holder.setGone(R.id.iv_start_play, true);
        } else {
            holder.setGone(R.id.iv_start_play, false);
        }
        holder.setText(R.id.tv_play_num, ArithUtils.showNumber(item.getClick()))
                .setText(R.id.tv_video_comment, ArithUtils.showNumber(item.getComment()))
                .setText(R.id.tv_video_time, item.getDuration())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_like_num, ArithUtils.showNumber(item.getStar()))
                .setText(R.id.tv_nickname, item.getUserNickname());
        ImageLoaderUtils.display(getContext(),
                holder.getView(R.id.img_cover), item.getThumb(), R.mipmap.ic_default_wide);
        ImageLoaderUtils.display(getContext(),
                holder.getView(R.id.img_head), item.getHeadImg(), R.mipmap.ic_default_header);
        // Any is_star other than 1 shows the plain icon.
        holder.setImageResource(R.id.iv_like_collect, item.getIs_star() == 1 ? R.mipmap.ic_like_green : R.mipmap.ic_zan_no);
    }
}
