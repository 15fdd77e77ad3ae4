/*
 * Shows goods categories in two lists kept in step: a first-level list on the left and a
 * second-level list given the same category data. Setup builds both adapters, then asks the
 * presenter for categories with the argument "1". The success callback fills leftData, marks the
 * first entry selected and hands the list to both adapters. A tap on a left row moves the select
 * flag and scrolls the right list to the same index. When the right list stops scrolling, its
 * first visible row picks the left row to highlight. The select flags in leftData are the state
 * both paths rewrite.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.shoppingmall.home.adapter.ClassifyFirstLevelAdapter;
import com.ralrero.user.ui.shoppingmall.home.adapter.ClassifySecondLevelAdapter;
import com.ralrero.user.ui.shoppingmall.mine.bean.GoodsCategoryBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.GoodsCategoryPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 */
public class CategoryActivity extends BaseTitleActivity implements GoodsCategoryPresenter.IGoodsCategory {

    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    @BindView(R.id.rv_classify_two)
    RecyclerView rvClassifyTwo;

    private ClassifyFirstLevelAdapter mFirstLevelClassifyAdapter;
    private ClassifySecondLevelAdapter mSecondLevelClassifyAdapter;
    private GoodsCategoryPresenter mGoodsCategoryPresenter;
    /**
     * Category rows whose select flags mark the highlighted left row; the click and scroll
     * handlers index it by the same position as the right list.
     */
    private List<GoodsCategoryBean> leftData = new ArrayList<>();
    @BindView(R.id.status_bar_view)
    View statusBarView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shop_classify;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        initClassify();
        // The presenter is created after initClassify, so both adapters exist before its success
        // callback can use them.
        mGoodsCategoryPresenter = new GoodsCategoryPresenter(mActivity, this);
        mGoodsCategoryPresenter.getGoodsCategory("1");
    }

    private void initClassify() {

        mFirstLevelClassifyAdapter = new ClassifyFirstLevelAdapter();
        rvClassify.setAdapter(mFirstLevelClassifyAdapter);


        mFirstLevelClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                GoodsCategoryBean itemData = (GoodsCategoryBean) baseQuickAdapter.getItem(i);
                // A tap on the row that is already selected returns early, so it causes no redraw
                // or scroll.
                if (itemData.isSelect()) return;

                // Every flag is cleared first, so only the tapped row stays selected.
                for (int temp = 0; temp < leftData.size(); temp++) {
                    leftData.get(temp).setSelect(false);
                }
                leftData.get(i).setSelect(true);
                mFirstLevelClassifyAdapter.notifyDataSetChanged();

                // Index i is reused for the right list, because both adapters were given the same
                // category list in the same order.
                rvClassifyTwo.scrollToPosition(i);
            }
        });


        mSecondLevelClassifyAdapter = new ClassifySecondLevelAdapter("");
        rvClassifyTwo.setAdapter(mSecondLevelClassifyAdapter);

        rvClassifyTwo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acting only once scrolling has settled keeps the left highlight from changing on
                // every frame of a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    // For example, if the right list settles with row 3 at the top, left row 3 is
                    // selected and scrolled into view.
                    int position = layoutManager.findFirstVisibleItemPosition();
                    //根据item位置，修改左边的背景
                    for (int temp = 0; temp < leftData.size(); temp++) {
                        leftData.get(temp).setSelect(false);
                    }
                    // Bounds the index so a visible row past the end of leftData, or none (-1, an
                    // empty list), clears every highlight instead of selecting one.
                    if (position >= 0 && position <= leftData.size() - 1)
                        leftData.get(position).setSelect(true);
                    mFirstLevelClassifyAdapter.notifyDataSetChanged();

                    rvClassify.scrollToPosition(position);

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    @Override
    public void getGoodsCategorySuccess(List<GoodsCategoryBean> bean) {
        // A null result returns early and leaves the current rows and selection as they were.
        if (bean == null) return;

        // The contents are replaced in place, so the handlers keep reading the same list object.
        leftData.clear();
        leftData.addAll(bean);

        // An empty result returns here, so the adapters keep their old data and nothing is
        // selected.
        if (leftData == null || leftData.size() <= 0) {
            return;
        }
        // The first category starts highlighted, to match the top of the right list.
        leftData.get(0).setSelect(true);
        mFirstLevelClassifyAdapter.addNewData(leftData);

        // The right list gets the same category list, one row per top-level category, which keeps
        // the positions aligned.
        mSecondLevelClassifyAdapter.addNewData(leftData);
    }

    @Override
    public void getGoodsCategoryFail(String msg) {

    }

    @Override
    protected String getActionBarTitle() {
        return "分类";
    }
}
