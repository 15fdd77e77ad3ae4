/*
 * Adds a goods item to the mall cart from a list. showSpecPop stops at the login screen when no
 * user is stored. Otherwise it fetches the goods detail through a presenter and, on success, shows
 * a SpecPopup at the bottom. The popup keeps the chosen quantity and posts the add through
 * AddGoodToCartPresenter. On success it broadcasts a cart refresh on EventBus and closes.
 */
package com.ralrero.user.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.AddGoodToCartPresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMoreProductDetailPresenter;
import com.ralrero.user.widget.BasePopupWindow;

import org.greenrobot.eventbus.EventBus;

/**
 * Add-to-cart from goods lists.
 */
public class Util {
    /** group_cart kind of the mall cart (2 is the group-buy cart). */
    private static final int MALL_CART = 1;

    /**
     * Loads the goods and shows a bottom popup with its picture, name and price, a quantity and
     * "加入购物车". Logged out, it opens the login screen instead.
     */
    public static void showSpecPop(final Activity activity, final int goodsId, final View anchor) {
        // The return stops the detail request from going out for a logged-out user.
        if (LoginCheckUtils.noLogin(activity)) {
            LoginCheckUtils.showLogin(activity);
            return;
        }
        new HotMoreProductDetailPresenter(activity, new HotMoreProductDetailPresenter.IHotMoreProductDetail() {
            @Override
            public void getHotMoreProductDetailSuccess(HotMoreProductDetailBean bean) {
                // The detail arrives asynchronously, and showing a window on a finishing activity
                // can throw, so the popup is skipped then.
                if (bean != null && !activity.isFinishing()) {
                    new SpecPopup(activity, goodsId, bean).show(anchor, Gravity.BOTTOM);
                }
            }

            @Override
            public void getHotMoreProductDetailFail(String msg) {
                // On failure, the presenter's message is shown as it is.
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        }).getHotMoreProductDetail(goodsId);
    }

    /**
     * The base constructor inflates getLayoutRes() before this constructor body runs, so
     * getContentView() is already filled here.
     */
    private static class SpecPopup extends BasePopupWindow implements AddGoodToCartPresenter.IAddGoodToCart {
        private final Context context;
        /**
         * The quantity starts at 1 and the minus button keeps it there at the lowest. The plus
         * button has no upper limit.
         */
        private int num = 1;

        SpecPopup(Context context, final int goodsId, final HotMoreProductDetailBean bean) {
            super(context);
            this.context = context;
            View v = getContentView();
            Glide.with(context).load(bean.getThumb())
                    .into((ImageView) v.findViewById(R.id.utils_spec_thumb));
            ((TextView) v.findViewById(R.id.utils_spec_name)).setText(bean.getName());
            ((TextView) v.findViewById(R.id.utils_spec_price)).setText("¥" + ArithUtils.saveSecond(bean.getShop_price()));
            final TextView tvNum = v.findViewById(R.id.utils_spec_num);
            v.findViewById(R.id.utils_spec_minus).setOnClickListener(view -> {
                // Pre-decrement changes the field before it is displayed, so the shown text and
                // the quantity sent stay the same.
                if (num > 1) {
                    tvNum.setText(String.valueOf(--num));
                }
            });
            v.findViewById(R.id.utils_spec_plus).setOnClickListener(view -> tvNum.setText(String.valueOf(++num)));
            v.findViewById(R.id.utils_spec_close).setOnClickListener(view -> dismissPopup());
            final AddGoodToCartPresenter presenter = new AddGoodToCartPresenter(context, this);
            // num is read at click time, so the current quantity is sent. The store id is turned
            // into a string with + "".
            v.findViewById(R.id.utils_spec_add).setOnClickListener(view ->
                    presenter.getAddGoodToCart(0, goodsId, num, "", 0, MALL_CART, bean.getStore_id() + ""));
        }

        @Override
        public int getLayoutRes() {
            return R.layout.utils_spec_pop;
        }

        @Override
        public void getAddGoodToCartSuccess(BaseResponseBean bean) {
            Toast.makeText(context, "已加入购物车", Toast.LENGTH_SHORT).show();
            // Subscribers to this string event reload the cart.
            EventBus.getDefault().post("EB_REFRESH_CART");
            // The popup closes only on success. A failure leaves it open so the user can try
            // again.
            dismissPopup();
        }

        @Override
        public void getAddGoodToCartFail(String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
