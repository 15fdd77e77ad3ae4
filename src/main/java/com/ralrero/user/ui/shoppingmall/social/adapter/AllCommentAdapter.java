/*
 * Lists comments, each with the commenter's name and avatar, a relative time, the text and the
 * commented goods' title and cover, and handles deletion through a popup. Tapping a row's more
 * icon stores that row's position in a shared field and shows one delete popup, built lazily. When
 * the popup reports choice "1", the stored position is handed to the listener given at
 * construction.
 */
package com.ralrero.user.ui.shoppingmall.social.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.social.bean.AllCommentBean;
import com.ralrero.user.ui.shoppingmall.social.pop.DeletePop;
import com.ralrero.user.utils.RelativeDateHandler;

public class AllCommentAdapter extends CommonQuickAdapter<AllCommentBean.DataBean> {

    private DeletePop mDeletePop;
    /**
     * Position of the row whose more icon was tapped last; the popup's callback reads it, so a
     * delete always targets the most recent tap.
     */
    private int position;
    private final OnDeleteListerner listerner;

    public AllCommentAdapter(OnDeleteListerner listerner) {
        super(R.layout.item_all_comment);
        this.listerner = listerner;
        addChildClickViewIds(R.id.img_more, R.id.ll_work);
    }


    @Override
    protected void convert(BaseViewHolder holder, AllCommentBean.DataBean item) {
        holder.setText(R.id.tv_name, item.getUser_nickname())
                .setText(R.id.tv_time, RelativeDateHandler.format(item.getCreate_time()));
        ImageLoaderUtils.display(getContext(),
                holder.getView(R.id.riv_pic), item.getHead_img(), R.mipmap.ic_default_header);
        holder.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_goods_name, item.getTitle());
        ImageLoaderUtils.display(getContext(),
                holder.getView(R.id.img_goods_cover), item.getThumb(), R.mipmap.ic_default_wide);
        ImageView imageView = holder.getView(R.id.img_more);
        imageView.setOnClickListener(view -> {
            position = getItemPosition(item);
            // The popup is created on the first tap and reused for every later row.
            if (mDeletePop == null) {
                initPop();
            }
            mDeletePop.showPopupWindow(imageView);
        });
    }

    public interface OnDeleteListerner {
        void OnDelete(int position);
    }

    private void initPop() {
        mDeletePop = new DeletePop(getContext(), new DeletePop.OnSelectListener() {
            @Override
            public void select(String type) {
                // Any choice other than "1" from the popup is ignored.
                if ("1".equals(type)) {
                    listerner.OnDelete(position);
                }
            }
        });
    }
}
