/*
 * Drives the order list screens under Robolectric against the TestBackend, logged in as user 1.
 * Each test launches a screen the way the app does, through Goto from a bare caller activity, then
 * starts the captured Intent and polls until the chosen state tab's list holds the expected row
 * count. It then checks each card's texts and visible buttons, and the Intents, toasts, dialogs
 * and database rows the buttons produce. The open, list, tap and refreshed helpers all share the
 * screen field, so open must run before the others and may run again to replace the screen.
 */
package com.ralrero.user.ui.shoppingmall.mine.fragment;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.click;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.drag;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.row;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.start;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.mine.activity.GroupOrdersActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyOrdersActivity;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyOrderBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The order lists (jobs 116-122): GroupOrdersActivity and MyOrdersActivity, one GroupOrderFragment a state tab. */
@RunWith(RobolectricTestRunner.class)
public class GroupOrderFragmentTest {
    /**
     * The backend's table store, read to check what an action wrote and edited to put orders into
     * a state before a screen loads them.
     */
    private Db db;
    /**
     * A plain activity used only as the launcher, so the Intent that Goto starts can be taken from
     * its shadow.
     */
    private Activity caller;
    /**
     * Set by open; list, tap and refreshed all look things up in this activity, so calling them
     * before open fails.
     */
    private GroupOrdersActivity screen;

    @Before
    public void setUp() throws Exception {
        // A fresh backend is started before every test, so rows one test inserts or deletes do not
        // reach the next.
        db = TestBackend.start().db;
        TestBackend.login(1);
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the orders of sale_type on tab, as the mine tab does, and waits for rows rows. */
    private RecyclerView open(boolean group, int tab, int saleType, int rows) throws Exception {
        // Going through Goto, rather than building the Intent here, means the tab and sale-type
        // extras are exactly what the mine tab sends.
        if (group) Goto.goGroupOrder(caller, tab, saleType);
        else Goto.goMyOrders(caller, tab, saleType);
        // getNextStartedActivity removes the Intent from the caller's queue, so it is taken once
        // per open.
        Intent sent = shadowOf(caller).getNextStartedActivity();
        screen = group ? start(GroupOrdersActivity.class, sent) : start(MyOrdersActivity.class, sent);
        return waitRows(tab, rows);
    }

    /**
     * Finds the page whose "status" argument equals tab and whose view exists, and returns its
     * list. It returns null while that page is not built yet, which is why callers poll it rather
     * than call it once.
     */
    private RecyclerView list(int tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Every fragment in the manager is expected to carry arguments; a fragment without
            // them would make getArguments null here.
            if (f.getArguments().getInt("status") == tab && f.getView() != null) return f.getView().findViewById(R.id.rlv_goods);
        }
        return null;
    }

    /** Every answer in (a tab may ask more than once), then the tab's rows. */
    private RecyclerView waitRows(int tab, int rows) throws Exception {
        TestBackend.waitForAnswers();
        // list(tab) is looked up again on each poll because the page's view can appear, or be
        // rebuilt, between checks.
        TestBackend.waitUntil(() -> list(tab) != null && list(tab).getAdapter().getItemCount() == rows);
        return list(tab);
    }

    /** Waits until the tab shows its empty view instead of the list. */
    private void waitEmpty(int tab) throws Exception {
        // The list sits in the SmartRefreshLayout (see refreshed), and that layout's parent holds
        // empty_layout. A tab counts as empty only when the list is GONE and the empty view is
        // VISIBLE together.
        TestBackend.waitUntil(() -> list(tab).getVisibility() == View.GONE
                && ((View) list(tab).getParent().getParent()).findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
    }

    /** The visible buttons of a card, by their texts. */
    private static String buttons(View card) {
        StringBuilder out = new StringBuilder();
        // All action buttons are siblings of tv_delete, so walking that parent in child order and
        // keeping the visible ones gives, for an unpaid group order, "联系商家,订单详情,取消订单,去支付".
        ViewGroup bar = (ViewGroup) card.findViewById(R.id.tv_delete).getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            View b = bar.getChildAt(i);
            if (b.getVisibility() == View.VISIBLE) out.append(out.length() > 0 ? "," : "").append(text(b, b.getId()));
        }
        return out.toString();
    }

    /** Waits for the refresh an action started to end (the list reloads). */
    private void refreshed(int tab) throws Exception {
        // The wait is first for the refresh to start and then for it to end; waiting only for the
        // end would pass at once, before the action's reload has begun.
        SmartRefreshLayout layout = (SmartRefreshLayout) list(tab).getParent();
        TestBackend.waitUntil(layout::isRefreshing);
        TestBackend.waitUntil(() -> !layout.isRefreshing());
    }

