/*
 * Checks the goods detail screen under Robolectric. The screen is opened through
 * Goto.goHotMoreProductDetail with a goods id and a group-buy flag, against a fresh backend. open
 * blocks until the name is shown, so each test starts with the detail loaded. The group test joins
 * an open group and then starts a new one, and checks the extras passed to the order confirmation
 * screen. The plain test favourites, claims a coupon, adds to cart and buys, checking both the
 * screen and the rows the backend writes. Logged out, favourite and buy both lead to the login
 * screen.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import static com.ralrero.user.ui.shoppingmall.home.MallViews.click;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.next;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.popup;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.row;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.sent;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.start;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.login.LoginActivity;
import com.ralrero.user.ui.shoppingmall.cart.CartConfirmOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Goods detail: the goods, group buying (start or join), favourite, coupons, add to cart and buy now. */
@RunWith(RobolectricTestRunner.class)
public class HotMoreProductDetailActivityTest {
    private Db db;
    private HotMoreProductDetailActivity a;

    @Before
    public void setUp() throws Exception {
        // No login here; each test logs in itself, and the logged-out test depends on there being
        // none.
        db = TestBackend.start().db;
    }

    private void open(int goodsId, boolean group) throws Exception {
        a = start(HotMoreProductDetailActivity.class, sent(from -> Goto.goHotMoreProductDetail(from, goodsId, group, "")));
        TestBackend.waitUntil(() -> text(a, R.id.tv_name).length() > 0);
    }

    @Test
    public void groupGoodsStartOrJoinAGroup() throws Exception {
        TestBackend.login(1);
        // Goods 6 is a group-buy goods of store 2.
        open(6, true);
        Map<String, Object> goods = db.find("goods", "id", 6);
        assertEquals("双人火锅套餐", text(a, R.id.tv_name));
        assertEquals("¥128.00", text(a, R.id.tv_price));
        assertEquals("销量860", text(a, R.id.tv_sales));
        assertEquals("青禾火锅", text(a, R.id.tv_shop_name));
        // The buy label starts with the goods' join_number read from the backend, not a fixed
        // group size.
        assertEquals(goods.get("join_number") + "人团 发起拼团", text(a, R.id.tv_buy));
        // The groups button appears only after its own answer, so it needs a second wait after
        // open's.
        TestBackend.waitUntil(() -> a.findViewById(R.id.tv_group).getVisibility() == View.VISIBLE);

        click(a.findViewById(R.id.tv_group));
        // Row 0 of the popup is an open group one member short of complete; joining it opens a
        // confirm popup.
        View open = row(popup(), R.id.rv_ensure, 0);
        assertEquals("还差1人拼成", text(open, R.id.tv_left_num));
        click(open.findViewById(R.id.tv_join));
        assertEquals("参与拼单", text(popup(), R.id.tv_title));
        click(popup(), R.id.tv_submit);
        Intent join = next(a, CartConfirmOrderActivity.class);
        // Joining sends the group's id as a string plus the activity id; starting a group below
        // sends an empty group_id and nowbuy true.
        assertEquals("1", join.getStringExtra("group_id"));
        assertEquals(1, join.getIntExtra("activity_id", 0));
        assertEquals(6, join.getIntExtra("goods_id", 0));

        click(a.findViewById(R.id.tv_buy));
        Intent start = next(a, CartConfirmOrderActivity.class);
        assertEquals(1, start.getIntExtra("activity_id", 0));
        assertEquals("", start.getStringExtra("group_id"));
        assertTrue(start.getBooleanExtra("nowbuy", false));

        click(a.findViewById(R.id.ll_shop));
        assertEquals(2, next(a, ShopHomeActivity.class).getIntExtra("store_id", 0));
    }

    @Test
    public void favouriteClaimACouponAddToCartAndBuy() throws Exception {
        TestBackend.login(1);
        open(1, false);
        // Goods 1 is not a group-buy goods, so the groups button stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.tv_group).getVisibility());
        click(a.findViewById(R.id.tv_collect));
        TestBackend.waitUntil(() -> text(a, R.id.tv_collect).equals("已收藏"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Type 1 in favorites marks a goods favourite, with collect_id holding the goods id.
        assertFalse(db.filter("favorites", f -> Db.toInt(f.get("type")) == 1 && Db.eq(f.get("collect_id"), 1)).isEmpty());

        // Rows are counted first so the claim is checked as exactly one new user_coupons row.
        int claimed = db.table("user_coupons").size();
        click(a.findViewById(R.id.tv_coupon));
        // The popup's order is not fixed, so the shop's coupon row is found by its title.
        int shopCoupon = 0; // the shop's own coupon, not yet claimed
        while (!text(row(popup(), R.id.rv_counpon, shopCoupon), R.id.tv_title).equals("鲜果满50减5")) shopCoupon++;
        final int at = shopCoupon;
        // The state label has one character per line; it changes from the unclaimed to the claimed
        // text.
        assertEquals("立\n即\n领\n取", text(row(popup(), R.id.rv_counpon, at), R.id.tv_state));
        click(row(popup(), R.id.rv_counpon, at).findViewById(R.id.tv_state));
        TestBackend.waitUntil(() -> db.table("user_coupons").size() == claimed + 1);
        TestBackend.waitUntil(() -> text(row(popup(), R.id.rv_counpon, at), R.id.tv_state).equals("已\n领\n取"));
        click(popup(), R.id.iv_close);

        int carts = db.table("carts").size();
        click(a.findViewById(R.id.tv_add_cart));
        TestBackend.waitUntil(() -> popup() != null && popup().findViewById(R.id.utils_spec_add) != null);
        assertEquals("红富士苹果 5斤装", text(popup(), R.id.utils_spec_name));
        click(popup(), R.id.utils_spec_add);
        // Goods 1 may already be in cart row 3, so either a new cart row or that row's num
        // reaching 4 counts as added.
        TestBackend.waitUntil(() -> db.table("carts").size() > carts || Db.toInt(db.find("carts", "id", 3).get("num")) == 4);

        click(a.findViewById(R.id.tv_buy));
        Intent buy = next(a, CartConfirmOrderActivity.class);
        assertEquals(1, buy.getIntExtra("goods_id", 0));
        // The default of -1 makes a missing extra fail, so a plain buy must really send
        // activity_id 0.
        assertEquals(0, buy.getIntExtra("activity_id", -1));
    }

    @Test
    public void loggedOutFavouriteAndBuyAskForALogin() throws Exception {
        open(1, false);
        click(a.findViewById(R.id.tv_collect));
        next(a, LoginActivity.class);
        click(a.findViewById(R.id.tv_buy));
        next(a, LoginActivity.class);
    }
}
