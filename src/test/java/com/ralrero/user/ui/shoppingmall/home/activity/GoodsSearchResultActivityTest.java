/*
 * Drives the search results screen under Robolectric against a fresh test backend, logged in as
 * user 1. Each test opens the activity with the extras the search box sends. It finds a tab's view
 * through the fragment manager by fragment class, clicks rows and buttons, and polls with
 * TestBackend.waitUntil until the asynchronous answers show in the lists. The checks cover the
 * pager titles, the ids put on the next started activity's intent, which item comes first after
 * each sort tap, and the goods list's layout manager. The last test adds goods so a second page
 * exists, then makes the load-more fail and retries it.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import static com.ralrero.user.ui.shoppingmall.home.MallViews.click;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.count;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.drag;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.next;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.popup;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.row;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.search;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.start;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.text;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.ui.group.activity.GroupGoodsDetailActivity;
import com.ralrero.user.ui.group.activity.GroupShopActivity;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.home.fragment.FollowShopFragment;
import com.ralrero.user.ui.shoppingmall.home.fragment.GoodsSearchFragment;
import com.ralrero.user.ui.shoppingmall.home.fragment.GroupSearchFragment;
import com.ralrero.user.ui.shoppingmall.home.fragment.ShopSearchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The search results: the followed shop's deals, deals, goods (sort, list/grid) and shops tabs (jobs 52-55). */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchResultActivityTest {
    /**
     * Backend store from TestBackend.start; the load-more test copies goods rows into it before
     * the screen opens.
     */
    private Db db;
    private GoodsSearchResultActivity a;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new backend and logs in as user 1, so every test starts from the same
        // data with a signed-in session.
        db = TestBackend.start().db;
        TestBackend.login(1);
    }

    /** Opens the results as GoodsSearchActivity sends them. */
    private void open(String word, int storeId, String storeName) {
        // storeId and storeName set the followed shop that the first tab shows; tests that need
        // none pass 0 and an empty name.
        a = start(GoodsSearchResultActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsSearchResultActivity.class)
                .putExtra("keyWord", word).putExtra("store_id", storeId).putExtra("store_name", storeName));
    }

    /**
     * Returns the view of the first attached fragment of that class, or null if none is attached;
     * a page the pager has not built yet has no fragment, so tests select the page and idle the
     * main looper first.
     */
    private View tab(Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    /** Searches from the box once every tab's earlier answer is in, as a user would see them. */
    private void searchAgain(String word) throws InterruptedException {
        // Waiting first means the lists the test then polls can only change because of the new
        // word, not because of a late answer to the old one.
        TestBackend.waitForAnswers();
        search(a, word);
    }

    @SuppressWarnings("unchecked")
    private static RecommandBean item(View tab, int i) {
        RecyclerView rv = tab.findViewById(R.id.rv_goods);
        return ((BaseQuickAdapter<RecommandBean, ?>) rv.getAdapter()).getItem(i);
    }

    @Test
    public void followedShopTabListsTheShopsDealsAndSwitchesShop() throws Exception {
        // Store 2 is the followed shop; the word matches two of its deals, which is the count
        // waited for below.
        open("套餐", 2, "青禾火锅");
        ViewPager pager = a.findViewById(R.id.vp_content);
        // Four tabs, with the followed shop's tab at index 0 and shops at 3; the other tests reach
        // deals at 1 and goods at 2.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("关注的店铺", pager.getAdapter().getPageTitle(0));
        assertEquals("店铺", pager.getAdapter().getPageTitle(3));
        View follow = tab(FollowShopFragment.class);
        assertEquals("青禾火锅", text(follow, R.id.tv_location));
        TestBackend.waitUntil(() -> count(follow, R.id.rv_goods) == 2);
        click(row(follow, R.id.rv_goods, 0));
        // next gives the intent of the activity the click started; its goods_id must be row 0's
        // bean id.
        assertEquals(item(follow, 0).getId(), next(a, GroupGoodsDetailActivity.class).getIntExtra("goods_id", 0));

        // Tapping the location label opens a popup of shops; the wait covers both the popup
        // appearing and its shop list being built.
        click(follow, R.id.tv_location);
        TestBackend.waitUntil(() -> popup() != null && popup().findViewById(R.id.ll_reasons) != null);
        LinearLayout shops = popup().findViewById(R.id.ll_reasons);
        assertEquals("禾田鲜果店(绑定商家)", ((TextView) shops.getChildAt(0)).getText().toString());
        // Choosing the first listed shop reloads the tab for that shop; it has no deals for the
        // word, so the empty layout shows and the label drops the bracketed suffix.
        click(shops.getChildAt(0));
        TestBackend.waitUntil(() -> follow.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals("禾田鲜果店", text(follow, R.id.tv_location));
    }

    @Test
    public void goodsTabSortsAndSwitchesBetweenGridAndList() throws Exception {
        // The word 斤 matches two goods (ids 1 and 2) and no deals, with no followed shop.
        open("斤", 0, "");
        ViewPager pager = a.findViewById(R.id.vp_content);
        // Selecting the page and idling the main looper lets the pager create the goods fragment
        // before tab() looks for it.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        View goods = tab(GoodsSearchFragment.class);
        TestBackend.waitUntil(() -> count(goods, R.id.rv_goods) == 2);
        // Each tap on the price header flips the order, so goods 2 comes first on the first tap
        // and goods 1 on the second.
        click(goods, R.id.ll_price); // price, high first
        TestBackend.waitUntil(() -> item(goods, 0).getId() == 2);
        click(goods, R.id.ll_price); // then low first
        TestBackend.waitUntil(() -> item(goods, 0).getId() == 1);
        click(goods, R.id.ll_sold_num); // sales, most first
        // Goods 1 is already first, so there is no change to poll for; the test waits for all
        // answers and then asserts instead.
        TestBackend.waitForAnswers();
        assertEquals(1, item(goods, 0).getId());
        click(goods, R.id.ll_sold_num);
        TestBackend.waitUntil(() -> item(goods, 0).getId() == 2);

        View card = row(goods, R.id.rv_goods, 0); // grid: goods, shop and cart buttons
        click(card.findViewById(R.id.tv_go_shop));
        // The first card now holds goods 2, whose shop button opens store 1's home.
        assertEquals(1, next(a, ShopHomeActivity.class).getIntExtra("store_id", 0));
        // The cart button opens the spec popup; the wait covers the popup and its add button being
        // built.
        click(card.findViewById(R.id.iv_car));
        TestBackend.waitUntil(() -> popup() != null && popup().findViewById(R.id.utils_spec_add) != null);
        assertEquals("赣南脐橙 10斤", text(popup(), R.id.utils_spec_name));

        // img_type switches from grid to list; the check is on the RecyclerView's layout manager.
        click(goods, R.id.img_type); // list
        assertTrue(((RecyclerView) goods.findViewById(R.id.rv_goods)).getLayoutManager() instanceof androidx.recyclerview.widget.LinearLayoutManager);
        // In list mode row 1 is goods 1, left by the second sales tap.
        click(row(goods, R.id.rv_goods, 1).findViewById(R.id.ll_item));
        assertEquals(1, next(a, HotMoreProductDetailActivity.class).getIntExtra("goods_id", 0));
    }

    @Test
    public void dealAndShopTabsSearchAgain() throws Exception {
        open("斤", 0, "");
        ViewPager pager = a.findViewById(R.id.vp_content);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View deals = tab(GroupSearchFragment.class);
        // The deals tab starts empty because 斤 matches no deals.
        TestBackend.waitUntil(() -> deals.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        searchAgain("套餐");
        // Both the count and the list's visibility are polled, since the list is hidden while the
        // empty layout shows.
        TestBackend.waitUntil(() -> count(deals, R.id.rv_goods) == 2 && deals.findViewById(R.id.rv_goods).getVisibility() == View.VISIBLE);
        click(row(deals, R.id.rv_goods, 1));
        assertEquals(item(deals, 1).getId(), next(a, GroupGoodsDetailActivity.class).getIntExtra("goods_id", 0));

        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        View shops = tab(ShopSearchFragment.class);
        // The shops tab runs the new word as well; 火锅 matches one shop.
        searchAgain("火锅");
        TestBackend.waitUntil(() -> count(shops, R.id.rv_list) == 1);
        // The deals button on that shop's row opens the group-buy shop page for store 2.
        click(row(shops, R.id.rv_list, 0).findViewById(R.id.tv_group));
        assertEquals(2, next(a, GroupShopActivity.class).getIntExtra("store_id", 0));

        // Switching back to the followed shop's tab and searching again checks that this tab also
        // reruns with the new word.
        pager.setCurrentItem(0); // the followed shop's tab searches the new word too
        shadowOf(Looper.getMainLooper()).idle();
        View follow = tab(FollowShopFragment.class);
        searchAgain("套餐");
        TestBackend.waitUntil(() -> count(follow, R.id.rv_goods) == 2 && follow.findViewById(R.id.rv_goods).getVisibility() == View.VISIBLE);
    }

    /** A failed load-more of goods is told, and the next pull loads that page after all. */
    @Test
    public void goodsTabLoadsThePageAgainAfterAFailedLoadMore() throws Exception {
        // Nine copies of goods 1 with the id removed get new ids from the insert, so 斤 now matches
        // eleven goods, one more than a first page of ten.
        for (int i = 0; i < 9; i++) {
            Map<String, Object> copy = new HashMap<>(db.find("goods", "id", 1));
            copy.remove("id");
            db.insert("goods", copy);
        }
        open("斤", 0, "");
        ((ViewPager) a.findViewById(R.id.vp_content)).setCurrentItem(2);
        View goods = tab(GoodsSearchFragment.class);
        TestBackend.waitUntil(() -> count(goods, R.id.rv_goods) == 10);
        // Waiting for all answers settles the first page before the list is scrolled.
        TestBackend.waitForAnswers();
        RecyclerView list = goods.findViewById(R.id.rv_goods);
        // Scrolling to the end and dragging the refresh layout up starts a load-more, which fails
        // while the backend is offline.
        list.scrollBy(0, 100000);
        TestBackend.offline();
        drag(goods.findViewById(R.id.refresh_layout_goods), -2000);
        TestBackend.waitForAnswers();
        TestBackend.online();
        // The failure is shown as a toast carrying the backend's error text.
        assertTrue(toast().startsWith("no such api"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the footer closes after 1 s
        list.scrollBy(0, 100000);
        // Back online, the same pull asks for the failed page again, and its one goods brings the
        // count to eleven.
        drag(goods.findViewById(R.id.refresh_layout_goods), -2000);
        TestBackend.waitUntil(() -> count(goods, R.id.rv_goods) == 11);
    }
}
