/*
 * Walks checkout from a cart and from buy-now against the test backend, then payment on
 * PayStyleActivity. The helpers open the confirm screen and wait until it shows a total, run a
 * picker screen from the intent it was started with and hand its result back, and fill in the
 * deduction popup. The static PayStyleActivity.payer decides whether a payment succeeds, and
 * @After sets it back to one that always fails because the static outlives each test. Prices are
 * traced step by step: 29.90 x3 = 89.70, minus a 5.00 coupon is 84.70, minus 4.70 deducted is
 * 80.00.
 */
package com.ralrero.user.ui.shoppingmall.cart;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.click;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.row;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.start;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.mine.activity.AddressListActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.SelectCouponActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** Checkout (jobs 110-115) and payment: CartConfirmOrderActivity for a cart and for buy-now, then PayStyleActivity. */
@RunWith(RobolectricTestRunner.class)
public class CartConfirmOrderActivityTest {
    private Db db;
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void idle() {
        // The payer is static and shared by all tests, so it is reset after each one to answer
        // false.
        PayStyleActivity.payer = (orderSn, money) -> false;
        // Idling runs main-looper work left over from the test before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CartConfirmOrderActivity open(Intent sent) throws Exception {
        CartConfirmOrderActivity a = start(CartConfirmOrderActivity.class, sent);
        // A non-empty total shows that the confirm data has arrived and been shown.
        TestBackend.waitUntil(() -> text(a, R.id.tv_total_price).length() > 0);
        return a;
    }

