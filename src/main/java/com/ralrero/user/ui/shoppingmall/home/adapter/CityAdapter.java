/*
 * Feeds an indexable city list. The IndexableAdapter base groups AreaBean items under index titles
 * and asks this class for two row kinds: a title holder for each index header and a content holder
 * for each area. The bind methods then fill them with the index text and the area name.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.model.AreaBean;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityAdapter extends IndexableAdapter<AreaBean> {

    private LayoutInflater mInflater;

    /**
     * The inflater is created once from the given context and reused for every holder this adapter
     * creates.
     */
    public CityAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Inflating with parent and false gives the row the parent's layout parameters without
        // attaching it, because RecyclerView attaches rows itself.
        View view = mInflater.inflate(R.layout.select_city_item_index_city, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.select_city_item_area_lis, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast holds because the base class binds titles only to holders made by
        // onCreateTitleViewHolder, which always returns an IndexVH.
        IndexVH indexVH = (IndexVH) holder;
        indexVH.tv_title.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, AreaBean areaBean) {
        // The cast holds for the same reason: content holders always come from
        // onCreateContentViewHolder.
        ContentVH contentVH = (ContentVH) holder;
        contentVH.tv_name.setText(areaBean.getName());
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ContentVH(View itemView) {
            super(itemView);
            // The content row reuses the area-list layout that CitySearchAdapter also uses, so
            // both lists look up the name under the same view id.
            tv_name = itemView.findViewById(R.id.tv_brand_item_title);
        }
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv_title;

        public IndexVH(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_index);
        }
    }

}
