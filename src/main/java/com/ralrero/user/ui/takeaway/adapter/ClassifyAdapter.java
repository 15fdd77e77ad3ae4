/*
 * Builds category tiles from a list of ClassificationBean. Each getItemView call inflates a new
 * tile that shows the bean's thumbnail and name. Tapping any tile opens the takeaway shop screen
 * with 0 as the argument.
 */
package com.ralrero.user.ui.takeaway.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralrero.user.R;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.home.model.ClassificationBean;

import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends BaseAutoAdapter{
    private Context mContext;
    private List<ClassificationBean> list = new ArrayList<>();

    public ClassifyAdapter(Context mContext, List<ClassificationBean> list) {
        this.mContext = mContext;
        // Keeps the caller's list itself, replacing the default empty list, so later changes to
        // that list show up in the count. Passing null makes getCounts throw.
        this.list = list;
    }

    @Override
    public int getCounts() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getItemView(int position, ViewGroup parent) {
        // A new view is inflated on every call, with no reuse. Because the parent is null, the
        // root element's layout_ attributes are not applied.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_classify, null);
        LinearLayout llyt_item = convertView.findViewById(R.id.llyt_item);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        RoundedImageView ivImg = convertView.findViewById(R.id.iv_img);
        // If the thumbnail fails to load, Glide shows ic_default_wide.
        Glide.with(mContext).load(list.get(position).getThumb())
                .error(R.mipmap.ic_default_wide)
        .into(ivImg);
        tvName.setText(list.get(position).getName());
        llyt_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is not used here, so every tile opens the same screen with 0.
                Goto.goTakeawayShop(mContext, 0);
            }
        });
        return convertView;
    }
}
