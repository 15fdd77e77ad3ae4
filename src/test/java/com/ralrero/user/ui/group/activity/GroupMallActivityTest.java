/*
 * Drives the group-buying market screen end to end under Robolectric against the in-process
 * TestBackend, whose Db the tests seed or edit before opening the screen. Each test reaches the
 * market the way a user does, through the main shopping screen's first category row, and waits for
 * the backend's answers before asserting. The tests check category filters, the two category
 * popups, toggled sorts, search hand-off, picking a location through GroupAddressActivity and
 * returning its result, and paging with pull-to-refresh. The shared field mall is only set once
 * open has run, so every test calls open first.
 */
package com.ralrero.user.ui.group.activity;

import static com.ralrero.user.ui.group.GroupViews.click;
import static com.ralrero.user.ui.group.GroupViews.column;
import static com.ralrero.user.ui.group.GroupViews.drag;
import static com.ralrero.user.ui.group.GroupViews.next;
import static com.ralrero.user.ui.group.GroupViews.row;
import static com.ralrero.user.ui.group.GroupViews.rows;
import static com.ralrero.user.ui.group.GroupViews.start;
import static com.ralrero.user.ui.group.GroupViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.base.FusionType;
import com.example.framwork.baseapp.BaseAppConfig;
import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.ui.group.GroupViews;
import com.ralrero.user.ui.shoppingmall.ShoppingMallMainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

/** The group-buying market: deals, categories, the two category popups, sorting, search and location (jobs 79-83, 182). */
@RunWith(RobolectricTestRunner.class)
public class GroupMallActivityTest {
    /**
     * Deal titles as the list's tv_title shows them, with shop name and deal joined by two spaces
     * around a bar, so waitForDeals can compare whole rows in order.
     */
    private static final String HOT2 = "青禾火锅  |  双人火锅套餐", HOT4 = "青禾火锅  |  四人欢聚火锅套餐",
            SWEET = "青禾火锅  |  招牌双人甜品", KTV = "禾田鲜果店  |  KTV 欢唱3小时";
    /**
     * Set by open; null until then.
     */
    private GroupMallActivity mall;

