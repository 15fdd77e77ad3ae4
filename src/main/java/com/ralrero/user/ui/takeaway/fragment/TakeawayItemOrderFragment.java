/*
 * Holds one page of the takeaway order list. getInstance stores a status in the arguments, and
 * initViewsAndEvents copies it into positon. The bound list, empty-state and refresh views get no
 * data here.
 */
package com.ralrero.user.ui.takeaway.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;

public class TakeawayItemOrderFragment extends BaseFragment{

    @BindView(R.id.rlv_goods)
    RecyclerView rlvGoods;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds -1 only until initViewsAndEvents reads the argument.
     */
    private int positon = -1;

    public static TakeawayItemOrderFragment getInstance(int status) {
        TakeawayItemOrderFragment itemOrderFragment = new TakeawayItemOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        itemOrderFragment.setArguments(bundle);
        return itemOrderFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_myorder;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // A bundle without status yields 0. getInstance always supplies one; for example, pager
        // page 2 passes 2.
        positon = getArguments().getInt("status", 0);
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }
}
