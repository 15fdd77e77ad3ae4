/*
 * Drives the mall home screen under Robolectric against TestBackend. Each test logs a user in, or
 * clears the login, and starts ShoppingActivity, then waits for the backend's answers. It then
 * taps views and checks the Intent that next returns for the screen launched. The db taken in
 * setUp supplies expected counts, and one test edits it before the screen loads so the home picks
 * up the change. open must run before v, because v reads the activity that open stores in a.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import static com.ralrero.user.ui.shoppingmall.home.MallViews.click;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.copies;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.count;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.loadMoreAfterAFailure;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.next;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.popup;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.row;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.start;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.ui.live.activity.WatchLiveActivity;
import com.ralrero.user.ui.live.model.LiveInfoBean;
import com.ralrero.user.ui.menu.activity.MenuDetailActivity;
import com.ralrero.user.ui.shoppingmall.cart.adapter.RecommandAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The mall home that the 商城 tile opens: its parts, their taps, the shop binding and search (jobs 34-42). */
@RunWith(RobolectricTestRunner.class)
public class ShoppingActivityTest {
    /**
     * Backend data shared with the screen; tests read it for expected values and may change rows
     * before the screen is started.
     */
    private Db db;
    /**
     * The activity under test, replaced on each call to open or start; v and the lambdas given to
     * waitUntil read whichever instance is current.
     */
    private ShoppingActivity a;

    @Before
    public void setUp() throws Exception {
        // Started before every test; only its db is kept, for the assertions.
        db = TestBackend.start().db;
    }

