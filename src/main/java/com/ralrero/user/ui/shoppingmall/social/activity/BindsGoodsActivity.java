/*
 * Lets the user tick goods from a paged list, filtered by a category strip and a 电商/团购 toggle, and
 * hands the ticked items back to the caller under "selectGoods" with result code 101. On start it
 * asks GoodsCategoryPresenter for the category list and HotMorePresenter for the first goods page
 * and the store id and name. Every filter change sets mPage to 1, reloads through getGoodsList and
 * zeroes the tick counter. The presenter callbacks fill menuTypes, the goods adapter and the store
 * fields. Ticks live as flags on the adapter items, and the confirm button gathers the flagged
 * items, while a result from the search screen is passed on unchanged.
 */
package com.ralrero.user.ui.shoppingmall.social.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.utils.StatusBarUtil;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.group.adapter.GroupCategoryAdapter;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.home.pop.CategoryPopup;
import com.ralrero.user.ui.shoppingmall.home.pop.GroupCategoryPopup;
import com.ralrero.user.ui.shoppingmall.mine.bean.BindShopInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.GoodsCategoryBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.GoodsCategoryPresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMorePresenter;
import com.ralrero.user.ui.shoppingmall.social.adapter.BindsGoodsAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 绑定商品
 */
public class BindsGoodsActivity extends BaseActivity implements GoodsCategoryPresenter.IGoodsCategory, HotMorePresenter.IProductsList {
    private BindsGoodsAdapter bindsGoodsAdapter;
    private GroupCategoryAdapter groupCategoryAdapter;
    private GoodsCategoryPresenter goodsCategoryPresenter;
    @BindView(R.id.lin_top)
    ShapeLinearLayout linTop;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_classification)
    RecyclerView rvClassification;
    @BindView(R.id.tv_more)
    ShapeTextView tvMore;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_sure)
    ShapeTextView tvSure;
    @BindView(R.id.in_bottom)
    RelativeLayout inBottom;
    @BindView(R.id.lin_more)
    ShapeLinearLayout linMore;

    /**
     * Categories for the strip and both popups; getGoodsCategorySuccess puts a made-up "全部" entry
     * with id 0 at index 0 before the server list, so a strip position also indexes this list.
     */
    private List<GoodsCategoryBean> menuTypes = new ArrayList<>();
    /**
     * Position of the top category last chosen on the strip or in the more popup; CategoryPopup
     * opens on menuTypes.get(tag), and it starts at 0, the "全部" entry.
     */
    private int tag;
    /**
     * Category id sent with every list request; 0 while "全部" is chosen.
     */
    private int cid = 0;
    /**
     * Page sent with the next request, counted from 1; getListSuccess treats page 1 as a
     * replacement of the list and later pages as appends.
     */
    private int mPage = 1;
    /**
     * Sent as the third argument of every list request and flipped by the tv_change button.
     */
    private int type = 1;   //0电商，1团购
    private HotMorePresenter hotMorePresenter;
    /**
     * Number of ticked rows shown as "已选N件"; the checkbox handler adds or subtracts one,
     * resetCount sets it to 0, and confirm refuses to run while it is 0.
     */
    private int selectCount = 0;
    private List<RecommandBean> selectGoods = new ArrayList<>();
    /**
     * Filled by the store-status callback and passed to the search screen; it stays 0 and null
     * until that reply arrives.
     */
    private int store_id;
    private String store_name;

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binds_goods;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, false);
        rvClassification.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        groupCategoryAdapter = new GroupCategoryAdapter();
        rvClassification.setAdapter(groupCategoryAdapter);
        // tag is stored before the already-selected check, so tapping the current chip still
        // updates tag but sends no new request.
        groupCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                tag = position;
                if (groupCategoryAdapter.getItem(position).isSelect()) {
                    return;
                }
                // Clears every flag before setting the tapped one so that only one chip is marked;
                // the full notify is needed because the previously marked row can be anywhere.
                for (int i = 0; i < groupCategoryAdapter.getItemCount(); i++) {
                    groupCategoryAdapter.getItem(i).setSelect(false);
                }
                groupCategoryAdapter.getItem(position).setSelect(true);
                groupCategoryAdapter.notifyDataSetChanged();
                cid = groupCategoryAdapter.getItem(position).getId();
                mPage = 1;
                getGoodsList();
                // The sub-category button is hidden for id 0 and its label goes back to "全部分类",
                // because any earlier sub-category belonged to the old top category.
                if (groupCategoryAdapter.getItem(position).getId() == 0) {
                    tvClassify.setVisibility(View.GONE);
                } else {
                    tvClassify.setVisibility(View.VISIBLE);
                }
                tvClassify.setText("全部分类");
                resetCount();
            }
        });
        goodsCategoryPresenter = new GoodsCategoryPresenter(mActivity, this);
        // Asks for the top-level categories with parent "0"; the reply lands in
        // getGoodsCategorySuccess.
        goodsCategoryPresenter.getGoodsCategory("0");

        rvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        bindsGoodsAdapter = new BindsGoodsAdapter(mActivity);
        rvGoods.setAdapter(bindsGoodsAdapter);
        bindsGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the iv_select child toggles a tick; the counter moves in step with the
                // flag, and notifyItemChanged redraws just that row.
                if (view.getId() == R.id.iv_select) {
                    if (bindsGoodsAdapter.getItem(position).isSelect()) {
                        bindsGoodsAdapter.getItem(position).setSelect(false);
                        selectCount--;
                    } else {
                        bindsGoodsAdapter.getItem(position).setSelect(true);
                        selectCount++;
                    }
                    bindsGoodsAdapter.notifyItemChanged(position);
                    tvGoodsCount.setText("已选" + selectCount + "件");
                }
            }
        });
        // The presenter has to exist before the first getGoodsList call just below.
        hotMorePresenter = new HotMorePresenter(mActivity, this);
        getGoodsList();
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pages are taken to hold 10 items, so fewer than mPage*10 loaded items means the
                // last page was short. For example, with mPage 2, 17 items stops loading, while 20
                // items asks for page 3. finishLoadMore(1000) closes the footer after a fixed
                // delay rather than when the reply arrives.
                if (bindsGoodsAdapter.getItemCount() < mPage * 10) {
                    srlRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    mPage++;
                    getGoodsList();
                    srlRefresh.finishLoadMore(1000);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getGoodsList();
                srlRefresh.finishRefresh(1000);
            }
        });
        // Fetches the store id and name that the search button passes on.
        hotMorePresenter.getBindShopStatus();
    }

    /**
     * Every list request goes through here with the current mPage, cid and type, and the answers
     * come back in getListSuccess or getListFail.
     */
    private void getGoodsList() {
        hotMorePresenter.getProductsList5(mPage, cid, type);
    }

    @OnClick({R.id.iv_back, R.id.tv_change, R.id.tv_search, R.id.tv_classify, R.id.tv_more, R.id.tv_sure})
    void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change:
                // Switching mode starts again at page 1 and clears the counter but keeps the
                // current cid.
                mPage = 1;
                if (type == 1) {
                    //电商
                    type = 0;
                    tvChange.setText("电商");
                    tvClassify.setVisibility(View.GONE);
                } else {
                    //团购
                    type = 1;
                    tvChange.setText("团购");
                    tvClassify.setVisibility(View.VISIBLE);
                }
                resetCount();
                getGoodsList();
                break;
            case R.id.tv_search:

                // The search screen's result comes back through onActivityResult.
                Goto.goBindSearch(mActivity, store_id, store_name);
                break;
            case R.id.tv_classify:
                tvClassify.setTextColor(getResources().getColor(R.color.theme));
                // The popup gets the top category at tag, its id and the current cid, and it is
                // anchored under llTop.
                new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(true)
                        .atView(llTop)
                        .asCustom(new CategoryPopup(this, menuTypes, tag, menuTypes.get(tag).getId(), cid, new CategoryPopup.ClickChange() {
                            @Override
                            public void clickItem(int id, String name) {
                                mPage = 1;
                                cid = id;
                                getGoodsList();
                                tvClassify.setText(name);
                                resetCount();
                            }
                        }))
                        .show();
                break;
            case R.id.tv_more:
                // The popup lists every entry of menuTypes, and a pick scrolls the strip to that
                // position and reloads for its id.
                new XPopup.Builder(mActivity)
                        .atView(linMore)
                        .asCustom(new GroupCategoryPopup(this, menuTypes, new GroupCategoryPopup.ClickChange() {
                            @Override
                            public void clickItem(int position) {
                                rvClassification.scrollToPosition(position);
                                groupCategoryAdapter.notifyDataSetChanged();
                                mPage = 1;
                                cid = menuTypes.get(position).getId();
                                getGoodsList();
                                // As a tap on the strip: the classify popup opens this category's
                                // children, and "全部" (id 0) has none.
                                tag = position;
                                tvClassify.setVisibility(cid == 0 ? View.GONE : View.VISIBLE);
                                tvClassify.setText("全部分类");
                            }
                        }))
                        .show();
                break;
            case R.id.tv_sure:
                // Confirm does nothing beyond a toast until at least one row is ticked.
                if (selectCount == 0) {
                    toast("请选择要绑定的商品");
                    return;
                }
                // Rebuilt from the item flags across every loaded row, in list order, so rows from
                // all loaded pages are included.
                selectGoods.clear();
                for (int i = 0; i < bindsGoodsAdapter.getItemCount(); i++) {
                    if (bindsGoodsAdapter.getItem(i).isSelect()) {
                        selectGoods.add(bindsGoodsAdapter.getItem(i));
                    }
                }
                Intent intent = new Intent();
                // The list is passed as a Serializable extra, which ArrayList supports; the caller
                // reads it together with result code 101.
                intent.putExtra("selectGoods", (Serializable) selectGoods);
                setResult(101, intent);
                finish();
                break;
        }
    }

    /**
     * Zeroes the counter and its label only; item flags are left as they are, because each caller
     * goes on to load page 1, which replaces the items.
     */
    public void resetCount() {
        selectCount = 0;
        tvGoodsCount.setText("已选" + selectCount + "件");
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    public void getGoodsCategorySuccess(List<GoodsCategoryBean> list) {
        // The list is rebuilt with "全部" first and already selected, so the strip opens marked in
        // line with cid 0 and tag 0.
        menuTypes.clear();
        GoodsCategoryBean item = new GoodsCategoryBean();
        item.setName("全部");
        item.setId(0);
        item.setSelect(true);
        menuTypes.add(item);
        menuTypes.addAll(list);
        groupCategoryAdapter.addNewData(menuTypes);
    }

    @Override
    public void getGoodsCategoryFail(String msg) {

    }

    @Override
    public void getListSuccess(List<RecommandBean> list, int currentPage, int total) {
        // Page 1 replaces the list and its checks, so the counter restarts at 0, while later pages
        // append. The empty view shows only when the first page reports currentPage 0.
        if (mPage == 1) {
            resetCount();
            if (currentPage == 0) {
                bindsGoodsAdapter.addNewData(list);
                emptyLayout.setVisibility(View.VISIBLE);
                rvGoods.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                rvGoods.setVisibility(View.VISIBLE);
                bindsGoodsAdapter.addNewData(list);
                // Puts the new list back at its first row after a filter change.
                rvGoods.scrollToPosition(0);
            }
        } else {
            // Later pages are added after the rows already loaded, and their ticks carry over.
            bindsGoodsAdapter.addData(list);
        }

    }

    @Override
    public void getListFail(String msg) {
        // Undoes the page step of a failed load-more so the next pull asks for the same page
        // again. For example, a failure with mPage 3 leaves it at 2, and the next load-more raises
        // it back to 3.
        if (mPage > 1) mPage--;
        toast(msg);
    }

    @Override
    public void getBindSuccess(BindShopInfo list) {
        store_id = list.getStore_id();
        store_name = list.getStore_name();
    }

    @Override
    public void getBindFail(BindShopInfo list) {
        // The failure callback still reads the id and name from the object it receives, so search
        // gets whatever that object holds.
        store_id = list.getStore_id();
        store_name = list.getStore_name();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning without a result (e.g. back from search) delivers no data
        if (data == null) {
            return;
        }
        // Any returned data is taken as the search screen's selection, whatever the request or
        // result code; it replaces selectGoods and is forwarded with 101, which closes this screen
        // too.
        selectGoods = (List<RecommandBean>) data.getSerializableExtra("selectGoods");
        Intent intent = new Intent();
        intent.putExtra("selectGoods", (Serializable) selectGoods);
        setResult(101, intent);
        finish();
    }
}
