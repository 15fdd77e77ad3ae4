/*
 * Shows a paged list of group goods for one store and keyword, with sort controls and
 * pull-to-refresh or load-more. getIntentData reads the keyword and store id. initViewsAndEvents
 * wires the adapter and presenter, then requests page 1. Refresh, load-more and the sort taps
 * change the shared mPage, sort and order, then call getGoodsList. The presenter answers through
 * getListSuccess or getListFail, which fill the adapter, toggle the empty layout or roll the page
 * back.
 */
package com.ralrero.user.ui.group.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.group.adapter.GroupListAdapter;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMorePresenter;

import java.util.List;

public class GroupGoodsActivity extends BaseActivity implements HotMorePresenter.IProductsList {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_sold_num)
    TextView tvSoldNum;
    @BindView(R.id.img_sold_num)
    ImageView imgSoldNum;
    @BindView(R.id.ll_sold_num)
    LinearLayout llSoldNum;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.img_score)
    ImageView imgScore;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    private HotMorePresenter hotMorePresenter;
    private GroupListAdapter groupListAdapter;
    /**
     * One-based page number, sent with a fixed page size of 10.
     */
    private int mPage = 1;
    /**
     * Sort code sent to the server: "1" for the all tab, "2" for sold count, "5" for score.
     */
    private String sort = "1";
    private String is_new = "0";
    private int cid = 0;
    private String order = "asc";
    //当前过滤类型，0综合;1销量降序;2销量升序;3评分降序,4评分升序
    private int currentSelectType = 0;
    private String keyword = "";
    /**
     * Defaults to 0 when the intent has no "store_id" extra, and is sent as a string.
     */
    private int store_id;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_goods;
    }

    @Override
    protected void getIntentData(Intent intent) {
        keyword = intent.getStringExtra("key");
        this.store_id = getIntent().getIntExtra("store_id", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        rvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        groupListAdapter = new GroupListAdapter(mActivity);
        rvGoods.setAdapter(groupListAdapter);
        groupListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail screen by the tapped item's id, passing an empty string as the
                // third argument.
                Goto.goGroupDetail(mActivity, groupListAdapter.getItem(position).getId(), "");
            }
        });
        // The presenter must exist before getGoodsList runs, which happens on the next line.
        hotMorePresenter = new HotMorePresenter(mActivity, this);
        getGoodsList();
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A short last page means the end: for example with mPage 2 and 17 items, 17 < 20
                // stops loading, while 20 items moves to page 3 and fetches.
                if (groupListAdapter.getItemCount() < mPage * 10) {
                    srlRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    mPage++;
                    getGoodsList();
                    // Closes the load-more spinner after 1000 ms whether or not the response has
                    // arrived.
                    srlRefresh.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again at page 1, and getGoodsList clears the no-more-data flag
                // set earlier.
                mPage = 1;
                getGoodsList();
                srlRefresh.finishRefresh(1000);
            }
        });
    }

    private void getGoodsList() {
        // A first page starts a new list, which may have further pages again.
        if (mPage == 1) srlRefresh.setNoMoreData(false);
        // The page size 10 here must match the mPage * 10 check in onLoadMore.
        hotMorePresenter.getProductsList2(10, mPage, cid, keyword, "", "", sort, order, "", is_new, "", store_id + "", "1");
    }

    @Override
    public void getListSuccess(List<RecommandBean> bean, int totalCount, int perPage) {
        // Page 1 either shows the empty layout when totalCount is 0 or replaces the list with
        // addNewData; later pages append to it.
        if (mPage == 1) {
            if (totalCount == 0) {
                rvGoods.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                rvGoods.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                groupListAdapter.addNewData(bean);
            }
        } else {
            groupListAdapter.addData(bean);
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_sold_num, R.id.ll_score, R.id.tv_all})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_sold_num:
                // Sold count toggles between descending (type 1) and ascending (type 2): tapping
                // from any other sort gives descending, and tapping again while it is 1 gives
                // ascending.
                if (currentSelectType == 1) {
                    currentSelectType = 2;
                    order = "asc";
                    imgSoldNum.setImageResource(R.mipmap.ic_arrow_soild_up);
                } else {
                    currentSelectType = 1;
                    order = "desc";
                    imgSoldNum.setImageResource(R.mipmap.ic_arrow_soild_down);
                }
                // Greys the score arrow so only the active sort shows a direction.
                imgScore.setImageResource(R.mipmap.ic_arr_order_gray_normal);

                tvAll.setTextColor(getResources().getColor(R.color.color_666666));
                tvSoldNum.setTextColor(getResources().getColor(R.color.theme));
                tvScore.setTextColor(getResources().getColor(R.color.color_666666));

                sort = "2";
                // Resetting to page 1 makes getListSuccess replace the list rather than append the
                // re-sorted results.
                mPage = 1;
                getGoodsList();
                break;

            case R.id.ll_score:
                // Same toggle for score: type 3 is descending, type 4 ascending, both sending sort
                // "5".
                if (currentSelectType == 3) {
                    currentSelectType = 4;
                    order = "asc";
                    imgScore.setImageResource(R.mipmap.ic_arrow_soild_up);
                } else {
                    currentSelectType = 3;
                    order = "desc";
                    imgScore.setImageResource(R.mipmap.ic_arrow_soild_down);
                }
                imgSoldNum.setImageResource(R.mipmap.ic_arr_order_gray_normal);
                tvAll.setTextColor(getResources().getColor(R.color.color_666666));
                tvSoldNum.setTextColor(getResources().getColor(R.color.color_666666));
                tvScore.setTextColor(getResources().getColor(R.color.theme));
                sort = "5";
                mPage = 1;
                getGoodsList();
                break;

            case R.id.tv_all:
                // Returns to the default sort "1" ascending with both arrows grey.
                currentSelectType = 0;
                sort = "1";
                order = "asc";
                imgSoldNum.setImageResource(R.mipmap.ic_arr_order_gray_normal);
                imgScore.setImageResource(R.mipmap.ic_arr_order_gray_normal);
                tvAll.setTextColor(getResources().getColor(R.color.theme));
                tvSoldNum.setTextColor(getResources().getColor(R.color.color_666666));
                tvScore.setTextColor(getResources().getColor(R.color.color_666666));
                mPage = 1;
                getGoodsList();
                break;
        }
    }

    @Override
    public void getListFail(String error) {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // page 1 stays 1.
        if (mPage > 1) mPage--;
        toast(error);
    }


}
