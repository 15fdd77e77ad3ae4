/*
 * Robolectric tests of CategoryActivity, run against a TestBackend that setUp starts before any
 * activity opens. The first test waits for both lists to fill. It checks that picking a left row
 * moves the selection, then taps a child in a right section's nested list and reads the extras of
 * the GoodsListShopActivity intent. The second test takes the backend offline, drags the empty
 * right list and checks that the left list stays empty.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import static com.ralrero.user.ui.shoppingmall.home.MallViews.click;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.count;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.drag;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.next;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.row;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.start;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.ui.shoppingmall.home.adapter.ClassifyFirstLevelAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 分类, the mall home's "全部": two panes of categories; a child opens its goods (job 33). */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /**
     * The backend must be running before each test opens the activity, since the activity asks it
     * for the categories.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void browseTheCategoriesAndOpenAChildsGoods() throws Exception {
        CategoryActivity a = start(CategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class));
        View root = a.getWindow().getDecorView();
        // The categories arrive from the backend after start, so the test waits until the left
        // list and the right list each hold two rows before reading any row.
        TestBackend.waitUntil(() -> count(root, R.id.rv_classify) == 2 && count(root, R.id.rv_classify_two) == 2);
        ClassifyFirstLevelAdapter left = (ClassifyFirstLevelAdapter) ((RecyclerView) a.findViewById(R.id.rv_classify)).getAdapter();
        assertEquals("水果生鲜", text(row(root, R.id.rv_classify, 0), R.id.tv_title));
        // The first category is already selected before any tap.
        assertTrue(left.getItem(0).isSelect());
        // Clicking row 1 moves the selection: row 1 becomes selected and row 0 is cleared.
        click(row(root, R.id.rv_classify, 1));
        assertTrue(left.getItem(1).isSelect());
        assertFalse(left.getItem(0).isSelect());

        // Row 1 of the right list is the 数码家电 section, and its children sit in a nested list
        // inside that row.
        View section = row(root, R.id.rv_classify_two, 1);
        assertEquals("数码家电", text(section, R.id.tv_title));
        RecyclerView children = section.findViewById(R.id.rv_classify_second);
        assertEquals(2, children.getAdapter().getItemCount());
        View earphones = row(children, R.id.rv_classify_second, 1);
        assertEquals("耳机", text(earphones, R.id.tv_name));
        // The tap goes to ll_item inside the child row, not to the row itself.
        click(earphones.findViewById(R.id.ll_item));
        Intent list = next(a, GoodsListShopActivity.class);
        // The child 耳机 is passed on as id 22, and store_id comes through as an empty string, not
        // null.
        assertEquals(22, list.getIntExtra("id", 0));
        assertEquals("", list.getStringExtra("store_id"));
    }

    @Test
    public void draggingTheEmptyRightListWhenTheCategoriesFail() throws Exception {
        // The backend is offline before start, so the category request fails.
        TestBackend.offline();
        CategoryActivity a = start(CategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class));
        // Waits for the failed answer to be handled, so the drag runs on the final, empty screen.
        TestBackend.waitForAnswers();
        RecyclerView right = a.findViewById(R.id.rv_classify_two);
        drag(right, -300);
        // Waits for the drag's scroll to end before counting rows.
        TestBackend.waitUntil(() -> right.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(0, count(a.getWindow().getDecorView(), R.id.rv_classify));
    }
}
