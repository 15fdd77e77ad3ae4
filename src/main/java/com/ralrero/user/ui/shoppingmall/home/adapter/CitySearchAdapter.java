/*
 * Lists city search results. Each row's name view is tagged with its adapter position and wired to
 * a click listener supplied by the caller, so one listener serves every row.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.model.AreaBean;

public class CitySearchAdapter extends CommonQuickAdapter<AreaBean> {

    private View.OnClickListener onClickListener;

    public CitySearchAdapter(View.OnClickListener onClickListener) {
        super(R.layout.select_city_item_area_lis);
        this.onClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        // The base bind runs first; this method then fills and wires the name view itself.
        super.onBindViewHolder(helper, position);
        AreaBean entity = getItem(position);
        TextView textView = helper.getView(R.id.tv_brand_item_title);
        textView.setText(entity.getName());
        // Storing the position as the view's tag lets the shared listener find out which row was
        // tapped, by reading v.getTag() and looking up that item.
        textView.setTag(position);
        textView.setOnClickListener(onClickListener);
    }

    /**
     * All binding happens in onBindViewHolder, so nothing remains to do here.
     */
    @Override
    protected void convert(BaseViewHolder helper, AreaBean item) {

    }
}
