/*
 * Robolectric tests of GoodsListNewActivity, opened through Goto.goNewGoodsList with a logged-in
 * user. The first test adds eight copies of goods 3 under new ids and counts every goods flagged
 * is_new. It waits for a first page of ten rows, then pulls up until all those goods are listed,
 * checks that each listed goods is new, and taps the first card's detail, shop and cart views. The
 * second test seeds extra goods with copies and hands the load-more failure and retry to
 * loadMoreAfterAFailure.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import static com.ralrero.user.ui.shoppingmall.home.MallViews.click;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.copies;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.count;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.drag;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.loadMoreAfterAFailure;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.next;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.popup;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.row;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.sent;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.start;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.cart.adapter.RecommandAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** 新品专区 from the mall home: new goods, paged, with goods, shop and cart taps (job 46). */
@RunWith(RobolectricTestRunner.class)
public class GoodsListNewActivityTest {

    @Test
    public void newGoodsPageAndOpen() throws Exception {
        Db db = TestBackend.start().db;
        TestBackend.login(1);
        for (int i = 0; i < 8; i++) { // 12 new goods: two pages
            // Each copy takes all of goods 3's columns and changes only the id, taken from nextId,
            // and the name.
            Map<String, Object> copy = new LinkedHashMap<>(db.find("goods", "id", 3));
            copy.put("id", db.nextId("goods"));
            copy.put("name", "新品" + i);
            db.insert("goods", copy);
        }
        // The expected total is counted from the database, not written in, so it follows whatever
        // the seed data flags as new.
        int newGoods = db.filter("goods", g -> Db.toInt(g.get("is_new")) == 1).size();
        GoodsListNewActivity a = start(GoodsListNewActivity.class, sent(from -> Goto.goNewGoodsList(from)));
        View root = a.getWindow().getDecorView();
        // The first page shows ten rows.
        TestBackend.waitUntil(() -> count(root, R.id.rv_goods) == 10);
        RecyclerView rv = a.findViewById(R.id.rv_goods);
        rv.scrollToPosition(9); // at the end of the first page, pull up for more
        // Idling lets the scroll settle before the drag.
        shadowOf(Looper.getMainLooper()).idle();
        // A negative distance drags the refresh layout upward, the pull that asks for the next
        // page.
        drag(a.findViewById(R.id.refresh_layout_goods), -600);
        TestBackend.waitUntil(() -> count(root, R.id.rv_goods) == newGoods);
        RecommandAdapter adapter = (RecommandAdapter) ((RecyclerView) a.findViewById(R.id.rv_goods)).getAdapter();
        // Each listed goods is looked up by id and must have is_new 1, so no other goods slipped
        // into the list.
        for (int i = 0; i < newGoods; i++) assertEquals(1, Db.toInt(db.find("goods", "id", adapter.getItem(i).getId()).get("is_new")));

        View card = row(root, R.id.rv_goods, 0);
        // The taps use the first card: ll_item opens the detail with that goods' id, tv_shop_name
        // opens its shop with its store_id, and iv_car opens the spec popup titled with its name.
        click(card.findViewById(R.id.ll_item));
        assertEquals(adapter.getItem(0).getId(), next(a, HotMoreProductDetailActivity.class).getIntExtra("goods_id", 0));
        click(card.findViewById(R.id.tv_shop_name));
        assertEquals(adapter.getItem(0).getStore_id(), next(a, ShopHomeActivity.class).getIntExtra("store_id", 0));
        click(card.findViewById(R.id.iv_car));
        TestBackend.waitUntil(() -> popup() != null && popup().findViewById(R.id.utils_spec_name) != null);
        assertEquals(adapter.getItem(0).getName(), text(popup(), R.id.utils_spec_name));
    }

    /** A failed load-more is told, and the next pull asks for that page again. */
    @Test
    public void aFailedNextPageLoadsOnTheNextPull() throws Exception {
        // Extra goods are written before the activity starts, so its first request already sees
        // them.
        copies(TestBackend.start().db, 3, 9);
        TestBackend.login(1);
        GoodsListNewActivity a = start(GoodsListNewActivity.class, sent(from -> Goto.goNewGoodsList(from)));
        View root = a.getWindow().getDecorView();
        TestBackend.waitUntil(() -> count(root, R.id.rv_goods) == 10);
        // Hands the refresh layout id, the list id and 13 to the shared load-more failure check.
        loadMoreAfterAFailure(root, R.id.refresh_layout_goods, R.id.rv_goods, 13);
    }
}
