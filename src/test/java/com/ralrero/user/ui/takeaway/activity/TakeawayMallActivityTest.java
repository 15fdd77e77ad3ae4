/*
 * Robolectric tests for the takeaway mall launched through Goto.goTakeaway: its bottom tabs, the
 * login dialog that tabs 1 and 2 show to a logged-out user, the VIP page's lists and the order
 * page's status strip. Each test starts a fresh backend, and the tests that open VIP or orders log
 * in first. open builds a plain activity, lets goTakeaway start the mall from it and builds the
 * mall from the captured intent. tap clicks a bottom tab, drains the main looper so the fragment
 * switch runs, and then returns the first visible fragment.
 */
package com.ralrero.user.ui.takeaway.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.framwork.widget.tablayout.CommonTabLayout;
import com.example.framwork.widget.tablayout.SlidingTabLayout;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.login.LoginActivity;
import com.ralrero.user.ui.takeaway.fragment.TakeawayHomeFragment;
import com.ralrero.user.ui.takeaway.fragment.TakeawayOrderFragment;
import com.ralrero.user.ui.takeaway.fragment.TakeawayVipFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The takeaway mall (jobs 102, 107, 108): its three tabs, the login they need, the VIP and order pages. */
@RunWith(RobolectricTestRunner.class)
public class TakeawayMallActivityTest {

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test; login state comes only from TestBackend.login.
        TestBackend.start();
    }

    /** Opened as Goto.goTakeaway opens it. */
    private static TakeawayMallActivity open() {
        // Launching through Goto.goTakeaway means the mall receives the same intent extras as in
        // the app.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Goto.goTakeaway(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(TakeawayMallActivity.class, intent).setup().get();
    }

    private static Fragment shown(TakeawayMallActivity activity) {
        // Returns the first visible fragment in manager order, or null when none is visible.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    private static String title(CommonTabLayout tabs, int tab) {
        // Each tab is a ViewGroup whose child at index 1 is its title TextView.
        return ((TextView) ((ViewGroup) tabs.getChildAt(tab)).getChildAt(1)).getText().toString();
    }

    private static Fragment tap(TakeawayMallActivity activity, int tab) {
        ((CommonTabLayout) activity.findViewById(R.id.tl_main)).getChildAt(tab).performClick();
        // Fragment transactions are posted, so the looper must drain before the shown fragment can
        // be read.
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity);
    }

    @Test
    public void loggedOutUserIsAskedToLogInForVipAndOrders() {
        TakeawayMallActivity activity = open();
        CommonTabLayout tabs = activity.findViewById(R.id.tl_main);
        assertEquals("首页", title(tabs, 0));
        // Logged out, tabs 1 and 2 each raise the login dialog and the current tab stays at 0.
        for (int tab = 1; tab <= 2; tab++) {
            tabs.getChildAt(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("您还没有登录，请先登录",
                    ((TextView) dialog.findViewById(R.id.framework_dialog_message)).getText().toString());
            assertEquals(0, tabs.getCurrentTab());
        }
        // The right dialog button is the confirm that starts LoginActivity and closes the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.framework_dialog_right).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void vipTabShowsTheStaticVipPageAndBackClosesTheMall() {
        // Logging in first lets tab 1 open without the login dialog.
        TestBackend.login(1);
        TakeawayMallActivity activity = open();
        Fragment vip = tap(activity, 1);
        assertTrue(vip instanceof TakeawayVipFragment);
        assertEquals(1, ((CommonTabLayout) activity.findViewById(R.id.tl_main)).getCurrentTab());
        View page = vip.getView();
        RecyclerView coupons = page.findViewById(R.id.rv_coupon);
        // A child count above zero shows the coupon rows were actually laid out, not just counted
        // by the adapter.
        assertTrue(coupons.getChildCount() > 0);
        // Fixed counts of 6 coupons, 4 packages and 4 increases, with no backend call involved.
        assertEquals(6, coupons.getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) page.findViewById(R.id.rv_package)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) page.findViewById(R.id.rv_increase)).getAdapter().getItemCount());
        assertTrue(tap(activity, 0) instanceof TakeawayHomeFragment);
        // Returning to tab 1 must show the same fragment instance, so switching tabs keeps
        // fragments instead of recreating them.
        assertTrue(tap(activity, 1) == vip);
        // The page's own back button finishes the whole mall activity.
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orderTabShowsTheStatusTabsAndBackClosesTheMall() {
        TestBackend.login(1);
        TakeawayMallActivity activity = open();
        Fragment orders = tap(activity, 2);
        assertTrue(orders instanceof TakeawayOrderFragment);
        SlidingTabLayout strip = orders.getView().findViewById(R.id.tb_layout);
        // The strip's first child holds the four status titles, with "待付款" at index 1.
        ViewGroup titles = (ViewGroup) strip.getChildAt(0);
        assertEquals(4, titles.getChildCount());
        assertEquals("待付款", ((TextView) titles.getChildAt(1)).getText().toString());
        // Tapping title 3 must move the pager to page 3 and mark that title selected.
        titles.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = orders.getView().findViewById(R.id.vp_view);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(titles.getChildAt(3).isSelected());
        orders.getView().findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
