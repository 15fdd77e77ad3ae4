/*
 * Drives the goods-binding flow on Robolectric against the in-process TestBackend: the goods
 * browser, the search screen and the three-tab search-result screen. Before each test, setUp
 * starts the backend and grants location permission, then logs in as user 1. Each step clicks
 * views, then waits for the backend's answers before checking row counts, the selected-count label
 * and toasts. The helpers share one pattern: waitRows and waitEmpty drain pending answers and then
 * wait for a visible state, check lets a pull finish before ticking row 0, and result reads a
 * finishing screen's 101 result and its "selectGoods" list. The search test hands that result back
 * up with receiveResult, from the result screen to search and then to the browser, so those
 * screens are started in that order.
 */
package com.ralrero.user.ui.shoppingmall.social.activity;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.click;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.drag;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.popup;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.search;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.row;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.start;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.framwork.base.FusionType;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Picking goods to attach to a post: the browser, the search, its three result tabs (jobs 166-173). */
@RunWith(RobolectricTestRunner.class)
public class BindsGoodsActivityTest {

    /**
     * The backend is started before login, and the location permission is granted before any test
     * builds an activity, so each screen finds the permission already held when it starts.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FusionType.PERMISSION_LOCATION);
        TestBackend.login(1);
    }

    /** Every answer in (a list may be asked more than once), then the list's rows. */
    private static RecyclerView waitRows(View root, int listId, int n) throws Exception {
        // Draining the answers first means a list loaded twice is judged on its final load, not on
        // rows from an earlier answer that happened to have the same count.
        TestBackend.waitForAnswers();
        RecyclerView rv = root.findViewById(listId);
        // Polls until the list is shown and its adapter holds exactly n rows; for example, the
        // browser's first open settles at 4.
        TestBackend.waitUntil(() -> rv.getVisibility() == View.VISIBLE && rv.getAdapter().getItemCount() == n);
        return rv;
    }

    /** Item position of the horizontal strip, laid out. */
    private static View tab(RecyclerView strip, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound holder. The
        // strip is therefore scrolled to the position, then measured and laid out by hand at a
        // fixed 1000 by 200 before the lookup.
        strip.scrollToPosition(position);
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1000, 200);
        return strip.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The extra comes back as a Serializable, so casting it to a list of RecommandBean is
     * unchecked.
     */
    @SuppressWarnings("unchecked")
    private static List<RecommandBean> result(Activity a) {
        // Before the list is read, the screen must be finishing with result code 101, the code
        // that every screen in this flow returns.
        assertTrue(a.isFinishing());
        assertEquals(101, shadowOf(a).getResultCode());
        return (List<RecommandBean>) shadowOf(a).getResultIntent().getSerializableExtra("selectGoods");
    }

    @Test
    public void browsesDealsOrGoodsSelectsAndReturnsThem() throws Exception {
        // Covers ticking and unticking, the category strip, the classify popup, the grid of all
        // categories, and the mall/deal toggle, ending with one chosen good returned.
        BindsGoodsActivity bind = Robolectric.buildActivity(BindsGoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindsGoodsActivity.class)).setup().get();
        View root = bind.getWindow().getDecorView();
        // The first load shows 4 rows, and the strip fills with 3 entries.
        RecyclerView goods = waitRows(root, R.id.rv_goods, 4);
        RecyclerView strip = root.findViewById(R.id.rv_classification);
        TestBackend.waitUntil(() -> strip.getAdapter().getItemCount() == 3);

        // With nothing ticked, confirming only raises a toast.
        click(bind.findViewById(R.id.tv_sure));
        assertEquals("请选择要绑定的商品", ShadowToast.getTextOfLatestToast());
        // Ticking rows 0 and 1 gives a count of 2; tapping row 1 again unticks it, bringing the
        // count back to 1.
        click(row(goods, 0).findViewById(R.id.iv_select));
        click(row(goods, 1).findViewById(R.id.iv_select));
        assertEquals("已选2件", text(bind, R.id.tv_goods_count));
        click(row(goods, 1).findViewById(R.id.iv_select));
        assertEquals("已选1件", text(bind, R.id.tv_goods_count));

