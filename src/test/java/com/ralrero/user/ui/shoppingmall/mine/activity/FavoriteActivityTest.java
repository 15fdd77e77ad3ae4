/*
 * Robolectric tests drive the favourites screen against the in-process test backend. setUp logs in
 * user 1, starts the screen from the same intent Goto.goFavorite sends, and waits until the goods
 * list and the shops list each show one row. Each test then writes favorites rows straight into
 * the shared Db and makes the screen reload, by resume or by pull-to-refresh. It checks what the
 * adapters show, which screen a row opens, and what unfollowing leaves in the table.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.click;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.drag;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.row;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.start;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.home.activity.HotMoreProductDetailActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.ShopHomeActivity;
import com.ralrero.user.ui.shoppingmall.mine.fragment.FavoriteShopFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.Map;

/** Favourites: the goods and shops tabs, paging, opening and unfollowing (jobs 152-154). */
@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
    private Db db;
    private ActivityController<FavoriteActivity> controller;
    private FavoriteActivity activity;
    private RecyclerView goods;
    private RecyclerView shops;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
        TestBackend.login(1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Goto.goFavorite(host);
        // The screen is built from the intent caught on host's shadow, so it gets exactly the
        // extras Goto puts in.
        controller = Robolectric.buildActivity(FavoriteActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        activity = controller.get();
        // Both lists sit inside pager fragments, so they may appear only after setup returns; the
        // wait covers that.
        TestBackend.waitUntil(() -> activity.findViewById(R.id.rlv_shop) != null && activity.findViewById(R.id.rlv_product) != null);
        goods = activity.findViewById(R.id.rlv_product);
        shops = activity.findViewById(R.id.rlv_shop);
        // Every later count is relative to this start of one favourite of each kind for user 1.
        TestBackend.waitUntil(() -> goods.getAdapter().getItemCount() == 1 && shops.getAdapter().getItemCount() == 1);
    }

    /**
     * As the tests use it, type 1 rows reach the goods list and type 4 rows reach the shops list,
     * with collect_id naming the goods or store.
     */
    private void favour(int type, int id) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("user_id", 1);
        f.put("type", type);
        f.put("collect_id", id);
        f.put("create_time", Db.dateTime());
        db.insert("favorites", f);
    }

    /**
     * Returns the root view of the attached FavoriteShopFragment; if none is attached, the
     * AssertionError fails the test.
     */
    private View shopView() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FavoriteShopFragment) return f.getView();
        }
        throw new AssertionError();
    }

    @Test
    public void bothTabsShowTheFavouritesAndReloadOnResume() throws Exception {
        assertEquals("收藏", text(activity, R.id.framework_title_text));
        ViewGroup strip = (ViewGroup) ((XTabLayout) activity.findViewById(R.id.xTablayout)).getChildAt(0);
        assertEquals("商品", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("店铺", ((TextView) strip.getChildAt(1)).getText().toString());
        click(strip.getChildAt(1));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals(db.find("goods", "id", 4).get("name"), text(row(goods, 0), R.id.tv_name));
        assertEquals(db.find("stores", "id", 2).get("store_name"), text(row(shops, 0), R.id.tv_name));

        favour(1, 1);
        favour(4, 1);
        // Pausing and resuming makes the screen fetch both lists again, each now with 2 rows, and
        // the goods favourite just added comes first.
        controller.pause().resume();
        TestBackend.waitUntil(() -> goods.getAdapter().getItemCount() == 2 && shops.getAdapter().getItemCount() == 2);
        assertEquals(db.find("goods", "id", 1).get("name"), text(row(goods, 0), R.id.tv_name));

        click(row(goods, 0).findViewById(R.id.ll_item));
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HotMoreProductDetailActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals(1, sent.getIntExtra("goods_id", 0));
        // Unfollowing row 0 removes only the favourite just added, so exactly one type 1 row is
        // left.
        click(row(goods, 0).findViewById(R.id.tv_cancel_favorite));
        TestBackend.waitUntil(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals(1, db.filter("favorites", f -> Db.toInt(f.get("type")) == 1).size());
    }

    @Test
    public void shopsPageOpenAndUnfollow() throws Exception {
        // i % 2 alternates collect_id between 1 and 2 for 11 new rows, giving 12 shop favourites
        // in all; a pull down then shows the first page of 10.
        for (int i = 0; i < 11; i++) favour(4, 1 + i % 2);
        drag(shopView().findViewById(R.id.refresh_layout), 400);
        TestBackend.waitUntil(() -> shops.getAdapter().getItemCount() == 10);
        // Scrolling to the last row makes the upward drag below count as a load-more.
        shops.scrollToPosition(9);
        // a load-more that fails asks for the same page the next time
        TestBackend.offline();
        drag(shopView().findViewById(R.id.refresh_layout), -400);
        // Waits for the failed request to finish before going back online, so the retry is a
        // separate request.
        TestBackend.waitForAnswers();
        TestBackend.online();
        drag(shopView().findViewById(R.id.refresh_layout), -400);
        // 12 is the first page of 10 plus the 2 left on page two.
        TestBackend.waitUntil(() -> shops.getAdapter().getItemCount() == 12);

        // The newest come first, so the last row is the favourite from setUp, whose store id is 2.
        click(row(shops, 11).findViewById(R.id.ll_item));
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopHomeActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals(2, sent.getIntExtra("store_id", 0));

        // unfollowing needs no confirmation and reloads page 1
        db.table("favorites").removeIf(f -> Db.toInt(f.get("type")) == 4 && Db.toInt(f.get("id")) > 1);
        drag(shopView().findViewById(R.id.refresh_layout), 400);
        TestBackend.waitUntil(() -> shops.getAdapter().getItemCount() == 1);
        click(row(shops, 0).findViewById(R.id.tv_cancel_favorite));
        // Once the last favourite goes, the empty layout shows and the list is hidden.
        TestBackend.waitUntil(() -> shopView().findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, shops.getVisibility());
        assertEquals(0, db.filter("favorites", f -> Db.toInt(f.get("type")) == 4).size());
    }
}
