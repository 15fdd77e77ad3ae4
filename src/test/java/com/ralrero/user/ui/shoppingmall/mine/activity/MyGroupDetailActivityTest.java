/*
 * Robolectric tests of the group order detail screen. open starts it from Goto.goMyGroupDetail's
 * intent and waits for the order number, so a test can reopen it with another order_sn. Field a
 * always holds the screen opened last, and shown and tap read it. Tests edit orders rows in Db,
 * such as cancel_time, before opening, then check the status text, which buttons show, what each
 * one starts, and what the backend stored.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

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
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.cart.PayStyleActivity;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyOrderBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/** A group order's detail (jobs 123-131): status, countdown, code, copy, refund, map, call, evaluate, pay, cancel, delete, buy again, contact, goods. */
@RunWith(RobolectricTestRunner.class)
public class MyGroupDetailActivityTest {
    private Db db;
    private Activity caller;
    private MyGroupDetailActivity a;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
        TestBackend.login(1);
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the detail as the order list does. */
    private void open(String sn) throws Exception {
        Goto.goMyGroupDetail(caller, sn);
        a = start(MyGroupDetailActivity.class, shadowOf(caller).getNextStartedActivity());
        // The order number appears only once the detail request has answered, so this wait also
        // waits for the data.
        TestBackend.waitUntil(() -> text(a, R.id.tv_order_num).equals(sn));
    }

    private Map<String, Object> order(String sn) {
        return db.find("orders", "order_sn", sn);
    }

    private boolean shown(int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Asserts the button is visible before clicking, so a hidden button can't pass. Returns the
     * next started intent, or null when the tap only opens a popup or dialog.
     */
    private Intent tap(int id) {
        assertTrue(shown(id));
        click(a.findViewById(id));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void unpaidOrderCountsDownAndIsPaidOrCancelled() throws Exception {
        String sn = "O2026120100001";
        // cancel_time is in seconds, as the * 1000L below shows; 5 seconds ahead lets the
        // countdown run out within the 6-second idle further down.
        order(sn).put("cancel_time", Db.now() + 5);
        open(sn);
        assertEquals("订单待付款", text(a, R.id.tv_order_status));
        assertEquals("¥128.00", text(a, R.id.tv_total_money_pay));
        assertTrue(shown(R.id.tv_time) && shown(R.id.tv_cancel_order) && shown(R.id.tv_pay));
        Intent pay = tap(R.id.tv_pay);
        assertEquals(PayStyleActivity.class.getName(), pay.getComponent().getClassName());
        // The pay intent carries the order number, the amount and cancel_time as strings, and
        // orderType 2.
        assertEquals(sn + " 128.00 " + order(sn).get("cancel_time") + " 2", pay.getStringExtra("order_sn") + " "
                + pay.getStringExtra("money") + " " + pay.getStringExtra("cancel_time") + " " + pay.getIntExtra("orderType", 0));
        // The seconds are turned into milliseconds and formatted the same way the pay screen must
        // show its deadline.
        String deadline = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(pay.getStringExtra("cancel_time")) * 1000L));
        assertEquals("请在" + deadline + "前完成支付", text(start(PayStyleActivity.class, pay), R.id.tv_time));

        // the deadline passes on the screen: it shows the order cancelled
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("已取消", text(a, R.id.tv_order_status));
        assertFalse(shown(R.id.tv_pay) || shown(R.id.tv_time));
        assertTrue(shown(R.id.tv_delete));

        // With the deadline 600 seconds ahead, the reopened unpaid order can't expire during the
        // rest of the test.
        order(sn).put("cancel_time", Db.now() + 600);
        open(sn);
        tap(R.id.tv_cancel_order);
        TestBackend.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("取消订单", text(reasons.getContentView(), R.id.tv_title));
        // The third reason in the popup, at index 2, is stored as cancel_reason, and the order's
        // status becomes -1.
        click(((ViewGroup) reasons.getContentView().findViewById(R.id.ll_reasons)).getChildAt(2));
        TestBackend.waitUntil(a::isFinishing);
        assertEquals(-1, Db.toInt(order(sn).get("status")));
        assertEquals("商家缺货", order(sn).get("cancel_reason"));
    }

