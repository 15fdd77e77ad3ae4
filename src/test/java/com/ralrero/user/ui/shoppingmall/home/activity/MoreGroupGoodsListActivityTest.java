/*
 * Tests the list opened by the mall home's group-buy more link, through Goto.goMoreGroupGoodsList.
 * The first test counts the goods with goods_group 1 in the backend and waits until the list shows
 * that many rows. It then checks row 1's sold label, and that tapping row 1 opens the goods detail
 * with that goods' id and isGroupGoods true. The second test adds rows with copies so there is
 * more than one page, then passes the failed-then-retried load-more to the shared helper.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import static com.ralrero.user.ui.shoppingmall.home.MallViews.click;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.copies;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.count;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.loadMoreAfterAFailure;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.next;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.row;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.sent;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.start;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.home.adapter.GroupGoodsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 拼团 "更多" of the mall home: every group-buy goods; a tap opens it as a group buy. */
@RunWith(RobolectricTestRunner.class)
public class MoreGroupGoodsListActivityTest {

    @Test
    public void listsGroupGoodsAndOpensOne() throws Exception {
        Db db = TestBackend.start().db;
        MoreGroupGoodsListActivity a = start(MoreGroupGoodsListActivity.class, sent(from -> Goto.goMoreGroupGoodsList(from)));
        View root = a.getWindow().getDecorView();
        // goods_group 1 marks group-buy goods; the list is expected to show exactly these.
        int groupGoods = db.filter("goods", g -> Db.toInt(g.get("goods_group")) == 1).size();
        TestBackend.waitUntil(() -> count(root, R.id.rv_list) == groupGoods);
        GroupGoodsAdapter adapter = (GroupGoodsAdapter) ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter();
        // The id comes from the adapter, so the check holds whatever order the backend returns.
        int id = adapter.getItem(1).getId();
        assertTrue(text(row(root, R.id.rv_list, 1), R.id.tv_sale_num).endsWith("人拼团成功"));
        click(row(root, R.id.rv_list, 1).findViewById(R.id.ll_item));
        Intent detail = next(a, HotMoreProductDetailActivity.class);
        assertEquals(id, detail.getIntExtra("goods_id", 0));
        assertTrue(detail.getBooleanExtra("isGroupGoods", false));
    }

    /** A failed load-more is told, and the next pull asks for that page again. */
    @Test
    public void aFailedNextPageLoadsOnTheNextPull() throws Exception {
        // After copies, the first page fills at ten rows and one row is left for the next page, as
        // the counts 10 and 11 show.
        copies(TestBackend.start().db, 6, 7);
        MoreGroupGoodsListActivity a = start(MoreGroupGoodsListActivity.class, sent(from -> Goto.goMoreGroupGoodsList(from)));
        View root = a.getWindow().getDecorView();
        TestBackend.waitUntil(() -> count(root, R.id.rv_list) == 10);
        // The last argument is the row count expected once the retried page arrives.
        loadMoreAfterAFailure(root, R.id.refresh_layout, R.id.rv_list, 11);
    }
}