        // the strip: 全部 and the deal categories; 美食 holds three deals
        assertEquals("美食", text(tab(strip, 1), R.id.tv_type_name));
        // Switching to 美食 reloads the list with 3 rows and resets the count to 0, so the tick from
        // the previous list is not kept.
        click(tab(strip, 1));
        goods = waitRows(root, R.id.rv_goods, 3);
        assertEquals("已选0件", text(bind, R.id.tv_goods_count));
        // its sub-category 甜品 through the classify popup, then 休闲娱乐 through the grid of all
        click(bind.findViewById(R.id.tv_classify));
        // The popup's left list picks the category and its right list the sub-category; the reload
        // narrows the list to a single row.
        click(row(bind.findViewById(R.id.rv_left), 2));
        click(row(bind.findViewById(R.id.rv_right), 0));
        goods = waitRows(root, R.id.rv_goods, 1);
        assertTrue(text(row(goods, 0), R.id.tv_title).endsWith("招牌双人甜品"));
        // tv_more opens the grid of all categories.
        click(bind.findViewById(R.id.tv_more));
        click(row(bind.findViewById(R.id.rv_classify), 2));
        // This reload also yields a single row, so a row count alone could not tell it from the
        // previous list; the wait watches the title instead.
        TestBackend.waitUntil(() -> text(row(bind.findViewById(R.id.rv_goods), 0), R.id.tv_title).endsWith("KTV 欢唱3小时"));