    /** Clicks the view and feeds the result the screen it opened (started from its intent) sends back. */
    private <T extends Activity> void pick(Activity a, View v, Class<T> screen, ViewPicker<T> picking) throws Exception {
        click(v);
        // The picker is started for a result, so its intent is taken from the for-result queue.
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        // The same start also shows up in the plain started queue; draining it here keeps later
        // getNextStartedActivity checks from seeing the picker.
        shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), sent.intent.getComponent().getClassName());
        T opened = start(screen, sent.intent);
        picking.pick(opened);
        // Picking must close the picker, or there would be no result to hand back.
        assertTrue(opened.isFinishing());
        // Delivers the picker's result code and intent to the caller, as the system would after
        // the picker finishes.
        shadowOf(a).receiveResult(sent.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    /**
     * A functional interface whose pick may throw checked exceptions, which waitUntil inside the
     * lambdas needs.
     */
    interface ViewPicker<T> {
        void pick(T screen) throws Exception;
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    private static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null once the latest popup is dismissed, which tests use to check that it
        // closed.
        return p.isShowing() ? p.getContentView() : null;
    }

    /**
     * Opens the deduction popup, types the amount and confirms; popup() is null if the popup is
     * not showing, so a missing popup throws here.
     */
    private void discount(CartConfirmOrderActivity a, String money) {
        click(a.findViewById(R.id.tv_discount));
        ((EditText) popup().findViewById(R.id.et_money)).setText(money);
        click(popup().findViewById(R.id.tv_sure));
    }

    @Test
    public void cartOrderWithAddressCouponAndDiscountIsSubmittedAndPaid() throws Exception {
        TestBackend.login(1);
        Goto.goCartConfirmOrder(caller, "3", 1, "");
        CartConfirmOrderActivity a = open(shadowOf(caller).getNextStartedActivity());
        // 29.90 x3 gives 89.70 before any coupon or deduction.
        assertEquals("89.70", text(a, R.id.tv_total_price));
        assertEquals("共3件", text(a, R.id.tv_total_num));
        assertEquals("小禾", text(a, R.id.tv_name));
        assertEquals("北京市北京市东城区东四十条甲22号", text(a, R.id.tv_address));
        RecyclerView cards = list(a, R.id.rlv_order);
        assertEquals("禾田鲜果店", text(row(cards, 0), R.id.tv_store_name));
        assertEquals("红富士苹果 5斤装  ¥29.90 x3", text(row(cards, 0), R.id.tv_goods));

        // job 111: another address, chosen in the address list
        pick(a, a.findViewById(R.id.rl_address), AddressListActivity.class, list -> {
            assertTrue(list.getIntent().getBooleanExtra("isFinish", false));
            // Both addresses have to be listed before the second row can be clicked.
            TestBackend.waitUntil(() -> list(list, R.id.rlv_goods).getAdapter().getItemCount() == 2);
            row(list(list, R.id.rlv_goods), 1).performClick();
        });
        assertEquals("北京市北京市海淀区中关村大街27号", text(a, R.id.tv_address));

        // job 112: the store coupon the user holds, chosen for the shop's order
        pick(a, row(cards, 0).findViewById(R.id.tv_select_coupon), SelectCouponActivity.class, coupons -> {
            // The coupon screen gets the shop's subtotal 89.70, category ids "11" and store id 1,
            // joined with spaces for one comparison.
            assertEquals("89.70 11 1", coupons.getIntent().getStringExtra("totalStoreMoney") + " "
                    + coupons.getIntent().getStringExtra("category_ids") + " " + coupons.getIntent().getIntExtra("store_id", 0));
            TestBackend.waitUntil(() -> list(coupons, R.id.rlv_goods).getAdapter().getItemCount() == 2);
            RecyclerView rv = list(coupons, R.id.rlv_goods);
            assertEquals("平台无门槛5元", text(row(rv, 0), R.id.tv_name));
            row(rv, 0).findViewById(R.id.ll_item).performClick();
        });
        // The 5.00 coupon takes 89.70 down to 84.70.
        TestBackend.waitUntil(() -> text(a, R.id.tv_total_price).equals("84.70"));
        assertEquals("-¥5.00", text(row(cards, 0), R.id.tv_select_coupon));

        // job 113: the deduction popup refuses what is no amount; an amount is deducted
        discount(a, "abc");
        // Text that is not a number is refused at once with a toast, without a request.
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        discount(a, "600");
        // An amount larger than the deductible balance is refused by the backend, so the toast is
        // awaited.
        TestBackend.waitUntil(() -> "可抵扣余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // a submit that fails leaves a later change a change: the totals follow it, no order is made
        TestBackend.offline();
        click(a.findViewById(R.id.tv_submit));
        // waitForAnswers lets the failed submit settle before going back online.
        TestBackend.waitForAnswers();
        TestBackend.online();
        discount(a, "4.70");
        assertEquals("4.70", text(a, R.id.tv_discount));
        // The 4.70 deduction takes 84.70 down to 80.00.
        TestBackend.waitUntil(() -> text(a, R.id.tv_total_price).equals("80.00"));

        // job 115: submit -> the payment screen; the order waits to be paid
        click(a.findViewById(R.id.tv_submit));
        // peek leaves the intent in the queue for the next line to take.
        TestBackend.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent paying = shadowOf(a).getNextStartedActivity();
        assertEquals(PayStyleActivity.class.getName(), paying.getComponent().getClassName());
        String sn = paying.getStringExtra("order_sn");
        Map<String, Object> order = db.find("orders", "order_sn", sn);
        // Status 0 is an unpaid order: it uses the chosen address 2 and the claimed coupon 2, and
        // the cart row 3 is gone.
        assertEquals(0, Db.toInt(order.get("status")));
        assertEquals("80.00", order.get("payable_money"));
        assertEquals(2, Db.toInt(((Map<?, ?>) order.get("address")).get("address_id")));
        assertEquals(1, Db.toInt(db.find("user_coupons", "coupon_id", 2).get("status")));
        assertEquals("495.30", db.find("users", "id", 1).get("user_money"));
        assertNull(db.find("carts", "id", 3));
        assertEquals("80.00", paying.getStringExtra("money"));

        PayStyleActivity pay = start(PayStyleActivity.class, paying);
        assertEquals("¥80.00", text(pay, R.id.tv_money));
        assertEquals("订单编号：" + sn, text(pay, R.id.tv_order_sn));
        // The payment screen shows the 15-minute payment limit.
        assertEquals("请在15分钟内完成支付", text(pay, R.id.tv_time));
        click(pay.findViewById(R.id.tv_pay));
        // The reset payer answers false: a toast, the screen stays open and the order keeps status
        // 0.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals(0, Db.toInt(order.get("status")));

        // a payment that succeeds closes the payment and the confirm screen; the app itself tells the server nothing
        PayStyleActivity.payer = (orderSn, money) -> orderSn.equals(sn) && money.equals("80.00");
        click(pay.findViewById(R.id.tv_pay));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertTrue(a.isFinishing());
        // The order is still status 0 after a successful payment.
        assertEquals(0, Db.toInt(order.get("status")));
    }

    @Test
    public void buyNowAsksForAnAddressAndABoundShopThenPaysNothing() throws Exception {
        TestBackend.login(2);
        Goto.goCartConfirmOrder(caller, 3, 2, 0, 0, 1, null, "");
        CartConfirmOrderActivity a = open(shadowOf(caller).getNextStartedActivity());
        // Buy-now starts at 17.60 with no address, so the select-address view shows and submit is
        // refused.
        assertEquals("17.60", text(a, R.id.tv_total_price));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_select_address).getVisibility());
        click(a.findViewById(R.id.tv_submit));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        Map<String, Object> address = new LinkedHashMap<>();
        address.put("user_id", 2);
        address.put("name", "阿青");
        address.put("mobile", "13800000002");
        address.put("province", "北京市");
        address.put("city", "北京市");
        address.put("district", "朝阳区");
        address.put("address", "建国路1号");
        address.put("location", "116.46,39.91");
        // The new address is the only one user 2 has, so the list shows exactly one row.
        db.insert("addresses", address);
        pick(a, a.findViewById(R.id.rl_address), AddressListActivity.class, list -> {
            TestBackend.waitUntil(() -> list(list, R.id.rlv_goods).getAdapter().getItemCount() == 1);
            row(list(list, R.id.rlv_goods), 0).performClick();
        });
        assertEquals("阿青", text(a, R.id.tv_name));

        // not bound to a shop: the bind popup; cancelling asks first
        click(a.findViewById(R.id.tv_submit));
        // Submitting while the user is not bound to a shop opens the bind popup.
        View bind = popup();
        click(bind.findViewById(R.id.tv_cancel));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("取消绑定店铺，无法购买商品，确认取消绑定吗", text(confirm.getWindow().getDecorView(), R.id.framework_dialog_message));
        click(confirm.findViewById(R.id.framework_dialog_right));
        // Confirming the cancel dialog dismisses the bind popup.
        assertNull(popup());
        click(a.findViewById(R.id.tv_submit));
        ((EditText) popup().findViewById(R.id.et_code)).setText("HT2026");
        // Binding with a code closes the popup and sets is_bind both in the stored account and on
        // the server.
        click(popup().findViewById(R.id.tv_bind));
        TestBackend.waitUntil(() -> popup() == null);
        assertEquals(1, AccountManger.getInstance(a).getUserInfo().getIs_bind());
        assertEquals(1, Db.toInt(db.find("users", "id", 2).get("is_bind")));
        // Exactly one order of user 2 exists here, so the zero-amount order made below is read
        // with get(1).
        assertTrue(db.where("orders", "user_id", 2).size() == 1);

        // the whole amount deducted: nothing to pay, the order is paid at once and the screen closes
        discount(a, "17.60");
        // Deducting the whole 17.60 leaves 0.00 to pay.
        TestBackend.waitUntil(() -> text(a, R.id.tv_total_price).equals("0.00"));
        click(a.findViewById(R.id.tv_submit));
        TestBackend.waitUntil(a::isFinishing);
        // With nothing to pay no payment screen starts: the order is marked paid at once with
        // pay_type "zero".
        assertNull(shadowOf(a).getNextStartedActivity());
        Map<String, Object> order = db.where("orders", "user_id", 2).get(1);
        assertEquals(1, Db.toInt(order.get("status")));
        assertEquals("zero", order.get("pay_type"));
        assertEquals("2.40", db.find("users", "id", 2).get("user_money"));
    }

    @Test
    public void platformCouponIsClaimedFromTheSheet() throws Exception {
        TestBackend.login(1);
        Goto.goCartConfirmOrder(caller, "3", 1, "");
        CartConfirmOrderActivity a = open(shadowOf(caller).getNextStartedActivity());
        click(a.findViewById(R.id.tv_platform_coupon));
        RecyclerView rv = popup().findViewById(R.id.rv_counpon);
        // The sheet loads its coupons from the backend, so the test waits for both rows.
        TestBackend.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("平台满100减10", text(row(rv, 0), R.id.tv_title));
        assertEquals("立\n即\n领\n取", text(row(rv, 0), R.id.tv_state));
        // The count before claiming lets the test check that exactly one user_coupons row is
        // added.
        int held = db.where("user_coupons", "user_id", 1).size();
        click(row(rv, 0).findViewById(R.id.tv_state));
        // The state text changes from "立\n即\n领\n取" to "已\n领\n取" once the claim is answered.
        TestBackend.waitUntil(() -> text(row(rv, 0), R.id.tv_state).equals("已\n领\n取"));
        assertEquals(held + 1, db.where("user_coupons", "user_id", 1).size());
    }
}
