/*
 * Shows top-level categories in a left list and, for the selected category, a tab strip over a
 * pager of goods-list pages. Setup builds the left list, then asks the presenter for categories
 * with the argument "1". The success callback fills leftData, selects the first category and
 * builds its tabs. Each page is a GoodsListFragment2 with an "id" argument: the first tab "全部"
 * carries the category's own id and each later tab carries one child's id. A tap on another left
 * row moves the select flag and rebuilds the tab names, pages and pager adapter for that row.
 * mTabNames and mFragmentList are shared by both paths and are cleared before each rebuild.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.home.adapter.ViewpagerFragmentAdapter;
import com.ralrero.user.ui.shoppingmall.home.adapter.ClassifyFirstLevelAdapter;
import com.ralrero.user.ui.shoppingmall.home.fragment.GoodsListFragment2;
import com.ralrero.user.ui.shoppingmall.mine.bean.GoodsCategoryBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.GoodsCategoryPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 */
public class GoodsClassifyActivity extends BaseTitleActivity implements GoodsCategoryPresenter.IGoodsCategory {

    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private ClassifyFirstLevelAdapter mFirstLevelClassifyAdapter;
    private GoodsCategoryPresenter mGoodsCategoryPresenter;
    /**
     * Top-level categories; the row whose select flag is set is the one whose tabs are shown.
     */
    private List<GoodsCategoryBean> leftData = new ArrayList<>();
    /**
     * Pages of the pager; entries are added in step with mTabNames, so name k titles page k.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Tab titles in page order; for example, a category with two children gives three entries:
     * "全部" and the two child names.
     */
    private List<String>  mTabNames= new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_classify;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        initClassify();
        mGoodsCategoryPresenter = new GoodsCategoryPresenter(mActivity, this);
        mGoodsCategoryPresenter.getGoodsCategory("1");
    }

    private void initClassify() {
        // Vertical linear layout for the left category column.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvClassify.setLayoutManager(linearLayoutManager);
        mFirstLevelClassifyAdapter = new ClassifyFirstLevelAdapter();
        rvClassify.setAdapter(mFirstLevelClassifyAdapter);


        mFirstLevelClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                GoodsCategoryBean itemData = (GoodsCategoryBean) baseQuickAdapter.getItem(i);
                // Tapping the row that is already selected returns early, so the pager is not
                // rebuilt.
                if (itemData.isSelect()) return;

                for (int temp = 0; temp < leftData.size(); temp++) {
                    leftData.get(temp).setSelect(false);
                }
                leftData.get(i).setSelect(true);
                mFirstLevelClassifyAdapter.notifyDataSetChanged();

                // Both lists are cleared together, so no tabs or pages from the last category
                // remain and the two stay the same length.
                mTabNames.clear();
                mFragmentList.clear();
                mTabNames.add("全部");
                GoodsListFragment2 goodsListFragment2 = new GoodsListFragment2();
                Bundle allArgs = new Bundle();
                // The "全部" page is given the parent category's own id, not a child id.
                allArgs.putInt("id", leftData.get(i).getId());
                goodsListFragment2.setArguments(allArgs);
                mFragmentList.add(goodsListFragment2);
                List<GoodsCategoryBean.Child> tempChild = leftData.get(i).getChild();

                // A null or empty child list leaves only the "全部" tab.
                if (tempChild != null && tempChild.size() > 0) {
                    for (int temp = 0; temp < tempChild.size(); temp++) {
                        // The concatenation turns a null name into the text "null".
                        mTabNames.add(tempChild.get(temp).getName() + "");
                        GoodsListFragment2 goodsListFragment = new GoodsListFragment2();
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", tempChild.get(temp).getId());
                        goodsListFragment.setArguments(bundle);
                        mFragmentList.add(goodsListFragment);
                    }
                }
                // The pager's current child views are dropped before the new adapter is set.
                vpContent.removeAllViews();
                vpContent.setAdapter(new ViewpagerFragmentAdapter(getSupportFragmentManager(), mTabNames, mFragmentList));
                // Links the tab strip to the pager again, so the tabs follow the new adapter's
                // pages.
                xTablayout.setupWithViewPager(vpContent);
            }
        });


    }


    @Override
    public void getGoodsCategorySuccess(List<GoodsCategoryBean> bean) {
        // A null result returns early and leaves the current list and tabs unchanged.
        if (bean == null) return;

        leftData.clear();
        leftData.addAll(bean);

        // An empty result returns before any tabs are built, so the pager keeps whatever it had.
        if (leftData == null || leftData.size() <= 0) {
            return;
        }
        // The first category starts selected, and the tabs below are built from it.
        leftData.get(0).setSelect(true);
        mFirstLevelClassifyAdapter.addNewData(leftData);


        // Builds the same pages as the click handler, from row 0: "全部" with the parent id, then
        // one page per child.
        mTabNames.clear();
        mFragmentList.clear();
        mTabNames.add("全部");
        GoodsListFragment2 goodsListFragment2 = new GoodsListFragment2();
        Bundle allArgs = new Bundle();
        allArgs.putInt("id", leftData.get(0).getId());
        goodsListFragment2.setArguments(allArgs);
        mFragmentList.add(goodsListFragment2);
        List<GoodsCategoryBean.Child> tempChild = leftData.get(0).getChild();

        if (tempChild != null && tempChild.size() > 0) {
            for (int temp = 0; temp < tempChild.size(); temp++) {
                mTabNames.add(tempChild.get(temp).getName() + "");
                GoodsListFragment2 goodsListFragment = new GoodsListFragment2();
                Bundle bundle = new Bundle();
                bundle.putInt("id", tempChild.get(temp).getId());
                goodsListFragment.setArguments(bundle);
                mFragmentList.add(goodsListFragment);
            }
        }

        // The first pager setup has no old views to remove, unlike the click path.
        vpContent.setAdapter(new ViewpagerFragmentAdapter(getSupportFragmentManager(), mTabNames, mFragmentList));
        xTablayout.setupWithViewPager(vpContent);
    }

    @Override
    public void getGoodsCategoryFail(String msg) {

    }

    @Override
    protected String getActionBarTitle() {
        return "商品类别";
    }

    @Override
    protected boolean setStatusBarTrans() {
        // Returns true to the base class's status-bar hook.
        return true;
    }
}