    @Test
    public void orderToUseShowsItsCodeShopAndGoods() throws Exception {
        String sn = "O2026120300012";
        open(sn);
        assertEquals("订单待使用", text(a, R.id.tv_order_status));
        assertTrue(shown(R.id.lin_verification));
        assertEquals("52018837", text(a, R.id.tv_verification_code));
        assertEquals("青禾火锅", text(a, R.id.tv_shop_name));
        assertFalse(shown(R.id.tv_pay));

        click(a.findViewById(R.id.tv_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(sn, clip.getPrimaryClip().getItemAt(0).getText().toString());

        Intent refund = tap(R.id.tv_apply_refund);
        // The regex removes everything up to the last dot, leaving the bare class name.
        assertEquals("ApplyRefundActivity " + sn, refund.getComponent().getShortClassName().replaceFirst(".*\\.", "") + " "
                + refund.getStringExtra("order_sn"));
        assertEquals("四人欢聚火锅套餐", ((MyOrderBean.MyOrderShopBean) refund.getSerializableExtra("good")).getGoods_name());

        click(a.findViewById(R.id.tv_navigation));
        ListView maps = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("高德地图", maps.getAdapter().getItem(0));
        // Choosing the first map app only shows a toast, since no such app is installed.
        maps.performItemClick(null, 0, 0);
        assertEquals("尚未安装高德地图", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.tv_phone));
        PopupWindow call = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(call.isShowing());
        assertEquals("01066000002", text(call.getContentView(), R.id.tv_phone));
        // The call button starts an intent whose data is the tel: URI of the shop's number.
        click(call.getContentView().findViewById(R.id.tv_call));
        assertEquals("tel:01066000002", shadowOf(a).getNextStartedActivity().getDataString());

        click(a.findViewById(R.id.tv_contact));
        // The chat intent starts only after a wait; peek polls for it without taking it, so the
        // next line can still read it.
        TestBackend.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertTrue(chat.getStringExtra("url").endsWith("/page/chat-2?order_sn=" + sn));

        click(row(a.findViewById(R.id.rlv_goods), 0).findViewById(R.id.ll_shopitem));
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals("HotMoreProductDetailActivity 7", goods.getComponent().getClassName().replaceFirst(".*\\.", "") + " "
                + goods.getIntExtra("goods_id", 0));
    }

    @Test
    public void finishedOrdersAreEvaluatedDeletedOrBoughtAgain() throws Exception {
        open("O2026112000002");
        assertEquals("订单待评价", text(a, R.id.tv_order_status));
        assertEquals("您的评价将会给其他买家参考", text(a, R.id.tv_order_time));
        Intent evaluate = tap(R.id.tv_evaluate);
        assertEquals("禾田鲜果店", evaluate.getStringExtra("store_name"));

        String done = "O2026110500015";
        open(done);
        assertEquals("售后完成", text(a, R.id.tv_order_status));
        tap(R.id.tv_delete);
        // Delete asks for confirmation first; after btn_sure the screen finishes and the order row
        // is gone from Db.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        TestBackend.waitUntil(a::isFinishing);
        assertNull(order(done));

        open("O2026112600017");
        assertEquals("已取消", text(a, R.id.tv_order_status));
        assertTrue(shown(R.id.tv_delete));
        tap(R.id.tv_buy_again);
        TestBackend.waitUntil(a::isFinishing);
        // Buying again puts goods 9 into user 1's cart and closes the detail.
        assertEquals(1, db.filter("carts", c -> Db.eq(c.get("user_id"), 1) && Db.eq(c.get("goods_id"), 9)).size());
    }
}
