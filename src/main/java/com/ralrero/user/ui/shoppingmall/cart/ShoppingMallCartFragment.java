/*
 * Shows the mall cart as one flat list of lines grouped by shop, with a shop header on the first
 * line of each group, and keeps a set of selected line ids across reloads. A quantity change or
 * delete goes to the backend first, and the list changes only when the success callback runs a
 * fresh load, so local rows never change on their own. Loads happen whenever the tab becomes
 * visible, on resume, or on an EB_REFRESH_CART event. Each successful load rebuilds the shop maps,
 * prunes the selection and recomputes the bottom bar.
 */
package com.ralrero.user.ui.shoppingmall.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.cart.bean.CartShopBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.CartGoodNumPresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.DeleteCartGoodPresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.GoodCartListPresenter;
import com.ralrero.user.utils.ArithUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Main tab 3: the mall cart (group_cart 1) by shop, from the backend. Lines change quantity and
 * are removed there; the selected lines make the total and go to CartConfirmOrderActivity.
 */
public class ShoppingMallCartFragment extends BaseFragment implements GoodCartListPresenter.IGoodCartList,
        CartGoodNumPresenter.ICartGoodNum, DeleteCartGoodPresenter.IDeleteCartGood {
    /**
     * Built at the end of initViewsAndEvents; the listeners set up before that only reach them on
     * later taps.
     */
    private GoodCartListPresenter listPresenter;
    private CartGoodNumPresenter numPresenter;
    private DeleteCartGoodPresenter deletePresenter;
    private CommonQuickAdapter<CartShopBean.CartGoodBean> adapter;
    /** The shop of each cart line (by line id). */
    private final Map<Integer, String> storeNames = new HashMap<>();
    /**
     * Store id of each cart line by line id, compared between neighbouring rows to find where one
     * shop's group starts.
     */
    private final Map<Integer, Integer> storeIds = new HashMap<>();
    /** The selected line ids. */
    private final Set<Integer> selected = new LinkedHashSet<>();
    private CheckBox cbAll;
    private TextView tvTotal;
    private TextView tvSettle;
    private View emptyLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shoppingmall_cart;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle state) {
        cbAll = view.findViewById(R.id.cb_all);
        tvTotal = view.findViewById(R.id.tv_total);
        tvSettle = view.findViewById(R.id.tv_settle);
        emptyLayout = view.findViewById(R.id.empty_layout);
        adapter = new CommonQuickAdapter<CartShopBean.CartGoodBean>(R.layout.item_cart_good) {
            @Override
            protected void convert(BaseViewHolder helper, CartShopBean.CartGoodBean item) {
                int pos = getItemPosition(item);
                // A row heads its group when it is first or its shop differs from the row above,
                // so grouping relies on same-shop lines being adjacent, which the shop-by-shop
                // flattening on load gives. The boxed ids are compared with equals, since == on
                // two Integer objects can be false for equal values.
                boolean first = pos == 0 || !storeIds.get(getItem(pos - 1).getId()).equals(storeIds.get(item.getId()));
                helper.setGone(R.id.tv_store_name, !first);
                helper.setText(R.id.tv_store_name, storeNames.get(item.getId()));
                ((CheckBox) helper.getView(R.id.cb_select)).setChecked(selected.contains(item.getId()));
                ImageLoaderUtils.display(mActivity, helper.getView(R.id.iv_goods), item.getGoods_thumb());
                helper.setText(R.id.tv_goods_name, item.getGoods_name());
                helper.setText(R.id.tv_price, "¥" + ArithUtils.saveSecond(item.getShop_price()));
                helper.setText(R.id.tv_num, item.getNum() + "");
            }
        };
        // tv_delete is the only other registered id, so the final else branch of the click
        // listener handles delete.
        adapter.addChildClickViewIds(R.id.cb_select, R.id.iv_add, R.id.iv_reduce, R.id.tv_delete);
        adapter.setOnItemChildClickListener((a, v, position) -> {
            CartShopBean.CartGoodBean line = adapter.getItem(position);
            if (v.getId() == R.id.cb_select) {
                if (!selected.remove(line.getId())) selected.add(line.getId());
                changeBottom();
            } else if (v.getId() == R.id.iv_add) {
                // The row keeps its old num until the success callback reloads the cart.
                numPresenter.changeCartGoodNum(line.getId(), line.getNum() + 1);
            } else if (v.getId() == R.id.iv_reduce) {
                // At 1 the minus button does nothing, so a line only leaves the cart through
                // delete.
                if (line.getNum() > 1) numPresenter.changeCartGoodNum(line.getId(), line.getNum() - 1);
            } else {
                deletePresenter.deleteCartGood(line.getId() + "");
            }
        });
        RecyclerView rv = view.findViewById(R.id.rv_cart);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        cbAll.setOnClickListener(v -> {
            // Clearing first makes select-all replace the selection rather than add to it;
            // unchecking leaves it empty.
            selected.clear();
            if (cbAll.isChecked()) {
                for (CartShopBean.CartGoodBean line : adapter.getData()) selected.add(line.getId());
            }
            // Rebinds every row so each checkbox matches the new set.
            adapter.notifyDataSetChanged();
            changeBottom();
        });
        tvSettle.setOnClickListener(v -> {
            if (selected.isEmpty()) {
                toast("请选择商品");
                return;
            }
            StringBuilder ids = new StringBuilder();
            // Joins the ids in selection order, which the LinkedHashSet keeps; selecting 12 then 5
            // gives "12,5".
            for (Integer id : selected) ids.append(ids.length() > 0 ? "," : "").append(id);
            Goto.goCartConfirmOrder(mActivity, ids.toString(), 1, "");
        });
        listPresenter = new GoodCartListPresenter(mActivity, this);
        numPresenter = new CartGoodNumPresenter(mActivity, this);
        deletePresenter = new DeleteCartGoodPresenter(mActivity, this);
    }

    @Override
    public void lazyInit(View view, Bundle state) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab skips the load; onHiddenChanged loads when it is shown again.
        if (!isHidden()) loadCart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) loadCart();
    }

    private void loadCart() {
        listPresenter.getGoodCartList(1, "");
    }

    /** The total of the selected lines and their count. */
    private void changeBottom() {
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (CartShopBean.CartGoodBean line : adapter.getData()) {
            if (!selected.contains(line.getId())) continue;
            // Prices come as strings and are summed as BigDecimal, so shop_price must be numeric
            // text. Lines "19.90" x2 and "5" x1 give 44.80 and a count of 3, since count adds
            // quantities, not lines.
            total = total.add(new BigDecimal(line.getShop_price()).multiply(BigDecimal.valueOf(line.getNum())));
            count += line.getNum();
        }
        tvTotal.setText("合计：¥" + ArithUtils.saveSecond(total.doubleValue()));
        tvSettle.setText("结算(" + count + ")");
        // Size equality means every line is selected only because each load prunes selected to the
        // current ids.
        cbAll.setChecked(!adapter.getData().isEmpty() && selected.size() == adapter.getData().size());
    }

    @Override
    public void getGoodCartListSuccess(List<CartShopBean> shops) {
        // A null view means the views are not bound yet, so the result is dropped.
        if (emptyLayout == null) return;
        List<CartShopBean.CartGoodBean> lines = new ArrayList<>();
        Set<Integer> ids = new LinkedHashSet<>();
        // A null shop list leaves lines empty, which shows the empty layout.
        for (int i = 0; shops != null && i < shops.size(); i++) {
            for (CartShopBean.CartGoodBean line : shops.get(i).getGoodslist()) {
                storeNames.put(line.getId(), shops.get(i).getStore_name());
                storeIds.put(line.getId(), shops.get(i).getStore_id());
                ids.add(line.getId());
                lines.add(line);
            }
        }
        // Drops selections of lines no longer in the cart, such as a just deleted one, before the
        // total is recomputed.
        selected.retainAll(ids);
        adapter.addNewData(lines);
        emptyLayout.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
        changeBottom();
    }

    @Override
    public void getGoodCartListFail(String message) {
        toast(message);
    }

    @Override
    public void getCartGoodNumSuccess(BaseResponseBean data) {
        // Reloads so the row shows the quantity the backend now holds.
        loadCart();
    }

    @Override
    public void getCartGoodNumFail(String msg) {
        toast(msg);
    }

    @Override
    public void deleteCartGoodSuccess(BaseResponseBean responseBean) {
        toast(responseBean.getMessage());
        loadCart();
    }

    @Override
    public void deleteCartGoodFail(String msg) {
        toast(msg);
    }

    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        // The presenter check skips an event that arrives before initViewsAndEvents has created
        // it.
        if ("EB_REFRESH_CART".equals(event) && listPresenter != null) loadCart();
    }
}
