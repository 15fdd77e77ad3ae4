/*
 * Checks the cart tab of the main screen against the test backend for user 1, whose cart holds one
 * line (cart id 3) when setup finishes. setUp starts the backend, logs in, builds the main
 * activity, clicks tab 3 and waits until root is set and the list shows that line. rv() and line()
 * read root, so they only work after setUp. Each test acts through clicks and then compares the
 * screen with rows of the backend's db, which the second test also changes directly to add a line
 * from another shop.
 */
package com.ralrero.user.ui.shoppingmall.cart;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.click;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.row;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.base.FusionType;
import com.example.framwork.widget.tablayout.CommonTabLayout;
import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.ui.shoppingmall.ShoppingMallMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/** The cart tab (main tab 3): the mall cart by shop, quantities, removal, selection, totals and check out. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingMallCartFragmentTest {
    /**
     * The backend's table store: tests read rows from it to check what the server saw, and insert
     * rows to change what it answers.
     */
    private Db db;
    private ShoppingMallMainActivity main;
    private View root;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FusionType.PERMISSION_LOCATION);
        TestBackend.login(1);
        main = Robolectric.buildActivity(ShoppingMallMainActivity.class).setup().get();
        // One second of idle time lets the start-up work queued on the main looper run before the
        // tab is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((CommonTabLayout) main.findViewById(R.id.tl_main)).getChildAt(3).performClick();
        // The condition is polled. Each pass looks the cart fragment up again, and a single
        // adapter row means the seeded line has loaded.
        TestBackend.waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShoppingMallCartFragment) root = f.getView();
            }
            return root != null && rv().getAdapter().getItemCount() == 1;
        });
    }

    private RecyclerView rv() {
        return root.findViewById(R.id.rv_cart);
    }

    /**
     * Row 0 is looked up afresh on each call because the list rebinds its rows after every reload.
     */
    private View line() {
        return row(rv(), 0);
    }

    @Test
    public void cartLinesChangeSelectAndCheckOut() throws Exception {
        // The row map is fetched once and read again after the clicks, so the quantity checks
        // below pass only while the backend updates this same map in place.
        Map<String, Object> cart = db.find("carts", "id", 3);
        assertEquals("禾田鲜果店", text(line(), R.id.tv_store_name));
        assertEquals("红富士苹果 5斤装", text(line(), R.id.tv_goods_name));
        assertEquals("¥29.90", text(line(), R.id.tv_price));
        assertEquals("3", text(line(), R.id.tv_num));
        // No line is selected yet, so the settle count starts at 0.
        assertEquals("结算(0)", text(root, R.id.tv_settle));

        // Settling with nothing selected only shows a toast and starts no screen.
        click(root.findViewById(R.id.tv_settle));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The quantity change goes through the backend, so the screen is awaited before the db row
        // is checked; 3 goes to 4 and back to 3.
        click(line().findViewById(R.id.iv_add));
        TestBackend.waitUntil(() -> text(line(), R.id.tv_num).equals("4"));
        assertEquals(4, Db.toInt(cart.get("num")));
        click(line().findViewById(R.id.iv_reduce));
        TestBackend.waitUntil(() -> text(line(), R.id.tv_num).equals("3"));
        assertEquals(3, Db.toInt(cart.get("num")));

        // Selecting the line totals price times quantity, 29.90 × 3 = 89.70. The settle count
        // shows the 3 pieces of this one line.
        click(line().findViewById(R.id.cb_select));
        assertEquals("合计：¥89.70", text(root, R.id.tv_total));
        assertEquals("结算(3)", text(root, R.id.tv_settle));
        // With every line selected, the select-all box clears them all; the next click selects
        // them again.
        click(root.findViewById(R.id.cb_all));
        assertEquals("结算(0)", text(root, R.id.tv_settle));
        click(root.findViewById(R.id.cb_all));
        assertEquals("结算(3)", text(root, R.id.tv_settle));

        click(root.findViewById(R.id.tv_settle));
        // The confirm screen gets the selected cart ids as one string, here only "3", and sale
        // type 1.
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(CartConfirmOrderActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals("3", sent.getStringExtra("cart_ids"));
        assertEquals(1, sent.getIntExtra("sale_type", 0));
    }

    @Test
    public void linesOfTwoShopsAreRemovedUntilTheCartIsEmpty() throws Exception {
        Map<String, Object> phone = new LinkedHashMap<>();
        phone.put("user_id", 1);
        phone.put("goods_id", 4);
        phone.put("store_id", 3);
        phone.put("num", 1);
        phone.put("group_cart", 1);
        db.insert("carts", phone);
        // The refresh event makes the fragment load the cart again, now with two rows.
        EventBus.getDefault().post("EB_REFRESH_CART");
        TestBackend.waitUntil(() -> rv().getAdapter().getItemCount() == 2);
        View second = row(rv(), 1);
        // The second row belongs to another shop, so its shop name is shown.
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_store_name).getVisibility());
        assertEquals("木木数码", text(second, R.id.tv_store_name));

        // Deleting the first line removes its db row, and the other shop's line moves up to row 0.
        click(line().findViewById(R.id.tv_delete));
        TestBackend.waitUntil(() -> rv().getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(db.find("carts", "id", 3));
        assertEquals("禾米 12 手机 8+256G", text(line(), R.id.tv_goods_name));
        click(line().findViewById(R.id.tv_delete));
        // With the last line deleted, the empty layout shows and the total falls to 0.00.
        TestBackend.waitUntil(() -> rv().getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_layout).getVisibility());
        assertEquals("合计：¥0.00", text(root, R.id.tv_total));
    }
}
