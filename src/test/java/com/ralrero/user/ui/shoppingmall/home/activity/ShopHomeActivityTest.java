/*
 * Tests a mall shop's home, opened through Goto.goShopHome, against a fresh backend. open waits
 * until the shop name and at least one goods row are shown, and keeps the decor view as the root
 * for row and count lookups. The tests check the shop's category tiles, goods and classify tab,
 * and the extras passed to the list, detail and search screens. Following requires a login and
 * then toggles, and is checked in the favorites table. A card's cart button adds two of a goods as
 * one cart row. The last test makes the load-more fail once and then retries it.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import static com.ralrero.user.ui.shoppingmall.home.MallViews.click;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.copies;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.count;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.loadMoreAfterAFailure;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.next;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.popup;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.row;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.sent;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.start;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.login.LoginActivity;
import com.ralrero.user.ui.shoppingmall.cart.adapter.RecommandAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A mall shop's home (Goto.goShopHome): header, follow, category tiles, goods, the 分类 tab and search. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeActivityTest {
    private Db db;
    private ShopHomeActivity a;
    /**
     * Decor view of the current activity; row and count search under it so popups and lists share
     * one root.
     */
    private View root;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
    }

    private void open(int storeId) throws Exception {
        a = start(ShopHomeActivity.class, sent(from -> Goto.goShopHome(from, storeId)));
        root = a.getWindow().getDecorView();
        // Waits for both the header name and a goods row, so each test starts with a loaded shop.
        TestBackend.waitUntil(() -> text(root, R.id.tv_name).length() > 0 && count(root, R.id.rv_goods) > 0);
    }

    @Test
    public void shopShowsItsCategoriesAndGoods() throws Exception {
        TestBackend.login(1);
        open(3);
        assertEquals("木木数码", text(root, R.id.tv_name));
        assertEquals("关注", text(root, R.id.tv_follow));
        // Shop 3 has two goods.
        assertEquals(2, count(root, R.id.rv_goods));
        assertEquals("数码家电", text(row(root, R.id.rv_type, 0), R.id.tv_type_name));
        click(row(root, R.id.rv_type, 0).findViewById(R.id.ll_item));
        Intent list = next(a, GoodsListShopActivity.class);
        // A category tile sends its id as an int but store_id as a string, while the search below
        // sends store_id as an int.
        assertEquals(2, list.getIntExtra("id", 0));
        assertEquals("3", list.getStringExtra("store_id"));

        RecommandAdapter goods = (RecommandAdapter) ((RecyclerView) a.findViewById(R.id.rv_goods)).getAdapter();
        click(row(root, R.id.rv_goods, 0).findViewById(R.id.ll_item));
        assertEquals(goods.getItem(0).getId(), next(a, HotMoreProductDetailActivity.class).getIntExtra("goods_id", 0));

        // The classify tab hides the goods list's refresh layout and shows the category list in
        // its place.
        click(root, R.id.tv_tab_classify);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rv_classify).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.refresh_layout).getVisibility());
        View section = row(root, R.id.rv_classify, 0);
        assertEquals("数码家电", text(section, R.id.tv_title));
        // Row 1 of the second-level grid inside the first section.
        View earphones = row(section, R.id.rv_classify_second, 1);
        assertEquals("耳机", text(earphones, R.id.tv_name));
        click(earphones.findViewById(R.id.ll_item));
        list = next(a, GoodsListShopActivity.class);
        // The second-level tile opens the list with its own id, 22, and the same string store_id.
        assertEquals(22, list.getIntExtra("id", 0));
        assertEquals("3", list.getStringExtra("store_id"));

        click(root, R.id.tv_search);
        Intent search = next(a, GoodsSearchActivity.class);
        assertEquals(3, search.getIntExtra("store_id", 0));
        assertEquals("木木数码", search.getStringExtra("store_name"));
    }

    @Test
    public void followNeedsALoginThenToggles() throws Exception {
        open(3);
        // Logged out, the follow tap only opens the login screen.
        click(root, R.id.tv_follow);
        next(a, LoginActivity.class);
        TestBackend.login(1);
        // Reopening after the login means the follow is tried with a signed-in session.
        open(3);
        click(root, R.id.tv_follow);
        TestBackend.waitUntil(() -> text(root, R.id.tv_follow).equals("已关注"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Type 4 in favorites marks a followed shop, with collect_id holding the shop id.
        assertNotNull(db.filter("favorites", f -> Db.eq(f.get("user_id"), 1) && Db.toInt(f.get("type")) == 4 && Db.eq(f.get("collect_id"), 3)).get(0));
        // A second tap unfollows, and the label goes back.
        click(root, R.id.tv_follow);
        TestBackend.waitUntil(() -> text(root, R.id.tv_follow).equals("关注"));
    }

    @Test
    public void addGoodsToTheCartFromItsCard() throws Exception {
        TestBackend.login(1);
        open(3);
        // Cart rows are counted first so the add is checked as exactly one new row.
        int carts = db.table("carts").size();
        RecommandAdapter goods = (RecommandAdapter) ((RecyclerView) a.findViewById(R.id.rv_goods)).getAdapter();
        click(row(root, R.id.rv_goods, 0).findViewById(R.id.iv_car));
        TestBackend.waitUntil(() -> popup() != null && popup().findViewById(R.id.utils_spec_add) != null);
        // The quantity starts at 1, so one plus tap makes it 2.
        click(popup(), R.id.utils_spec_plus);
        assertEquals("2", text(popup(), R.id.utils_spec_num));
        click(popup(), R.id.utils_spec_add);
        // The row and the toast are waited for separately, since one can appear before the other.
        TestBackend.waitUntil(() -> db.table("carts").size() == carts + 1);
        TestBackend.waitUntil(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // The new row is read at the old size, so it is the row appended last.
        java.util.Map<String, Object> line = db.table("carts").get(carts);
        assertEquals(goods.getItem(0).getId(), Db.toInt(line.get("goods_id")));
        assertEquals(2, Db.toInt(line.get("num")));
    }

    /** A failed load-more of the shop's goods is told, and the next pull asks for that page again. */
    @Test
    public void aFailedNextPageLoadsOnTheNextPull() throws Exception {
        // After copies shop 3 has eleven goods, one more than a first page of ten, as the counts
        // 10 and 11 show.
        copies(db, 4, 9);
        open(3);
        TestBackend.waitUntil(() -> count(root, R.id.rv_goods) == 10);
        loadMoreAfterAFailure(root, R.id.refresh_layout, R.id.rv_goods, 11);
    }
}
