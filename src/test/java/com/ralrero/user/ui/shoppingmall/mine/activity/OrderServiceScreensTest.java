/*
 * Robolectric tests for the after-sale, logistics, refund, evaluation and reservation screens.
 * Each test calls a Goto method on a bare caller activity, and opened starts the named class from
 * the intent caught on caller. rows waits until the rlv_goods list reaches a count, good builds
 * the goods bean that the order screens pass in, and order reads the orders row back so its stored
 * status can be checked.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.click;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.row;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.start;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyOrderBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/** After-sale records, refund, evaluation, logistics and reservation records, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class OrderServiceScreensTest {
    private Db db;
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
        TestBackend.login(1);
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private <T extends Activity> T opened(Class<T> type) {
        // Takes the intent caller sent most recently, so it must come right after the Goto call it
        // belongs to.
        return start(type, shadowOf(caller).getNextStartedActivity());
    }

    /**
     * Waits until the list holds n rows, then returns it so rows can be read.
     */
    private static RecyclerView rows(Activity a, int n) throws Exception {
        RecyclerView rv = a.findViewById(R.id.rlv_goods);
        TestBackend.waitUntil(() -> rv.getAdapter().getItemCount() == n);
        return rv;
    }

    /**
     * Only the name varies; goods_id 2, price 45.00 and count 1 are fixed, which is why the refund
     * screen shows ¥45.00 x1.
     */
    private static MyOrderBean.MyOrderShopBean good(String name) {
        return JSON.parseObject("{\"goods_id\":2,\"goods_name\":\"" + name + "\",\"shop_price\":\"45.00\",\"num\":1}",
                MyOrderBean.MyOrderShopBean.class);
    }

    private Map<String, Object> order(String sn) {
        return db.find("orders", "order_sn", sn);
    }

    @Test
    public void afterSaleRecordsAndTheirReturnLogistics() throws Exception {
        // With argument 1 the list has one record; with 3 the screen shows its empty layout
        // instead.
        Goto.goAfterSaleService(caller, 1);
        AfterSaleServiceActivity a = opened(AfterSaleServiceActivity.class);
        View record = row(rows(a, 1), 0);
        assertEquals("禾田鲜果店 处理中", text(record, R.id.tv_shop_name) + " " + text(record, R.id.tv_status));
        assertEquals("退款原因：有坏果", text(record, R.id.tv_reason));
        assertEquals("订单编号：O2026112000002\n红富士苹果 5斤装 x2", text(record, R.id.tv_goods));
        click(record.findViewById(R.id.tv_logistics));
        Intent sent = shadowOf(a).getNextStartedActivity();
        // Opening logistics from an after-sale record sets isAfterSale, and the delivery screen
        // then shows the return shipment.
        assertTrue(sent.getBooleanExtra("isAfterSale", false));
        DeliveryStatusActivity d = start(DeliveryStatusActivity.class, sent);
        TestBackend.waitUntil(() -> text(d, R.id.tv_express).length() > 0);
        assertEquals("中通快递  运单号：ZT2000000001", text(d, R.id.tv_express));
        assertEquals("2026-11-25 10:00:00\n退货已揽收", text(d, R.id.tv_steps));

        Goto.goAfterSaleService(caller, 3);
        AfterSaleServiceActivity group = opened(AfterSaleServiceActivity.class);
        TestBackend.waitUntil(() -> group.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void orderLogisticsOrWhyThereAreNone() throws Exception {
        Goto.goDeliveryStatus(caller, "O2026112000002", false);
        DeliveryStatusActivity a = opened(DeliveryStatusActivity.class);
        TestBackend.waitUntil(() -> text(a, R.id.tv_express).length() > 0);
        assertEquals("顺丰速运  运单号：SF1000000001", text(a, R.id.tv_express));
        // Steps are listed newest first, separated by a blank line.
        assertEquals("2026-11-21 18:00:00\n已签收\n\n2026-11-20 20:00:00\n已发货", text(a, R.id.tv_steps));

        Goto.goDeliveryStatus(caller, "O2026120200011", false);
        DeliveryStatusActivity none = opened(DeliveryStatusActivity.class);
        // An order with no logistics gets the placeholder text in tv_express.
        TestBackend.waitUntil(() -> text(none, R.id.tv_express).equals("暂无物流信息"));
    }

    @Test
    public void refundIsAppliedForWithAReason() throws Exception {
        String sn = "O2026120200011";
        Goto.goApplyRefund(caller, "1", sn, good("赣南脐橙 10斤"));
        ApplyRefundActivity a = opened(ApplyRefundActivity.class);
        assertEquals("赣南脐橙 10斤 ¥45.00 x1", text(a, R.id.tv_goods_name) + " " + text(a, R.id.tv_price) + " " + text(a, R.id.tv_num));
        click(a.findViewById(R.id.tv_submit));
        // An empty reason is refused on the screen itself; the toast is there at once, with no
        // wait.
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_content)).setText("不想要了");
        click(a.findViewById(R.id.tv_submit));
        TestBackend.waitUntil(a::isFinishing);
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        // A submitted refund sets the order's status to 5 and stores the reason in an aftersales
        // row.
        assertEquals(5, Db.toInt(order(sn).get("status")));
        assertEquals("不想要了", db.find("aftersales", "order_sn", sn).get("reason"));

        // an order already evaluated can't be refunded: the server's answer is shown
        Goto.goApplyRefund(caller, "1", "O2026112000002", good("红富士苹果 5斤装"));
        ApplyRefundActivity late = opened(ApplyRefundActivity.class);
        ((EditText) late.findViewById(R.id.et_content)).setText("坏了");
        click(late.findViewById(R.id.tv_submit));
        TestBackend.waitUntil(() -> "该订单不能申请退款".equals(ShadowToast.getTextOfLatestToast()));
        // When the server refuses, its message is shown and the screen stays open.
        assertFalse(late.isFinishing());
    }

    @Test
    public void orderIsEvaluatedWithStarsAndText() throws Exception {
        String sn = "O2026112000002";
        Goto.goWriteEvaluate(caller, sn, "禾田鲜果店", Collections.singletonList(good("红富士苹果 5斤装")));
        WriteEvaluateActivity a = opened(WriteEvaluateActivity.class);
        assertEquals("禾田鲜果店\n红富士苹果 5斤装", text(a, R.id.tv_title));
        click(a.findViewById(R.id.tv_submit));
        // Submitting with no text is refused before anything is sent.
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((RatingBar) a.findViewById(R.id.rb_star)).setRating(4);
        ((EditText) a.findViewById(R.id.et_content)).setText("很甜");
        int before = db.table("comments").size();
        click(a.findViewById(R.id.tv_submit));
        TestBackend.waitUntil(a::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, Db.toInt(order(sn).get("status")));
        assertEquals(before + 1, db.table("comments").size());
        // The new comment is appended, so it sits at index before.
        Map<String, Object> comment = db.table("comments").get(before);
        assertEquals("4 很甜", comment.get("star") + " " + comment.get("content"));
    }

    @Test
    public void reservationRecordsOfAnOrder() throws Exception {
        Goto.goReservationRecord(caller, "O2026120300012");
        ReservationRecordActivity a = opened(ReservationRecordActivity.class);
        View r = row(rows(a, 1), 0);
        assertEquals("预约时间：2026-12-20 18:00  2人", text(r, R.id.tv_name));
        assertEquals("已预约", text(r, R.id.tv_default));
        assertEquals("提交时间：2026-12-03 10:00:00", text(r, R.id.tv_address));
    }
}
