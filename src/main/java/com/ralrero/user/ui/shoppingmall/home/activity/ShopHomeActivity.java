/*
 * Shows one shop's page with two tabs: home, with the shop header, category tiles and paged goods,
 * and classify, with a category list. The shop detail and the goods come from separate presenters;
 * pull-to-refresh repeats both requests, and their callbacks finish the refresh and load-more
 * spinners separately. shopBean holds the loaded shop, which search and follow read, and a
 * successful follow flips its collect flag in place.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.cart.adapter.RecommandAdapter;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.home.adapter.ShopClassifyAdapter;
import com.ralrero.user.ui.shoppingmall.home.adapter.ShopHomeAdapter;
import com.ralrero.user.ui.shoppingmall.home.model.ShopHomeDetailBean;
import com.ralrero.user.ui.shoppingmall.home.presenter.ProductDetailFavoritePresenter;
import com.ralrero.user.ui.shoppingmall.home.presenter.ShopHomePresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMorePresenter;
import com.ralrero.user.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * A mall shop's home (extra "store_id"): its header and follow button, its goods category tiles
 * and goods (paged), a 分类 tab with the categories and their sub-categories, and a search in the
 * shop. A category opens the shop's goods of that category.
 */
public class ShopHomeActivity extends BaseActivity implements ShopHomePresenter.IShopHome,
        HotMorePresenter.IProductsList, ProductDetailFavoritePresenter.IProductDetailFavorite, View.OnClickListener {
    /**
     * Shop id from the extra, 0 when absent; it is passed as text to the category screens, the
     * classify adapter and the goods request.
     */
    private int storeId;
    /**
     * Null until getShopHomeSuccess; while it is null, follow does nothing and search sends an
     * empty shop name.
     */
    private ShopHomeDetailBean shopBean;
    private ImageView imgBg, imgLogo;
    private TextView tvName, tvDistance, tvFollow, tvTabHome, tvTabClassify;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvClassify;
    private ShopHomeAdapter mTypeAdapter;
    private ShopClassifyAdapter mClassifyAdapter;
    private RecommandAdapter mGoodsAdapter;
    private ShopHomePresenter mShopHomePresenter;
    private HotMorePresenter mHotMorePresenter;
    private ProductDetailFavoritePresenter mFavoritePresenter;
    private int mPage = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shop_home;
    }

    @Override
    protected void getIntentData(Intent intent) {
        storeId = intent.getIntExtra("store_id", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        imgBg = findViewById(R.id.img_bg);
        imgLogo = findViewById(R.id.img_logo);
        tvName = findViewById(R.id.tv_name);
        tvDistance = findViewById(R.id.tv_distance);
        tvFollow = findViewById(R.id.tv_follow);
        tvTabHome = findViewById(R.id.tv_tab_home);
        tvTabClassify = findViewById(R.id.tv_tab_classify);
        refreshLayout = findViewById(R.id.refresh_layout);
        rvClassify = findViewById(R.id.rv_classify);
        for (int id : new int[]{R.id.iv_back, R.id.tv_search, R.id.tv_follow, R.id.tv_tab_home, R.id.tv_tab_classify}) {
            findViewById(id).setOnClickListener(this);
        }

        RecyclerView rvType = findViewById(R.id.rv_type);
        // Category tiles, five per row; a tile opens the goods list of that category for this
        // shop.
        rvType.setLayoutManager(new GridLayoutManager(mActivity, 5));
        mTypeAdapter = new ShopHomeAdapter();
        mTypeAdapter.setOnItemChildClickListener((adapter, view, position) ->
                Goto.goGoodsList(mActivity, mTypeAdapter.getItem(position).getId(), storeId + ""));
        rvType.setAdapter(mTypeAdapter);

        RecyclerView rvGoods = findViewById(R.id.rv_goods);
        rvGoods.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mGoodsAdapter = new RecommandAdapter(mActivity);
        // Only the goods card and the cart icon react; clicks on other child views do nothing.
        mGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_item) {
                Goto.goHotMoreProductDetail(mActivity, mGoodsAdapter.getItem(position).getId(), "");
            } else if (view.getId() == R.id.iv_car) {
                Util.showSpecPop(mActivity, mGoodsAdapter.getItem(position).getId(), view);
            }
        });
        rvGoods.setAdapter(mGoodsAdapter);

        rvClassify.setLayoutManager(new LinearLayoutManager(mActivity));
        mClassifyAdapter = new ShopClassifyAdapter(storeId + "");
        rvClassify.setAdapter(mClassifyAdapter);

        mShopHomePresenter = new ShopHomePresenter(mActivity, this);
        mHotMorePresenter = new HotMorePresenter(mActivity, this);
        mFavoritePresenter = new ProductDetailFavoritePresenter(mActivity, this);
        // Refresh reloads the shop detail and page 1 of the goods; the detail callback finishes
        // the refresh spinner, and the goods callback replaces the list because mPage is 1.
        refreshLayout.setOnRefreshListener(layout -> {
            mPage = 1;
            layout.setNoMoreData(false);
            mShopHomePresenter.getShopHome(storeId);
            getGoods();
        });
        // The page is raised before the request, and getListFail lowers it again on failure.
        refreshLayout.setOnLoadMoreListener(layout -> {
            mPage++;
            getGoods();
        });
        mShopHomePresenter.getShopHome(storeId);
        getGoods();
    }

    private void getGoods() {
        // Ten goods per page, sort "1" descending, limited to this shop; the other arguments are
        // passed empty or as fixed values.
        mHotMorePresenter.getProductsList2(10, mPage, 0, "", "", "", "1", "desc", "", "", "", storeId + "", "0");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                Goto.goGoodsSearch(mActivity, storeId, shopBean == null ? "" : shopBean.getStore_name());
                break;
            case R.id.tv_follow:
                // Following needs login and a loaded shop; it sends type 4, where the goods detail
                // sends 1.
                if (isLogin(true) && shopBean != null) mFavoritePresenter.getProductDetailFavorite(storeId, 4);
                break;
            case R.id.tv_tab_home:
            case R.id.tv_tab_classify:
                // Both tabs share this branch: home shows the refresh layout and hides the
                // classify list, classify does the reverse, and the active tab's text takes the
                // theme colour.
                boolean home = v.getId() == R.id.tv_tab_home;
                refreshLayout.setVisibility(home ? View.VISIBLE : View.GONE);
                rvClassify.setVisibility(home ? View.GONE : View.VISIBLE);
                tvTabHome.setTextColor(getResources().getColor(home ? R.color.theme : R.color.color_666666));
                tvTabClassify.setTextColor(getResources().getColor(home ? R.color.color_666666 : R.color.theme));
                break;
        }
    }

    private void showFollow() {
        boolean followed = shopBean.getIs_collect() == 1;
        tvFollow.setText(followed ? "已关注" : "关注");
        // Both the text and the background follow the collect flag.
        tvFollow.setBackgroundResource(followed ? R.drawable.shape_22radius_bcbcbc : R.drawable.shape_22radius_ff1fb536);
    }

    @Override
    public void getShopHomeSuccess(ShopHomeDetailBean model) {
        // The refresh spinner is finished even for a null model, and the header then keeps its
        // earlier values.
        refreshLayout.finishRefresh();
        if (model == null) return;
        shopBean = model;
        tvName.setText(model.getStore_name());
        tvDistance.setText(model.getDistance());
        ImageLoaderUtils.display(mActivity, imgLogo, model.getStore_logo());
        ImageLoaderUtils.display(mActivity, imgBg, model.getBackground());
        showFollow();
        // addNewData replaces the tiles and the classify list on each refresh.
        mTypeAdapter.addNewData(model.getCategory());
        mClassifyAdapter.addNewData(model.getClassify());
    }

    @Override
    public void getShopHomeFail(String msg) {
        refreshLayout.finishRefresh();
        toast(msg);
    }

    @Override
    public void getListSuccess(List<RecommandBean> list, int total, int perPage) {
        // Only load-more is finished here; the shop detail callbacks finish the refresh spinner.
        refreshLayout.finishLoadMore();
        if (mPage == 1) {
            mGoodsAdapter.addNewData(list);
        } else {
            mGoodsAdapter.addData(list);
        }
        findViewById(R.id.empty_layout).setVisibility(mGoodsAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        // Load-more closes once the list holds at least total goods. Example: total 12 closes
        // after page 2 brings the list to 12.
        if (mGoodsAdapter.getData().size() >= total) refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void getListFail(String msg) {
        // A failed load-more is stepped back so the next one asks for the same page again.
        if (mPage > 1) mPage--;
        refreshLayout.finishLoadMore();
        toast(msg);
    }

    @Override
    public void getProductDetailFavoriteSuccess(BaseResponseBean response) {
        toast(response.getMessage());
        // On success the follow flag is flipped in place and the button redrawn, without reloading
        // the shop.
        shopBean.setIs_collect(shopBean.getIs_collect() == 1 ? 0 : 1);
        showFollow();
    }

    @Override
    public void getProductDetailFavoriteFail(String msg) {
        toast(msg);
    }
}
