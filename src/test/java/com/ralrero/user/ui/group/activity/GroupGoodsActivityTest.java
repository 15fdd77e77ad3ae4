/*
 * Tests the deal search screen opened through Goto.goGroupGoods with a keyword and a second
 * argument. With 0, two hotpot deals come back. The sold-count and score headers reorder them, and
 * tv_all restores the default order. A row opens its detail screen. A failed next-page load
 * recovers on the next pull. The value 1 yields no matches and shows the empty view. waitForDeals
 * polls until the list is visible and its titles match the given order exactly.
 */
package com.ralrero.user.ui.group.activity;

import static com.ralrero.user.ui.group.GroupViews.click;
import static com.ralrero.user.ui.group.GroupViews.column;
import static com.ralrero.user.ui.group.GroupViews.copies;
import static com.ralrero.user.ui.group.GroupViews.loadMoreAfterAFailure;
import static com.ralrero.user.ui.group.GroupViews.row;
import static com.ralrero.user.ui.group.GroupViews.rows;
import static com.ralrero.user.ui.group.GroupViews.sent;
import static com.ralrero.user.ui.group.GroupViews.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The deal search result: matching deals, sorting, the empty view and opening a deal (job 87). */
@RunWith(RobolectricTestRunner.class)
public class GroupGoodsActivityTest {
    /**
     * Titles are built as shop name, the separator "  |  ", then deal name.
     */
    private static final String HOT2 = "青禾火锅  |  双人火锅套餐", HOT4 = "青禾火锅  |  四人欢聚火锅套餐";
    private GroupGoodsActivity goods;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /**
     * Every sort reloads from the backend, so the test waits for the exact order rather than a row
     * count.
     */
    private void waitForDeals(String... titles) throws Exception {
        TestBackend.waitUntil(() -> goods.findViewById(R.id.rv_goods).getVisibility() == View.VISIBLE
                && column(goods, R.id.rv_goods, R.id.tv_title).equals(Arrays.asList(titles)));
    }

    @Test
    public void matchingDealsSortedAndOpened() throws Exception {
        goods = start(GroupGoodsActivity.class, sent(a -> Goto.goGroupGoods(a, "火锅", 0)));
        waitForDeals(HOT4, HOT2);
        // The first tap on sold count reverses the default order and a second tap restores it.
        click(goods, R.id.ll_sold_num);
        waitForDeals(HOT2, HOT4);
        click(goods, R.id.ll_sold_num);
        waitForDeals(HOT4, HOT2);
        click(goods, R.id.ll_score);
        waitForDeals(HOT2, HOT4);
        click(goods, R.id.tv_all);
        waitForDeals(HOT4, HOT2);

        // After tv_all, row 1 is HOT2, whose deal id is 6.
        click(row(goods, R.id.rv_goods, 1));
        Intent detail = shadowOf(goods).getNextStartedActivity();
        assertEquals(GroupGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(6, detail.getIntExtra("goods_id", 0));
    }

    @Test
    public void aFailedNextPageLoadsOnTheNextPull() throws Exception {
        // With the extra seeded copies the first page holds 10 rows, and one more pull should
        // reach 11.
        copies(TestBackend.start().db, 6, 9);
        goods = start(GroupGoodsActivity.class, sent(a -> Goto.goGroupGoods(a, "火锅", 0)));
        TestBackend.waitUntil(() -> rows(goods, R.id.rv_goods) == 10);
        loadMoreAfterAFailure(goods.getWindow().getDecorView(), 11);
    }

    @Test
    public void noMatchShowsTheEmptyView() throws Exception {
        goods = start(GroupGoodsActivity.class, sent(a -> Goto.goGroupGoods(a, "火锅", 1)));
        TestBackend.waitUntil(() -> goods.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, goods.findViewById(R.id.rv_goods).getVisibility());
    }
}