    private Intent tap(View card, int id) {
        // Asserting visibility first keeps a click on a hidden button from passing silently. The
        // return value is null if the click started nothing.
        assertEquals(View.VISIBLE, card.findViewById(id).getVisibility());
        click(card.findViewById(id));
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String target(Intent i) {
        // The greedy pattern removes everything up to the last dot, so "a.b.PayStyleActivity"
        // becomes "PayStyleActivity".
        return i.getComponent().getClassName().replaceFirst(".*\\.", "");
    }

    private Map<String, Object> order(String sn) {
        // Returns null once the order is deleted, which the delete check waits for.
        return db.find("orders", "order_sn", sn);
    }

    @Test
    public void groupOrdersByStateWithTheirButtonsAndPaging() throws Exception {
        // Group orders (sale type 3) on tab 0 list all four of user 1's orders; rows 3, 2, 1 and 0
        // are unpaid, in use, after-sale done and closed.
        RecyclerView all = open(true, 0, 3, 4);
        assertEquals("团购订单", text(screen, R.id.framework_title_text));
        assertEquals("青禾火锅 待付款", text(row(all, 3), R.id.tv_shop_name) + " " + text(row(all, 3), R.id.tv_status));
        assertEquals("双人火锅套餐  ¥128.00 x1", text(row(all, 3), R.id.tv_goods));
        assertEquals("实付款：¥128.00", text(row(all, 3), R.id.tv_money));
        assertEquals("联系商家,订单详情,取消订单,去支付", buttons(row(all, 3)));
        assertEquals("待使用", text(row(all, 2), R.id.tv_status));
        assertEquals("联系商家,订单详情,预约,预约记录,申请退款", buttons(row(all, 2)));
        assertEquals("售后完成", text(row(all, 1), R.id.tv_status));
        assertEquals("已关闭", text(row(all, 0), R.id.tv_status));
        assertEquals("联系商家,订单详情,删除订单,再次购买", buttons(row(all, 0)));

        // the state tabs ask the server for their state only
        screen.<androidx.viewpager.widget.ViewPager>findViewById(R.id.vp_orders).setCurrentItem(2);
        // The pager page at index 2 asks only for its own state and gets the single in-use order.
        RecyclerView unused = waitRows(2, 1);
        assertEquals("O2026120300012", sn(unused, 0));

        // more than a page: pulling up loads the next one
        for (int i = 0; i < 8; i++) {
            Map<String, Object> o = new LinkedHashMap<>(order("O2026110500015"));
            o.remove("id");
            o.put("order_sn", "O20261101000" + (20 + i));
            db.insert("orders", o);
        }
        screen.<androidx.viewpager.widget.ViewPager>findViewById(R.id.vp_orders).setCurrentItem(0);
        // Pulling down refreshes tab 0 so that it reloads with the new orders.
        drag((View) list(0).getParent(), 400);
        waitRows(0, 10); // the tab's first load and the refresh both answer page 1: both in before paging on
        // Scrolling to the last of the 10 rows lets the upward drag trigger a load-more.
        list(0).scrollToPosition(9);
        // a load-more that fails is told and asks for the same page the next time
        TestBackend.offline();
        drag((View) list(0).getParent(), -400);
        TestBackend.waitForAnswers();
        TestBackend.online();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        drag((View) list(0).getParent(), -400);
        waitRows(0, 12);
    }

    private static String sn(RecyclerView rv, int position) {
        // Casts the adapter to GroupOrderAdapter, so this helper only works on group order lists.
        return ((com.ralrero.user.ui.shoppingmall.mine.adapter.GroupOrderAdapter) rv.getAdapter()).getItem(position).getOrder_sn();
    }

    @Test
    public void unpaidGroupOrderIsPaidOrCancelledWithAReason() throws Exception {
        RecyclerView rv = open(true, 1, 3, 1);
        // Pay hands the order number, the amount as a string and orderType 2 to PayStyleActivity.
        Intent pay = tap(row(rv, 0), R.id.tv_pay);
        assertEquals("PayStyleActivity", target(pay));
        assertEquals("O2026120100001 128.00 2", pay.getStringExtra("order_sn") + " " + pay.getStringExtra("money") + " "
                + pay.getIntExtra("orderType", 0));

        // Cancel opens a reason popup with 4 choices. Picking the first one writes status -1 and
        // that reason, and the unpaid tab turns empty.
        tap(row(rv, 0), R.id.tv_cancel_order);
        TestBackend.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("取消订单", text(reasons.getContentView(), R.id.tv_title));
        ViewGroup ll = reasons.getContentView().findViewById(R.id.ll_reasons);
        assertEquals(4, ll.getChildCount());
        click(ll.getChildAt(0));
        waitEmpty(1);
        assertEquals(-1, Db.toInt(order("O2026120100001").get("status")));
        assertEquals("不想买了", order("O2026120100001").get("cancel_reason"));
    }

    @Test
    public void groupOrderInUseAndClosedOrders() throws Exception {
        RecyclerView rv = open(true, 0, 3, 4);
        View inUse = row(rv, 2);
        // Reservation opens the same detail activity as the detail button.
        assertEquals("MyGroupDetailActivity", target(tap(inUse, R.id.tv_reservation)));
        Intent detail = tap(inUse, R.id.tv_detail);
        assertEquals("MyGroupDetailActivity O2026120300012", target(detail) + " " + detail.getStringExtra("orderid"));
        Intent record = tap(inUse, R.id.tv_reservation_record);
        assertEquals("ReservationRecordActivity O2026120300012", target(record) + " " + record.getStringExtra("order_sn"));
        Intent refund = tap(inUse, R.id.tv_apply_refund);
        assertEquals("ApplyRefundActivity 1", target(refund) + " " + refund.getStringExtra("type"));
        // Refund passes type "1" and the order's goods line as a serializable extra.
        assertEquals("四人欢聚火锅套餐", ((MyOrderBean.MyOrderShopBean) refund.getSerializableExtra("good")).getGoods_name());
        Intent shop = tap(inUse, R.id.tv_shop_name);
        assertEquals("GroupShopActivity 2", target(shop) + " " + shop.getIntExtra("store_id", 0));
        // The chat page is not started by the click itself, so it is polled with peek before it is
        // taken.
        click(inUse.findViewById(R.id.tv_contact));
        TestBackend.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals("WebViewUpLoadActivity 青禾火锅", target(chat) + " " + chat.getStringExtra("title"));
        assertTrue(chat.getStringExtra("url").endsWith("/page/chat-2?order_sn=O2026120300012"));

        // a closed order: buy it again into the cart; delete it after a confirm
        View done = row(rv, 1);
        String sn = sn(rv, 1);
        // The user's cart line count is taken before buying again; it must grow by exactly one
        // line, for goods 8.
        int lines = db.where("carts", "user_id", 1).size();
        click(done.findViewById(R.id.tv_buy_again));
        TestBackend.waitUntil(() -> db.find("carts", "goods_id", 8) != null);
        assertEquals(lines + 1, db.where("carts", "user_id", 1).size());
        // Buying again also reloads the list. Waiting for that reload keeps the later row(rv, 1)
        // lookups from hitting a card that is about to be rebound.
        refreshed(0);
        click(row(rv, 1).findViewById(R.id.tv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Dismissing the confirm dialog leaves the order in place; only btn_sure deletes it, after
        // which the tab shows 3 rows.
        click(confirm.findViewById(R.id.btn_cancel));
        assertNotNull(order(sn));
        click(row(rv, 1).findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        TestBackend.waitUntil(() -> order(sn) == null);
        waitRows(0, 3);
    }

    @Test
    public void normalOrdersAreRemindedReceivedAndEvaluated() throws Exception {
        RecyclerView rv = open(false, 2, 1, 1);
        assertEquals("我的订单", text(screen, R.id.framework_title_text));
        View toShip = row(rv, 0);
        assertEquals("待发货", text(toShip, R.id.tv_status));
        click(toShip.findViewById(R.id.tv_remind));
        TestBackend.waitUntil(() -> order("O2026120200011").get("remind_time") != null);
        refreshed(2);
        click(row(list(2), 0).findViewById(R.id.tv_remind));
        TestBackend.waitUntil(() -> "您已提醒过商家，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));

        // shipped by the shop: its logistics, then the receipt is confirmed
        order("O2026120200011").put("status", 2);
        RecyclerView shipped = open(false, 3, 1, 1);
        assertTrue(buttons(row(shipped, 0)).contains("查看物流"));
        Intent logistics = tap(row(shipped, 0), R.id.tv_logistics);
        assertEquals("DeliveryStatusActivity O2026120200011 false", target(logistics) + " " + logistics.getStringExtra("order_sn")
                + " " + logistics.getBooleanExtra("isAfterSale", true));
        click(row(shipped, 0).findViewById(R.id.tv_conform));
        waitEmpty(3);
        // Confirming receipt sets status 3 and empties the shipped tab.
        assertEquals(3, Db.toInt(order("O2026120200011").get("status")));

        // Tab 4 of normal orders holds three finished orders, the first done and two awaiting
        // evaluation.
        RecyclerView finished = open(false, 4, 1, 3);
        assertEquals("已完成 待评价 待评价", text(row(finished, 0), R.id.tv_status) + " " + text(row(finished, 1), R.id.tv_status)
                + " " + text(row(finished, 2), R.id.tv_status));
        Intent evaluate = tap(row(finished, 1), R.id.tv_evaluate);
        assertEquals("WriteEvaluateActivity O2026120200011 禾田鲜果店", target(evaluate) + " " + evaluate.getStringExtra("order_sn")
                + " " + evaluate.getStringExtra("store_name"));
        // Evaluate passes the store name and the order's goods list, one line here.
        assertEquals(1, ((List<?>) evaluate.getSerializableExtra("goods")).size());
    }
}
