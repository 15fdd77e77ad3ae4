/*
 * Drives the group-deal tab of the mall main screen under Robolectric. setUp logs user 1 in and
 * grants the location permission. open() then builds ShoppingMallMainActivity and searches its
 * fragment tree for the GroupGoodsFragment's view, waiting until that view's goods list has rows.
 * The tests read the list through the GroupViews helpers, check paging after a failed load, and
 * click a row and its buy button to inspect the Intents the main activity starts.
 */
package com.ralrero.user.ui.group.fragment;

import static com.ralrero.user.ui.group.GroupViews.click;
import static com.ralrero.user.ui.group.GroupViews.column;
import static com.ralrero.user.ui.group.GroupViews.copies;
import static com.ralrero.user.ui.group.GroupViews.loadMoreAfterAFailure;
import static com.ralrero.user.ui.group.GroupViews.row;
import static com.ralrero.user.ui.group.GroupViews.rows;
import static com.ralrero.user.ui.group.GroupViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.framwork.base.FusionType;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.ui.group.activity.GroupGoodsDetailActivity;
import com.ralrero.user.ui.group.activity.GroupSubmitActivity;
import com.ralrero.user.ui.shoppingmall.ShoppingMallMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The 团购 tab of the mall home: the shop's deals, opening one and quick buy (jobs 93-94). */
@RunWith(RobolectricTestRunner.class)
public class GroupGoodsFragmentTest {
    private ShoppingMallMainActivity main;
    /**
     * The GroupGoodsFragment's root view; it is null until open() finds it, and every other helper
     * reads it.
     */
    private View tab;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login(1);
        // Granted in setUp so it is in place before open() builds the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FusionType.PERMISSION_LOCATION);
    }

    /** The main screen's home tab with the bound shop 禾田鲜果店 and its 团购 tab. */
    private void open() throws Exception {
        main = Robolectric.buildActivity(ShoppingMallMainActivity.class).setup().get();
        TestBackend.waitUntil(() -> {
            // The fragment is nested: it sits in the child fragment manager of a top-level
            // fragment, so both levels are walked, and top-level fragments that are not added are
            // skipped.
            for (Fragment home : main.getSupportFragmentManager().getFragments()) {
                if (!home.isAdded()) continue;
                for (Fragment f : home.getChildFragmentManager().getFragments()) {
                    if (f instanceof GroupGoodsFragment && f.getView() != null) tab = f.getView();
                }
            }
            // The wait ends on rows and not only on a view, so the first page of deals has arrived
            // before the shop name is checked.
            return tab != null && rows(tab, R.id.rv_goods) > 0;
        });
        assertEquals("禾田鲜果店", text(main, R.id.tv_shop_name));
    }

    @Test
    public void aFailedNextPageLoadsOnTheNextPull() throws Exception {
        // The db is seeded through copies before the screen opens, so that a next page exists. The
        // test waits for 10 rows, then expects loadMoreAfterAFailure to bring the list to 11.
        copies(TestBackend.start().db, 9, 10);
        open();
        TestBackend.waitUntil(() -> rows(tab, R.id.rv_goods) == 10);
        loadMoreAfterAFailure(tab, 11);
    }

    @Test
    public void shopDealsOpenAndQuickBuy() throws Exception {
        open();
        assertEquals(Arrays.asList("KTV 欢唱3小时"), column(tab, R.id.rv_goods, R.id.tv_title));
        assertEquals("分享可赚¥3.00", text(row(tab, R.id.rv_goods, 0), R.id.tv_earn_money));

        // Clicking the row body and clicking its tv_buy child start different activities. Each is
        // read back in turn with getNextStartedActivity, and both carry goods id 9, the one deal
        // listed.
        click(row(tab, R.id.rv_goods, 0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GroupGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9, detail.getIntExtra("goods_id", 0));

        click(row(tab, R.id.rv_goods, 0).findViewById(R.id.tv_buy));
        Intent submit = shadowOf(main).getNextStartedActivity();
        assertEquals(GroupSubmitActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals(9, submit.getIntExtra("goods_id", 0));
        // Quick buy sends quantity 1 with the nowbuy flag set; store_id 1 is the shop shown on the
        // home tab.
        assertEquals(1, submit.getIntExtra("num", 0));
        assertTrue(submit.getBooleanExtra("nowbuy", false));
        assertEquals(1, submit.getIntExtra("store_id", 0));
    }
}
