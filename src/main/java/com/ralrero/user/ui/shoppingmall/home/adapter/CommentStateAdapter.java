/*
 * Binds the comment filter chips. Each row shows a bean's name, sets the view's selected state,
 * and uses the theme color when selected or the dark gray color otherwise. setSelectState keeps
 * exactly one bean selected.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.model.CommentStateBean;

public class CommentStateAdapter extends CommonQuickAdapter<CommentStateBean> {
    /**
     * Context used only to resolve the two text colors in convert.
     */
    private Context mContext;
    public CommentStateAdapter(Context context) {
        super(R.layout.item_comment_state);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentStateBean item) {
        TextView tv = baseViewHolder.findView(R.id.tv_comment_state);
        tv.setSelected(item.isSelect());
        tv.setText(item.getName());
        if (item.isSelect()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.theme));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * Clears every bean's flag, then sets the flag at position and redraws all rows. Position must
     * be a valid index into the data list.
     */
    public void setSelectState(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(false);
        }
        getData().get(position).setSelect(true);
        notifyDataSetChanged();
    }
}
