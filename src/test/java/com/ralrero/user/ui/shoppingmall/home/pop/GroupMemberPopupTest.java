/*
 * Checks the group-buy popups of the goods detail and the two coupon sheets. The group test starts
 * the detail in group mode for goods 6, opens the open-groups popup, closes it, reopens it and
 * joins its only group. It then checks the join sheet, lets its countdown tick on the main looper
 * and follows submit to the order screen. latest returns the last PopupWindow Robolectric
 * recorded, so it is read again after each popup opens. The coupon test builds both sheets
 * directly on a blank activity with one coupon.
 */
package com.ralrero.user.ui.shoppingmall.home.pop;

import static com.ralrero.user.ui.group.GroupViews.click;
import static com.ralrero.user.ui.group.GroupViews.row;
import static com.ralrero.user.ui.group.GroupViews.rows;
import static com.ralrero.user.ui.group.GroupViews.sent;
import static com.ralrero.user.ui.group.GroupViews.start;
import static com.ralrero.user.ui.group.GroupViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.cart.CartConfirmOrderActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.HotMoreProductDetailActivity;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The open groups of a group goods and the join sheet with its countdown (jobs 100-101); the coupon sheets. */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberPopupTest {

    /**
     * Every test runs as user 1 against a started backend.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login(1);
    }

    /**
     * A popup opened later replaces the one returned here, so callers read it right after the
     * popup they want appears.
     */
    private static PopupWindow latest() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void listOpenGroupsThenJoinOne() throws Exception {
        // The intent built by the Goto call, with true for group mode, starts the detail; the
        // group button is awaited because it turns visible only after the detail loads.
        HotMoreProductDetailActivity detail = start(HotMoreProductDetailActivity.class,
                sent(a -> Goto.goHotMoreProductDetail(a, 6, true, "")));
        TestBackend.waitUntil(() -> detail.findViewById(R.id.tv_group).getVisibility() == View.VISIBLE);
        click(detail, R.id.tv_group);
        PopupWindow groups = latest();
        View list = groups.getContentView();
        // One open group is listed, and its row shows it is still one member short.
        assertEquals(1, rows(list, R.id.rv_ensure));
        assertEquals("阿青", text(row(list, R.id.rv_ensure, 0), R.id.tv_user_name));
        assertEquals("还差1人拼成", text(row(list, R.id.rv_ensure, 0), R.id.tv_left_num));
        click(list.findViewById(R.id.iv_cancel));
        assertFalse(groups.isShowing());

        click(detail, R.id.tv_group);
        groups = latest();
        // Join closes the list and opens a second popup, which is why latest is read again for the
        // join sheet.
        click(row(groups.getContentView(), R.id.rv_ensure, 0).findViewById(R.id.tv_join));
        assertFalse(groups.isShowing());
        PopupWindow join = latest();
        assertTrue(join.isShowing());
        View sheet = join.getContentView();
        assertEquals("参与拼单", text(sheet, R.id.tv_title));
        assertEquals("1", text(sheet, R.id.tv_number));
        // Two member slots: the first shows its name, the second's name is INVISIBLE, so it keeps
        // its space while empty.
        assertEquals(2, rows(sheet, R.id.rlv_member));
        assertEquals(View.VISIBLE, row(sheet, R.id.rlv_member, 0).findViewById(R.id.tv_name).getVisibility());
        assertEquals(View.INVISIBLE, row(sheet, R.id.rlv_member, 1).findViewById(R.id.tv_name).getVisibility());
        // Idling the main looper for a second lets the countdown post a tick, which fills tv_time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(sheet, R.id.tv_time).length() > 0);

        // Submit closes the sheet and starts the order confirm with goods 6 and the joined group's
        // id as a string.
        click(sheet.findViewById(R.id.tv_submit));
        assertFalse(join.isShowing());
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(CartConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(6, order.getIntExtra("goods_id", 0));
        assertEquals("1", order.getStringExtra("group_id"));
    }

    /** The coupon sheets report a tap to the listener set after they were built; the group one then closes (finds 14, 29). */
    @Test
    public void couponSheetsTellTheListenerSetLater() throws Exception {
        // Both sheets get their listener through setListener after construction; each tap must
        // reach picked with index 0, the only coupon, and the group sheet must also close.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        HotMoreProductDetailBean.Coupon_list coupon = new HotMoreProductDetailBean.Coupon_list();
        coupon.setName("满100减10");
        coupon.setMoney("10");
        List<Integer> picked = new ArrayList<>();
        GroupSelectCouponPopup group = new GroupSelectCouponPopup(a, Collections.singletonList(coupon), null, false);
        group.setListener(picked::add);
        group.showPopupWindow();
        click(row(group.getContentView(), R.id.rv_counpon, 0).findViewById(R.id.ll_item));
        assertFalse(group.isShowing());
        SecKillSelectCouponPopup secKill = new SecKillSelectCouponPopup(a, Collections.singletonList(coupon), null, true);
        secKill.setListener(picked::add);
        secKill.showPopupWindow();
        // The seckill sheet is tapped on tv_state, not on the row's ll_item.
        click(row(secKill.getContentView(), R.id.rv_counpon, 0).findViewById(R.id.tv_state));
        assertEquals(Arrays.asList(0, 0), picked);
    }
}
