/*
 * Tests the group order submit screen in two ways: buy-now of one deal through Goto.goSubmit, and
 * checkout of cart rows. buyNow logs in, starts the screen from the intent Goto would send and
 * waits for the confirmed total before any tap. Submitting must create an order in the Db and
 * start PayStyleActivity with the order number and money, except for a zero total, which orders
 * without a payment page. Other cases cover quantity changes, the coupon sheet, taps before
 * confirmation, and the shop-binding popup user 2 meets first.
 */
package com.ralrero.user.ui.group.activity;

import static com.ralrero.user.ui.group.GroupViews.click;
import static com.ralrero.user.ui.group.GroupViews.row;
import static com.ralrero.user.ui.group.GroupViews.rows;
import static com.ralrero.user.ui.group.GroupViews.sent;
import static com.ralrero.user.ui.group.GroupViews.start;
import static com.ralrero.user.ui.group.GroupViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.cart.PayStyleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Submitting a group order: confirm, quantity, coupon, submit to payment or at no cost, binding a shop first (jobs 95-99). */
@RunWith(RobolectricTestRunner.class)
public class GroupSubmitActivityTest {
    private Db db;
    private GroupSubmitActivity submit;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
    }

    /** Buy-now of the deal as its detail page's 立即购买 sends it, for the user. */
    private void buyNow(int userId, int goodsId, int storeId) throws Exception {
        TestBackend.login(userId);
        // The buy-now path passes the goods id, a quantity of 1, no cart ids, the store id and
        // true; the cart test below passes cart id "1" and false instead.
        submit = start(GroupSubmitActivity.class, sent(a -> Goto.goSubmit(a, goodsId, 1, "", storeId, true, "")));
        waitForTotal();
    }

    private void waitForTotal() throws Exception {
        // Confirmed means one goods row is bound and the total text is no longer empty.
        TestBackend.waitUntil(() -> rows(submit, R.id.rv_goods) == 1 && text(submit, R.id.tv_total_price).length() > 0);
    }

    private void waitFor(int id, String text) throws Exception {
        TestBackend.waitUntil(() -> text(submit, id).equals(text));
    }

    private void tapGoods(int id) {
        click(row(submit, R.id.rv_goods, 0).findViewById(id));
    }

    /** Submits and returns the payment screen's intent. */
    private Intent submitToPay() throws Exception {
        click(submit, R.id.tv_submit);
        // Submission is answered asynchronously, so the test polls for the started activity
        // without consuming it, then takes it.
        TestBackend.waitUntil(() -> shadowOf(submit).peekNextStartedActivity() != null);
        Intent pay = shadowOf(submit).getNextStartedActivity();
        assertEquals(PayStyleActivity.class.getName(), pay.getComponent().getClassName());
        // Every group order here reaches payment with orderType 2.
        assertEquals(2, pay.getIntExtra("orderType", 0));
        return pay;
    }

    /**
     * Fetches the order by number and checks the sale_type and status values every submitted order
     * here is expected to have.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> order(String sn) {
        Map<String, Object> o = db.find("orders", "order_sn", sn);
        assertEquals(3, Db.toInt(o.get("sale_type")));
        assertEquals(0, Db.toInt(o.get("status")));
        return o;
    }

    @SuppressWarnings("unchecked")
    private static int num(Map<String, Object> order) {
        // Quantity of the first goods entry stored on the order.
        return Db.toInt(((List<Map<String, Object>>) order.get("goods")).get(0).get("num"));
    }

    @Test
    public void confirmAndSubmitToPayment() throws Exception {
        buyNow(1, 6, 2);
        assertEquals("双人火锅套餐", text(row(submit, R.id.rv_goods, 0), R.id.tv_title));
        assertEquals("1", text(row(submit, R.id.rv_goods, 0), R.id.tv_number));
        assertEquals("请选择优惠券", text(submit, R.id.tv_platform_coupon));
        assertEquals("128.00", text(submit, R.id.tv_total_price));
        Intent pay = submitToPay();
        assertEquals("128.00", pay.getStringExtra("money"));
        Map<String, Object> o = order(pay.getStringExtra("order_sn"));
        assertEquals(1, num(o));
        assertEquals("128.00", o.get("payable_money"));
    }

    @Test
    public void changedQuantityIsTheOneSubmitted() throws Exception {
        buyNow(1, 6, 2);
        // Reducing at 1 does nothing: the quantity stays 1.
        tapGoods(R.id.iv_reduce);
        assertEquals("1", text(row(submit, R.id.rv_goods, 0), R.id.tv_number));
        tapGoods(R.id.iv_add);
        // Two units at 128.00 each give 256.00; one more gives 384.00.
        waitFor(R.id.tv_total_price, "256.00");
        tapGoods(R.id.iv_add);
        waitFor(R.id.tv_total_price, "384.00");
        tapGoods(R.id.iv_reduce);
        waitFor(R.id.tv_total_price, "256.00");
        assertEquals("2", text(row(submit, R.id.rv_goods, 0), R.id.tv_number));
        Intent pay = submitToPay();
        assertEquals("256.00", pay.getStringExtra("money"));
        assertEquals(2, num(order(pay.getStringExtra("order_sn"))));
    }

    @Test
    public void backFromPaymentAChangeRedrawsAndOrdersNothing() throws Exception {
        buyNow(1, 6, 2);
        submitToPay();
        // Counts orders after the first submit, so any order created by the later change would
        // show up.
        int orders = db.table("orders").size();
        tapGoods(R.id.iv_add);
        waitFor(R.id.tv_total_price, "256.00");
        // Waits for every pending answer so a late submit cannot slip past the count check.
        TestBackend.waitForAnswers();
        assertEquals(orders, db.table("orders").size());
    }

    @Test
    public void tapsBeforeTheOrderIsConfirmedDoNothing() throws Exception {
        TestBackend.login(1);
        TestBackend.offline();
        // Offline, the order is never confirmed, so coupon and submit taps must start nothing.
        submit = start(GroupSubmitActivity.class, sent(a -> Goto.goSubmit(a, 6, 1, "", 2, true, "")));
        TestBackend.waitForAnswers();
        click(submit, R.id.tv_platform_coupon);
        click(submit, R.id.tv_submit);
        assertNull(shadowOf(submit).getNextStartedActivity());
    }

    @Test
    public void cartQuantityChangesTheCart() throws Exception {
        TestBackend.login(1);
        // Cart checkout of cart row 1, whose one unit is priced at 128.00.
        submit = start(GroupSubmitActivity.class, sent(a -> Goto.goSubmit(a, 0, 0, "1", -1, false, "")));
        waitForTotal();
        assertEquals("128.00", text(submit, R.id.tv_total_price));
        tapGoods(R.id.iv_add);
        waitFor(R.id.tv_total_price, "256.00");
        // A quantity change on the cart path updates the carts row itself.
        assertEquals(2, Db.toInt(db.find("carts", "id", 1).get("num")));
        Intent pay = submitToPay();
        assertEquals(2, num(order(pay.getStringExtra("order_sn"))));
        // Submitting from the cart removes the cart row it used.
        assertNull(db.find("carts", "id", 1));
    }

    @Test
    public void chooseACoupon() throws Exception {
        buyNow(1, 6, 2);
        click(submit, R.id.tv_platform_coupon);
        // The coupon sheet is a PopupWindow, reached through the application shadow's latest
        // popup.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestBackend.waitUntil(() -> rows(sheet, R.id.rv_counpon) == 1);
        assertEquals("平台无门槛5元", text(row(sheet, R.id.rv_counpon, 0), R.id.tv_name));
        click(row(sheet, R.id.rv_counpon, 0).findViewById(R.id.ll_item));
        // Choosing the 5.00 coupon takes 128.00 to 123.00 and shows the discount in three places.
        waitFor(R.id.tv_total_price, "123.00");
        assertEquals("-¥5.00", text(submit, R.id.tv_platform_coupon));
        assertEquals("优惠5.00", text(submit, R.id.tv_preferential));
        assertEquals("已优惠5.00", text(submit, R.id.tv_total_preferential));
        Intent pay = submitToPay();
        assertEquals("123.00", pay.getStringExtra("money"));
        // Submitting marks the user's coupon 2 with status 1.
        assertEquals(1, Db.toInt(db.find("user_coupons", "coupon_id", 2).get("status")));

        buyNow(2, 6, 2);
        click(submit, R.id.tv_platform_coupon);
        View none = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // User 2 has no usable coupon, so the sheet shows its empty layout.
        TestBackend.waitUntil(() -> none.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aZeroPriceOrderIsMadeWithoutThePaymentPage() throws Exception {
        // Setting the deal's price to 0.00 before opening makes the total zero.
        db.find("goods", "id", 8).put("shop_price", "0.00");
        buyNow(1, 8, 2);
        assertEquals("0.00", text(submit, R.id.tv_total_price));
        int before = db.table("orders").size();
        click(submit, R.id.tv_submit);
        TestBackend.waitUntil(() -> db.table("orders").size() == before + 1);
        // The new order is appended, so it sits at the old size's index.
        Map<String, Object> o = db.table("orders").get(before);
        assertEquals("0.00", o.get("payable_money"));
        assertEquals(8, Db.toInt(((List<Map<String, Object>>) o.get("goods")).get(0).get("goods_id")));
        // Idles so any activity start posted after the order would be recorded before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(submit).getNextStartedActivity());
    }

    @Test
    public void bindAShopBeforeSubmitting() throws Exception {
        buyNow(2, 6, 2);
        click(submit, R.id.tv_submit);
        // User 2 is not yet bound to a shop, so submit shows the bind popup instead of ordering.
        PopupWindow bind = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(bind.isShowing());
        click(bind.getContentView().findViewById(R.id.tv_cancel));
        assertEquals("取消绑定店铺，无法购买商品，确认取消绑定吗",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.framework_dialog_message)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.framework_dialog_left));
        // Left in the confirm dialog keeps the popup; right closes it and nothing is ordered.
        assertTrue(bind.isShowing());
        click(bind.getContentView().findViewById(R.id.tv_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.framework_dialog_right));
        assertFalse(bind.isShowing());
        assertNull(shadowOf(submit).getNextStartedActivity());

        click(submit, R.id.tv_submit);
        assertTrue(bind.isShowing());
        ((EditText) bind.getContentView().findViewById(R.id.et_code)).setText("QH2026");
        click(bind.getContentView().findViewById(R.id.tv_bind));
        TestBackend.waitUntil(() -> !bind.isShowing());
        // Binding updates both the users row and the locally stored account: bound, with store 2.
        assertEquals(1, Db.toInt(db.find("users", "id", 2).get("is_bind")));
        assertEquals(1, AccountManger.getInstance(submit).getUserInfo().getIs_bind());
        assertEquals("2", AccountManger.getInstance(submit).getUserInfo().getStore_id());
        // Once bound, the same submit goes through to payment.
        submitToPay();
    }
}
