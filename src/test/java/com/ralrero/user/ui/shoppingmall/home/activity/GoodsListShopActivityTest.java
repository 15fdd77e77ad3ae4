/*
 * Robolectric tests of GoodsListShopActivity, opened in setUp for category 2 with an empty store
 * id. setUp waits until two goods and three brands are shown and every pending answer is in.
 * waitFor then ties each tap to its result by draining answers before checking the row count and
 * the first goods' id. The tests sort, filter and search the list, tap the cards and header views,
 * and check a failed load-more.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import static com.ralrero.user.ui.shoppingmall.home.MallViews.click;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.copies;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.count;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.drag;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.loadMoreAfterAFailure;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.next;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.row;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.sent;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.start;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.cart.adapter.RecommandAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A category's goods (the mall home's nav tiles): sort, new only, keyword, brand filter, list/grid and taps. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListShopActivityTest {
    /**
     * Set by setUp before each test, and shared by first and waitFor.
     */
    private GoodsListShopActivity a;
    private View root;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        a = start(GoodsListShopActivity.class, sent(from -> Goto.goGoodsList(from, 2, ""))); // 数码家电, all shops
        root = a.getWindow().getDecorView();
        TestBackend.waitUntil(() -> count(root, R.id.rv_goods) == 2 && count(root, R.id.rv_branch) == 3);
        TestBackend.waitForAnswers(); // the first list may be asked for more than once: every answer in before a tap
    }

    /**
     * Id of the goods in row 0, read from the list's adapter.
     */
    private int first() {
        return ((RecommandAdapter) ((RecyclerView) a.findViewById(R.id.rv_goods)).getAdapter()).getItem(0).getId();
    }

    /**
     * Drains answers first, so an earlier request's reply cannot satisfy the check, then waits for
     * the row count. When rows is 0 the first id is never read, because there is no row 0.
     */
    private void waitFor(int rows, int firstId) throws Exception {
        TestBackend.waitForAnswers();
        TestBackend.waitUntil(() -> count(root, R.id.rv_goods) == rows && (rows == 0 || first() == firstId));
    }

    @Test
    public void sortFilterAndSearchTheGoods() throws Exception {
        click(root, R.id.ll_price);
        waitFor(2, 4); // dearest first
        // A second price tap reverses the order, so goods 5 leads.
        click(root, R.id.ll_price);
        waitFor(2, 5);
        click(root, R.id.ll_sold_num);
        waitFor(2, 5); // best selling first
        // tv_new keeps only new goods, which leaves goods 4 alone, and a second tap brings both
        // goods back.
        click(root, R.id.tv_new);
        waitFor(1, 4);
        click(root, R.id.tv_new);
        waitFor(2, 5);

        EditText edit = a.findViewById(R.id.edit_search);
        // The search is sent as IME_ACTION_SEARCH through onEditorAction, as the keyboard's search
        // key would send it.
        edit.setText("耳机");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(1, 5);
        edit.setText("冰箱");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword with no match gives zero rows, and the empty layout is shown.
        waitFor(0, 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_layout).getVisibility());
        // An empty keyword brings both goods back.
        edit.setText("");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(2, 5);

        // tv_selector opens the brand filter, in which row 2 is 声木, and the tap lands on its
        // tv_name.
        click(root, R.id.tv_selector);
        View brand = row(root, R.id.rv_branch, 2).findViewById(R.id.tv_name);
        assertEquals("声木", text(brand, R.id.tv_name));
        click(brand);
        // btn_sure applies the chosen brand, which leaves only goods 5.
        click(root, R.id.btn_sure);
        waitFor(1, 5);
        click(root, R.id.tv_selector);
        // btn_reset clears the brand before btn_sure applies, so both goods return.
        click(root, R.id.btn_reset);
        click(root, R.id.btn_sure);
        waitFor(2, 5);
        assertEquals(2, count(root, R.id.rv_goods));
    }

    @Test
    public void goodsCardsOpenDetailShopAndCategoriesAndTheListTurns() {
        View card = row(root, R.id.rv_goods, 0);
        click(card.findViewById(R.id.ll_item));
        assertEquals(first(), next(a, HotMoreProductDetailActivity.class).getIntExtra("goods_id", 0));
        // tv_go_shop on the card opens the shop home of store 3.
        click(card.findViewById(R.id.tv_go_shop));
        assertEquals(3, next(a, ShopHomeActivity.class).getIntExtra("store_id", 0));
        click(root, R.id.tv_type);
        next(a, CategoryActivity.class);
        // After img_type the list uses a LinearLayoutManager.
        click(root, R.id.img_type);
        assertTrue(((RecyclerView) a.findViewById(R.id.rv_goods)).getLayoutManager() instanceof LinearLayoutManager);
        click(root, R.id.img_close);
        // img_close finishes the activity.
        assertTrue(a.isFinishing());
    }

    /** A failed load-more is told, and the next pull asks for that page again. */
    @Test
    public void aFailedNextPageLoadsOnTheNextPull() throws Exception {
        // The extra goods are written after setUp's list has loaded, so a downward drag refreshes
        // the list before it can show ten rows.
        copies(TestBackend.start().db, 4, 9);
        drag(a.findViewById(R.id.refresh_layout_goods), 2000);
        TestBackend.waitUntil(() -> count(root, R.id.rv_goods) == 10);
        loadMoreAfterAFailure(root, R.id.refresh_layout_goods, R.id.rv_goods, 11);
    }
}