    /**
     * Logs in the given user id, starts the home and blocks until exactly 3 category rows and at
     * least one recommendation and one group row exist; a second call, as in the unbound-user
     * test, replaces a.
     */
    private void open(int user) throws Exception {
        TestBackend.login(user);
        a = start(ShoppingActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShoppingActivity.class));
        TestBackend.waitUntil(() -> count(a.getWindow().getDecorView(), R.id.rv_goods_type) == 3
                && count(a.getWindow().getDecorView(), R.id.rv_recommend_for_you) > 0 && count(a.getWindow().getDecorView(), R.id.rv_pintuan) > 0);
        // a bound shop's status answer loads the home again, which turns the banner back to its first page
        TestBackend.waitForAnswers();
    }

    /**
     * Looks up a view in the current activity; findViewById returns null for an id not in its
     * layout.
     */
    private View v(int id) {
        return a.findViewById(id);
    }

    @Test
    public void homeShowsItsPartsAndTheBoundShop() throws Exception {
        open(1);
        // The location title fills in only after the bound shop's answer, so it is awaited on its
        // own after open.
        TestBackend.waitUntil(() -> text(a, R.id.tv_location).equals("禾田鲜果店"));
        // The banner widget holds its ViewPager as child 0, and that adapter's count is the number
        // of banner pages.
        ViewPager banner = (ViewPager) ((ViewGroup) v(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals("水果生鲜", text(row(v(R.id.rv_goods_type), R.id.rv_goods_type, 0), R.id.tv_type_name));
        assertEquals("全部", text(row(v(R.id.rv_goods_type), R.id.rv_goods_type, 2), R.id.tv_type_name));
        assertEquals(View.VISIBLE, v(R.id.rl_new_goods).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.img_adv_3).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.ll_pintuan).getVisibility());
        assertEquals(3, count(a.getWindow().getDecorView(), R.id.rv_pintuan)); // 4 group goods, 3 shown
        // Every goods row in db is expected in the recommendation list, so adding goods rows
        // changes this count.
        assertEquals(db.table("goods").size(), count(a.getWindow().getDecorView(), R.id.rv_recommend_for_you));
        // User 1 gets no bind popup, unlike user 2 in the unbound-user test.
        assertTrue(popup() == null);
        assertEquals(View.VISIBLE, v(R.id.tv_unread_message).getVisibility());
        assertEquals("4", text(a, R.id.tv_unread_message));
    }

    @Test
    public void bannerNavAdAndNewGoodsOpenTheirScreens() throws Exception {
        open(1);
        // Page 0 links a goods detail; setCurrentItem then moves to pages 1 and 2, which link a
        // shop and a recipe, each checked through the id extra it carries.
        click(v(R.id.view_banner));
        assertEquals(4, next(a, HotMoreProductDetailActivity.class).getIntExtra("goods_id", 0));
        ViewPager banner = (ViewPager) ((ViewGroup) v(R.id.banner)).getChildAt(0);
        banner.setCurrentItem(1);
        click(v(R.id.view_banner));
        assertEquals(2, next(a, ShopHomeActivity.class).getIntExtra("store_id", 0));
        banner.setCurrentItem(2);
        click(v(R.id.view_banner));
        assertEquals("1", next(a, MenuDetailActivity.class).getStringExtra("cook_id"));

        // Category row 1 opens its goods list with id 2 and an empty store_id string; row 2, the
        // last of the 3, opens the full category screen.
        click(row(v(R.id.rv_goods_type), R.id.rv_goods_type, 1).findViewById(R.id.ll_item));
        Intent list = next(a, GoodsListShopActivity.class);
        assertEquals(2, list.getIntExtra("id", 0));
        assertEquals("", list.getStringExtra("store_id"));
        click(row(v(R.id.rv_goods_type), R.id.rv_goods_type, 2).findViewById(R.id.ll_item));
        next(a, CategoryActivity.class);

        click(v(R.id.img_adv_1)); // the category ad links shop 1
        assertEquals(1, next(a, ShopHomeActivity.class).getIntExtra("store_id", 0));
        click(v(R.id.rl_new_goods));
        next(a, GoodsListNewActivity.class);
        click(v(R.id.img_adv_2)); // hot goods by sales: 1, then 2
        assertEquals(1, next(a, HotMoreProductDetailActivity.class).getIntExtra("goods_id", 0));
        click(v(R.id.img_adv_3));
        assertEquals(2, next(a, HotMoreProductDetailActivity.class).getIntExtra("goods_id", 0));
    }

    @Test
    public void groupStripAndRecommendationsOpenTheirScreens() throws Exception {
        open(1);
        // The first group row opens the detail in group mode, and the goods_id it sends is looked
        // up in db to confirm goods_group is 1.
        click(row(v(R.id.rv_pintuan), R.id.rv_pintuan, 0).findViewById(R.id.ll_item));
        Intent group = next(a, HotMoreProductDetailActivity.class);
        assertTrue(group.getBooleanExtra("isGroupGoods", false));
        assertEquals(1, Db.toInt(db.find("goods", "id", group.getIntExtra("goods_id", 0)).get("goods_group")));
        click(v(R.id.tv_pintuan_more));
        next(a, MoreGroupGoodsListActivity.class);

        // Expected ids come from the adapter's item 0 rather than fixed numbers, so the order of
        // recommendations can change without breaking the test.
        RecyclerView rv = a.findViewById(R.id.rv_recommend_for_you);
        RecommandAdapter adapter = (RecommandAdapter) rv.getAdapter();
        View item = row(rv, R.id.rv_recommend_for_you, 0);
        click(item.findViewById(R.id.ll_item));
        assertEquals(adapter.getItem(0).getId(), next(a, HotMoreProductDetailActivity.class).getIntExtra("goods_id", 0));
        // The same row's shop button opens the shop the item belongs to.
        click(item.findViewById(R.id.tv_go_shop));
        assertEquals(adapter.getItem(0).getStore_id(), next(a, ShopHomeActivity.class).getIntExtra("store_id", 0));
    }

    @Test
    public void unboundUserIsAskedToBindAShop() throws Exception {
        // User 2 has no bound shop, so the bind popup with a code field appears; cancel asks again
        // in a framework dialog whose right button confirms and closes both.
        open(2);
        TestBackend.waitUntil(() -> popup() != null && popup().findViewById(R.id.et_code) != null);
        click(popup(), R.id.tv_cancel);
        assertEquals("取消绑定店铺，无法购买商品，确认取消绑定吗",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.framework_dialog_message)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.framework_dialog_right));
        assertTrue(popup() == null);
        click(v(R.id.tv_search)); // no bound shop: searches all shops
        Intent search = next(a, GoodsSearchActivity.class);
        // The default of -1 would show a missing extra; 0 is what the screen sends when no shop is
        // bound.
        assertEquals(0, search.getIntExtra("store_id", -1));

        // Reopening as user 2 shows the popup again because the cancel bound nothing; entering a
        // code and tapping bind sets is_store to 1 in the users row and fills the title.
        open(2);
        TestBackend.waitUntil(() -> popup() != null && popup().findViewById(R.id.et_code) != null);
        ((TextView) popup().findViewById(R.id.et_code)).setText("HT2026");
        click(popup(), R.id.tv_bind);
        TestBackend.waitUntil(() -> text(a, R.id.tv_location).equals("禾田鲜果店"));
        assertEquals(1, Db.toInt(db.find("users", "id", 2).get("is_store")));
        click(v(R.id.tv_search));
        search = next(a, GoodsSearchActivity.class);
        // Once bound, search is limited to store 1 and carries the shop's name.
        assertEquals(1, search.getIntExtra("store_id", 0));
        assertEquals("禾田鲜果店", search.getStringExtra("store_name"));
    }

    @Test
    public void loggedOutUserWatchesTheLiveTheCategoryAdLinks() throws Exception {
        // Ad 3 is edited before the screen starts so the home loads a live-stream href; with the
        // account cleared, tapping img_adv_1 still opens WatchLiveActivity with the stream taken
        // from the href query.
        db.find("ads", "id", 3).put("href", "/pages/live/detail?stream=live-2");
        AccountManger.getInstance(RuntimeEnvironment.getApplication()).clearUserInfo();
        // start is called directly instead of open, because open would log a user in again.
        a = start(ShoppingActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShoppingActivity.class));
        TestBackend.waitForAnswers();
        click(v(R.id.img_adv_1));
        assertEquals("live-2", ((LiveInfoBean) next(a, WatchLiveActivity.class).getSerializableExtra("bean")).getStream());
    }

    /** A failed load-more of 为你推荐 is told, and the next pull asks for that page again. */
    @Test
    public void aFailedNextPageOfRecommendationsLoadsOnTheNextPull() throws Exception {
        // After copies on db the first page stops at 10 rows, so more need a load-more; the helper
        // gets the refresh layout, the list and 12.
        copies(db, 1, 3);
        open(1);
        View root = a.getWindow().getDecorView();
        TestBackend.waitUntil(() -> count(root, R.id.rv_recommend_for_you) == 10);
        loadMoreAfterAFailure(root, R.id.refresh_layout, R.id.rv_recommend_for_you, 12);
    }
}