    @Before
    public void setUp() throws Exception {
        // Starts the fake backend before each test, and location permission is granted up front so
        // the market can resolve a location without a prompt.
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FusionType.PERMISSION_LOCATION);
    }

    /** The main screen's "团购" entry opens the market; waits for its categories and deals. */
    private void open() throws Exception {
        open(4);
    }

    /**
     * Waits until the market shows exactly three category tabs and the given number of deal rows;
     * callers that seed extra deals pass the first-page size instead of the default 4.
     */
    private void open(int deals) throws Exception {
        ShoppingMallMainActivity main = Robolectric.buildActivity(ShoppingMallMainActivity.class).setup().get();
        TestBackend.waitUntil(() -> rows(main, R.id.rv_classification) > 0);
        // Lets delayed main-thread work finish for one simulated second so the category row is
        // bound before its text is read and it is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("团购", text(row(main, R.id.rv_classification, 0), R.id.tv_type_name));
        click(row(main, R.id.rv_classification, 0));
        // Takes the intent the main screen started for GroupMallActivity and starts that activity
        // from it, so the market gets the same extras a real tap gives it.
        mall = start(GroupMallActivity.class, next(main, GroupMallActivity.class));
        TestBackend.waitUntil(() -> rows(mall, R.id.rv_classification) == 3 && rows(mall, R.id.rv_goods) == deals);
    }

    /**
     * Polls until the deal titles equal the given list exactly, in order; a partial or reordered
     * list keeps waiting.
     */
    private void waitForDeals(String... titles) throws Exception {
        TestBackend.waitUntil(() -> column(mall, R.id.rv_goods, R.id.tv_title).equals(Arrays.asList(titles)));
    }

    @Test
    public void browseFilterByCategoryAndOpenADeal() throws Exception {
        open();
        assertEquals(Arrays.asList("全部", "美食", "休闲娱乐"), column(mall, R.id.rv_classification, R.id.tv_type_name));
        // tv_classify stays hidden while the first tab is selected and appears only when a
        // specific category is chosen.
        assertEquals(View.GONE, mall.findViewById(R.id.tv_classify).getVisibility());
        click(row(mall, R.id.rv_classification, 2));
        waitForDeals(KTV);
        assertEquals("全部分类", text(mall, R.id.tv_classify));
        assertEquals(View.VISIBLE, mall.findViewById(R.id.tv_classify).getVisibility());
        click(row(mall, R.id.rv_classification, 0));
        // Going back to the first tab reloads all four deals, and the sub-category label is hidden
        // again.
        TestBackend.waitUntil(() -> rows(mall, R.id.rv_goods) == 4);
        assertEquals(View.GONE, mall.findViewById(R.id.tv_classify).getVisibility());

        click(row(mall, R.id.rv_goods, 0));
        Intent detail = shadowOf(mall).getNextStartedActivity();
        assertEquals(GroupGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen needs a real goods id; 0 is the fallback getIntExtra returns when the
        // extra is missing.
        assertTrue(detail.getIntExtra("goods_id", 0) > 0);
    }

    @Test
    public void sortBySalesAndScore() throws Exception {
        // Gives goods 9 a star value of 5.0 before the market loads, so sorting by score has a
        // value to order by.
        TestBackend.start().db.find("goods", "id", 9).put("star", 5.0);
        open();
        waitForDeals(KTV, SWEET, HOT4, HOT2);
        click(mall, R.id.ll_sold_num);
        // A second tap on the same sales header reverses the order; here the reversed order
        // matches the default listing.
        waitForDeals(HOT2, HOT4, SWEET, KTV);
        click(mall, R.id.ll_sold_num);
        waitForDeals(KTV, SWEET, HOT4, HOT2);
        click(mall, R.id.ll_score);
        // Score sort also toggles: this first tap and the next give opposite orders.
        waitForDeals(KTV, HOT2, HOT4, SWEET);
        click(mall, R.id.ll_score);
        waitForDeals(SWEET, HOT4, HOT2, KTV);
        // tv_all drops the sort and restores the default order.
        click(mall, R.id.tv_all);
        waitForDeals(KTV, SWEET, HOT4, HOT2);
    }

    @Test
    public void moreCategoriesAndSubCategoryPopups() throws Exception {
        open();
        click(mall, R.id.tv_more);
        assertEquals(Arrays.asList("全部", "美食", "休闲娱乐"), column(mall, R.id.rv_classify, R.id.tv_title));
        click(row(mall, R.id.rv_classify, 1));
        waitForDeals(SWEET, HOT4, HOT2);
        // Choosing a category closes the more-categories popup, so its list is no longer in the
        // activity's views.
        assertNull(mall.findViewById(R.id.rv_classify));

        click(row(mall, R.id.rv_classification, 1));
        click(mall, R.id.tv_classify);
        assertEquals(Arrays.asList("全部分类", "火锅", "甜品"), column(mall, R.id.rv_left, R.id.tv_title));
        click(row(mall, R.id.rv_left, 1));
        // With the second left entry picked, the right-hand list holds only its catch-all entry;
        // picking it filters the deals to that left entry.
        assertEquals(Arrays.asList("全部分类"), column(mall, R.id.rv_right, R.id.tv_title));
        click(row(mall, R.id.rv_right, 0));
        waitForDeals(HOT4, HOT2);
        assertEquals("全部分类", text(mall, R.id.tv_classify));
        // The sub-category popup also closes after a pick.
        assertNull(mall.findViewById(R.id.rv_left));
    }

    @Test
    public void searchOpensTheDealSearch() throws Exception {
        open();
        click(mall, R.id.tv_search);
        Intent search = shadowOf(mall).getNextStartedActivity();
        assertEquals(GroupSearchActivity.class.getName(), search.getComponent().getClassName());
        // The market sends store 0 to the search screen, where a shop page sends its own store id.
        assertEquals(0, search.getIntExtra("store_id", -1));
    }

    @Test
    public void locateThenPickANearbyPlaceReloadsTheDeals() throws Exception {
        open();
        TestBackend.waitUntil(() -> text(mall, R.id.tv_location).equals("天安门"));
        // Distances from the first location are kept so a reload after moving can be detected by
        // any change.
        java.util.List<String> before = column(mall, R.id.rv_goods, R.id.tv_distance);
        click(mall, R.id.tv_location);
        ShadowActivity.IntentForResult pick = shadowOf(mall).getNextStartedActivityForResult();
        // 110 is the request code the market uses for the address pick; receiveResult below reuses
        // this same intent so the result is routed back under it.
        assertEquals(110, pick.requestCode);
        assertEquals("北京市", pick.intent.getStringExtra("city"));

        // The address screen is started from the exact intent the market sent, carrying its city
        // extra.
        GroupAddressActivity address = GroupViews.start(GroupAddressActivity.class, pick.intent);
        TestBackend.waitUntil(() -> rows(address, R.id.rv_nearby) == 5);
        assertEquals("三里屯太古里", text(row(address, R.id.rv_nearby, 3), R.id.tv_address));
        click(row(address, R.id.rv_nearby, 3));
        // Tapping a nearby place sets the result and finishes the address screen at once.
        assertTrue(address.isFinishing());
        shadowOf(mall).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(address).getResultIntent());
        assertEquals("三里屯太古里", text(mall, R.id.tv_location));
        // The pick also writes the new latitude into the global BaseAppConfig, checked to within
        // 1e-6.
        assertEquals(39.93333, BaseAppConfig.locationLat, 1e-6);
        // The deals reload for the new position, so at least one distance text changes.
        TestBackend.waitUntil(() -> !column(mall, R.id.rv_goods, R.id.tv_distance).equals(before));
    }

    @Test
    public void loadTheNextPageAndPullToRefresh() throws Exception {
        Db db = TestBackend.start().db;
        // Adds copies of existing deals so the list runs past one page; open(10) then waits for a
        // full first page of 10.
        GroupViews.copies(db, 8, 7);
        open(10);
        SmartRefreshLayout refresh = mall.findViewById(R.id.srl_refresh);
        ((RecyclerView) mall.findViewById(R.id.rv_goods)).scrollToPosition(9);
        // An upward drag while the last row is shown triggers load-more; the second page adds one
        // row, so 11 is the whole list.
        drag(refresh, -2000);
        TestBackend.waitUntil(() -> rows(mall, R.id.rv_goods) == 11);
        TestBackend.waitUntil(() -> !refresh.isLoading());
        ((RecyclerView) mall.findViewById(R.id.rv_goods)).scrollToPosition(10);
        // Another load at the end adds nothing; the sort tap below must then start again from a
        // first page of 10.
        drag(refresh, -2000); // 11 of 20: the end of the list
        click(mall, R.id.ll_sold_num);
        TestBackend.waitUntil(() -> rows(mall, R.id.rv_goods) == 10);
        ((RecyclerView) mall.findViewById(R.id.rv_goods)).scrollToPosition(9);
        drag(refresh, -2000); // the new order's next page
        TestBackend.waitUntil(() -> rows(mall, R.id.rv_goods) == 11);

        // Removes every goods row with id 100 or more, leaving the base deals, so the
        // pull-to-refresh below must come back with 4 rows.
        db.delete("goods", g -> Db.toInt(g.get("id")) >= 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((RecyclerView) mall.findViewById(R.id.rv_goods)).scrollToPosition(0);
        // A downward drag with the first row shown is a pull-to-refresh, which reloads from the
        // first page.
        drag(refresh, 2000);
        TestBackend.waitUntil(() -> rows(mall, R.id.rv_goods) == 4);
    }
}
