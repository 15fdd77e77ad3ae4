/*
 * Binds one product review per row. A row shows the reviewer's avatar, nickname, star rating,
 * text, time and chosen spec, plus a nine-grid of review images. Tapping an image opens a
 * full-screen preview of all the review's images, starting at the tapped one. Empty fields are
 * hidden, and the divider under the last row is hidden.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.widget.ninegrid.ImageInfo;
import com.previewlibrary.wight.NineGridTestLayout;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.model.CommentListBean;
import com.ralrero.user.widget.CustomRatingBar;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends CommonQuickAdapter<CommentListBean> {
    private Context mContext;
    public CommentListAdapter(Context mContext) {
        super(R.layout.item_comment_list);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentListBean item) {
        // The reviewer's avatar uses the wide default mipmap as its fallback image.
        ImageLoaderUtils.display(getContext(), holder.getView(R.id.riv_head_view), item.getHead_img(), R.mipmap.ic_default_wide);
        holder.setText(R.id.tv_comment_name,item.getUser_nickname());
        CustomRatingBar skb_view = holder.getView(R.id.skb_view);
        skb_view.setStar(item.getStar());
        holder.setText(R.id.tv_comment_content_name,item.getContent());
        holder.setText(R.id.tv_comment_time,item.getCreate_time());
        holder.setText(R.id.tv_comment_specs,item.getSku_name());
       // Each view is hidden when its value is empty. A review with no spec name and no images
       // therefore shows only its header, stars, text and time; the image grid is hidden whether
       // the thumb list is null or has size 0.
       holder.setGone(R.id.tv_comment_specs, StringUtils.isEmpty(item.getSku_name()))
               .setGone(R.id.tv_comment_content_name,StringUtils.isEmpty(item.getContent()))
               .setGone(R.id.ngv_view,item.getThumb() == null || item.getThumb().size() == 0);
        NineGridTestLayout layout = holder.findView(R.id.ngv_view);
        // The grid receives the review's thumb list directly; when that list is null or empty, the
        // grid is already hidden by the call above.
        layout.setUrlList(item.getThumb());
        layout.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
            @Override
            public void onLoadImgList(int index, List<String> list, List<View> srcImageViews) {
                // The preview list is rebuilt from the review's own URLs on each tap, rather than
                // from the list the grid passes in. For a review with three images, tapping the
                // second one gives index 1 and opens the preview on that image.
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                for (int i = 0; i < item.getThumb().size(); i++) {
                    ImageInfo info = new ImageInfo();
                    info.setBigImageUrl(item.getThumb().get(i));
                    imageInfo.add(info);
                }
                BaseGoto.toImagePreviewActivity(getContext(), imageInfo, index);
            }
        });
        // Compares the item's data position with getItemCount() minus one. With five reviews and
        // no other rows, only the review at position 4 hides its divider.
        if(getItemPosition(item)==(getItemCount()-1)){
            holder.setGone(R.id.view_line,true);
        }else {
            holder.setGone(R.id.view_line,false);
        }
    }
}