        // 电商: the mall goods of every category
        click(tab(strip, 0));
        // Tab 0 brings back the 4 rows of the first load.
        waitRows(root, R.id.rv_goods, 4);
        // After the toggle, the label reads 电商 and the list reloads with 5 mall goods.
        click(bind.findViewById(R.id.tv_change));
        assertEquals("电商", text(bind, R.id.tv_change));
        goods = waitRows(root, R.id.rv_goods, 5);
        click(row(goods, 4).findViewById(R.id.iv_select));
        // The title is compared by suffix with the returned bean's name, so the title may carry
        // text before the name.
        String name = text(row(goods, 4), R.id.tv_title);
        click(bind.findViewById(R.id.tv_sure));
        // Only row 4 was ticked, so exactly one bean comes back.
        List<RecommandBean> chosen = result(bind);
        assertEquals(1, chosen.size());
        assertTrue(name.endsWith(chosen.get(0).getName()));
    }

    @Test
    public void searchKeepsHistoryAndResultTabsSearchAgainAndReturnTheChoice() throws Exception {
        // Started without an explicit intent, so the store id comes only from the bind-shop
        // answer.
        BindsGoodsActivity bind = Robolectric.buildActivity(BindsGoodsActivity.class).setup().get();
        // the search takes the bound shop, which only the bind-shop answer sets
        TestBackend.waitUntil(() -> (int) ReflectionHelpers.getField(bind, "store_id") != 0);
        // The search button starts BindSearchActivity for a result and passes the bound shop's id,
        // 1, as store_id.
        click(bind.findViewById(R.id.tv_search));
        ShadowActivity.IntentForResult toSearch = shadowOf(bind).getNextStartedActivityForResult();
        assertEquals(BindSearchActivity.class.getName(), toSearch.intent.getComponent().getClassName());
        assertEquals(1, toSearch.intent.getIntExtra("store_id", 0));

        // Robolectric only records started intents, so the search screen is built by hand from the
        // captured intent.
        BindSearchActivity search = start(BindSearchActivity.class, toSearch.intent);
        EditText box = search.findViewById(R.id.edt_search);
        shadowOf(search).setCurrentFocus(box);
        box.setText("套餐");
        // One search action does two things: it starts the result screen with the word as keyWord,
        // and it adds the word to the history list.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent toResult = shadowOf(search).getNextStartedActivity();
        assertEquals(BindSearchResultActivity.class.getName(), toResult.getComponent().getClassName());
        assertEquals("套餐", toResult.getStringExtra("keyWord"));
        RecyclerView history = search.findViewById(R.id.rlv_history);
        assertEquals("套餐", text(row(history, 0), R.id.tv_name));
        // Deleting the history asks for confirmation first; the dialog's right button clears the
        // list to zero rows.
        click(search.findViewById(R.id.iv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.framework_dialog_right));
        assertEquals(0, history.getAdapter().getItemCount());

        // The result screen is likewise built from the intent the search screen started.
        BindSearchResultActivity results = start(BindSearchResultActivity.class, toResult);
        ViewPager pager = results.findViewById(R.id.vp_content);
        assertEquals("关注的店铺", pager.getAdapter().getPageTitle(0));

        // tab 0: the bound shop has no such deal; switching to the followed hotpot shop lists two
        View follow = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        // Tab 0 first searches the bound shop, where 套餐 finds nothing, so the empty layout shows.
        TestBackend.waitUntil(() -> follow.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        // tv_location opens the shop-switch popup; its first entry is the bound shop, and child 1
        // is the other shop.
        click(follow.findViewById(R.id.tv_location));
        TestBackend.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow shops = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("切换店铺", text(shops.getContentView(), R.id.tv_title));
        LinearLayout names = shops.getContentView().findViewById(R.id.ll_reasons);
        assertEquals("禾田鲜果店(绑定商家)", ((TextView) names.getChildAt(0)).getText().toString());
        click(names.getChildAt(1));
        RecyclerView followRows = waitRows(follow, R.id.rv_goods, 2); // the switch reloads the list more than once
        // After the switch, the location label names the newly chosen shop.
        assertEquals("青禾火锅", text(follow, R.id.tv_location));
        click(row(followRows, 1).findViewById(R.id.iv_select));
        click(follow.findViewById(R.id.tv_sure));
        // Row 1 of that shop's results is the good with id 7.
        assertEquals(7, result(results).get(0).getId());
        SmartRefreshLayout followPull = follow.findViewById(R.id.refresh_layout_goods);
        // The next search is sent only after the pull's spinner has stopped.
        TestBackend.waitUntil(() -> !followPull.isRefreshing());
        // Searching 甜品 from tab 0 narrows the chosen shop's list to one row.
        search(results, "甜品");
        waitRows(follow, R.id.rv_goods, 1);

        // tabs 1 and 2 search again from the box too
        EditText again = results.findViewById(R.id.edt_search);
        // The box gets focus before its editor action, as in the search screen above.
        shadowOf(results).setCurrentFocus(again);
        pager.setCurrentItem(1);
        View deals = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        // Tab 1 first lists 2 deals for 套餐; searching 甜品 from the box cuts that to 1.
        waitRows(deals, R.id.rv_goods, 2);
        again.setText("甜品");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView dealRows = waitRows(deals, R.id.rv_goods, 1);
        // The refusal applies per tab: nothing is ticked in tab 1 yet, so confirming is refused
        // here too.
        click(deals.findViewById(R.id.tv_sure));
        assertEquals("请选择要绑定的商品", ShadowToast.getTextOfLatestToast());
        click(row(dealRows, 0).findViewById(R.id.iv_select));
        click(deals.findViewById(R.id.tv_sure));
        assertEquals(8, result(results).get(0).getId());

        pager.setCurrentItem(2);
        View mall = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
        // Tab 2 finds no mall goods for 套餐; a search for 耳机 brings up one, with id 5.
        TestBackend.waitUntil(() -> mall.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        again.setText("耳机");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView mallRows = waitRows(mall, R.id.rv_goods, 1);
        click(row(mallRows, 0).findViewById(R.id.iv_select));
        click(mall.findViewById(R.id.tv_sure));
        List<RecommandBean> chosen = result(results);
        assertEquals(5, chosen.get(0).getId());

        // the choice travels back up: search screen, then the goods browser
        shadowOf(search).receiveResult(toResult, 101, shadowOf(results).getResultIntent());
        assertEquals(5, result(search).get(0).getId());
        shadowOf(bind).receiveResult(toSearch.intent, 101, shadowOf(search).getResultIntent());
        assertEquals(5, result(bind).get(0).getId());
    }

    /** Checks row 0 of the list once the last pull's spinner is gone (a pull waits for it). */
    private static void check(View root) throws Exception {
        // The browser's pull layout is srl_refresh, and the result tabs use refresh_layout_goods;
        // whichever id exists in the root decides which one is watched.
        SmartRefreshLayout srl = root.findViewById(root.findViewById(R.id.srl_refresh) != null ? R.id.srl_refresh : R.id.refresh_layout_goods);
        TestBackend.waitUntil(() -> !srl.isRefreshing());
        click(row(root.findViewById(R.id.rv_goods), 0).findViewById(R.id.iv_select));
    }

    /** Confirm with nothing checked in the list shown: the screen stays and asks for a choice. */
    private static void confirmRefused(Activity a, View root) {
        // The toast is reset first so the assertion sees only a toast raised by this click.
        ShadowToast.reset();
        click(root.findViewById(R.id.tv_sure));
        assertEquals("请选择要绑定的商品", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    /**
     * The same drain as waitRows, but ends when the empty layout shows instead of rows.
     */
    private static void waitEmpty(View root) throws Exception {
        TestBackend.waitForAnswers();
        TestBackend.waitUntil(() -> root.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
    }

    /** The followed-shop tab switches to the shop at this index of its popup. */
    private static void switchShop(View follow, int index) throws Exception {
        // The popup is looked up through popup(), and the test waits until it is non-null before
        // choosing an entry.
        click(follow.findViewById(R.id.tv_location));
        TestBackend.waitUntil(() -> popup() != null);
        click(((LinearLayout) popup().findViewById(R.id.ll_reasons)).getChildAt(index));
    }

    @Test
    public void aReloadedListDropsTheChecks() throws Exception {
        BindsGoodsActivity bind = Robolectric.buildActivity(BindsGoodsActivity.class).setup().get();
        View root = bind.getWindow().getDecorView();
        waitRows(root, R.id.rv_goods, 4);
        check(root);
        // A 400-pixel drag on the browser's pull layout reloads the same 4 rows with the count
        // back at 0.
        drag(bind.findViewById(R.id.srl_refresh), 400);
        waitRows(root, R.id.rv_goods, 4);
        assertEquals("已选0件", text(bind, R.id.tv_goods_count));
        confirmRefused(bind, root);
        // 休闲娱乐 from the grid of all; the classify button then offers its sub-categories
        check(root);
        click(bind.findViewById(R.id.tv_more));
        click(row(bind.findViewById(R.id.rv_classify), 2));
        waitRows(root, R.id.rv_goods, 1);
        confirmRefused(bind, root);
        // After 休闲娱乐 is picked from the grid, the classify popup lists its sub-categories, with
        // KTV at left row 1.
        click(bind.findViewById(R.id.tv_classify));
        assertEquals("KTV", text(row(bind.findViewById(R.id.rv_left), 1), R.id.tv_title));

        // The result screen is started directly with the keyWord, store_id and store_name extras
        // that a search would send.
        Intent sent = new Intent().putExtra("keyWord", "套餐").putExtra("store_id", 1).putExtra("store_name", "禾田鲜果店");
        BindSearchResultActivity results = start(BindSearchResultActivity.class, sent);
        ViewPager pager = results.findViewById(R.id.vp_content);
        View follow = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        switchShop(follow, 1);
        waitRows(follow, R.id.rv_goods, 2);
        check(follow);
        drag(follow.findViewById(R.id.refresh_layout_goods), 400);
        waitRows(follow, R.id.rv_goods, 2);
        confirmRefused(results, follow);
        check(follow);
        // Switching back to the bound shop, which has no 套餐 deal, empties the list; confirming is
        // then refused with no rows left.
        switchShop(follow, 0);
        waitEmpty(follow);
        confirmRefused(results, follow);

        pager.setCurrentItem(1);
        View deals = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        waitRows(deals, R.id.rv_goods, 2);
        check(deals);
        search(results, "套餐");
        // Searching the same word again still reloads the 2 rows and clears the tick.
        waitRows(deals, R.id.rv_goods, 2);
        confirmRefused(results, deals);
        check(deals);
        search(results, "无此物");
        // A word with no match leaves tab 1 empty.
        waitEmpty(deals);
        confirmRefused(results, deals);

        pager.setCurrentItem(2);
        View mall = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
        // Tab 2 opens empty for 套餐.
        waitEmpty(mall);
        search(results, "耳机");
        waitRows(mall, R.id.rv_goods, 1);
        check(mall);
        // A tap on ll_sold_num reloads the single mall row, which also drops its tick.
        click(mall.findViewById(R.id.ll_sold_num));
        waitRows(mall, R.id.rv_goods, 1);
        confirmRefused(results, mall);
        check(mall);
        search(results, "无此物");
        waitEmpty(mall);
        confirmRefused(results, mall);
    }
}
