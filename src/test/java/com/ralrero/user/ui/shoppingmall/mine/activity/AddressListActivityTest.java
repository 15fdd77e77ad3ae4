/*
 * Tests the address list reached from checkout and from the mine menu. The first test builds a
 * checkout intent for user 2 through Goto on a blank host and starts the order screen. It opens
 * the picker, adds an address in the form dialog and feeds the picker's result back to the order
 * with receiveResult. The second test opens the list for user 1, deletes the second entry after
 * confirming, and checks both the list and db. rows reads the adapter count, which waitUntil polls
 * while the backend answers.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.click;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.row;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.start;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.cart.CartConfirmOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses: added by a new user at checkout and picked there, deleted after a confirm. */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {
    private Db db;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
        // A plain activity used only to launch from; the intents Goto starts are read back from
        // its shadow.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rlv_goods)).getAdapter().getItemCount();
    }

    @Test
    public void aNewUserAddsAnAddressAtCheckoutAndPicksIt() throws Exception {
        TestBackend.login(2);
        Goto.goCartConfirmOrder(host, 3, 2, 0, 0, 1, null, "");
        CartConfirmOrderActivity order = start(CartConfirmOrderActivity.class, shadowOf(host).getNextStartedActivity());
        // The total price fills only after the order preview loads, so it marks the screen as
        // ready.
        TestBackend.waitUntil(() -> text(order, R.id.tv_total_price).length() > 0);
        click(order.findViewById(R.id.rl_address));
        // The address tap starts the list for a result; keeping sent lets that result be delivered
        // back to the same request.
        ShadowActivity.IntentForResult sent = shadowOf(order).getNextStartedActivityForResult();
        AddressListActivity list = start(AddressListActivity.class, sent.intent);
        // User 2 has no addresses yet, so the empty layout shows.
        TestBackend.waitUntil(() -> list.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);

        click(list.findViewById(R.id.tv_add));
        Dialog form = ShadowDialog.getLatestDialog();
        // The detail address is left empty, so the first save is refused with a toast; the second
        // save, after it is filled, adds one row.
        String[] fields = {"阿青", "13800000002", "北京市 北京市 朝阳区", ""};
        int[] ids = {R.id.et_name, R.id.et_phone, R.id.et_region, R.id.et_address};
        for (int i = 0; i < 4; i++) ((EditText) form.findViewById(ids[i])).setText(fields[i]);
        click(form.findViewById(R.id.tv_save));
        TestBackend.waitUntil(() -> "请填写详细地址".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.et_address)).setText("建国路1号");
        click(form.findViewById(R.id.tv_save));
        TestBackend.waitUntil(() -> rows(list) == 1);
        View added = row(list.findViewById(R.id.rlv_goods), 0);
        // The first address added shows the default tag.
        assertEquals(View.VISIBLE, added.findViewById(R.id.tv_default).getVisibility());

        // Tapping the row sets the list's result; once handed to the order, the address line joins
        // the region and the detail with the region's spaces removed.
        click(added);
        shadowOf(order).receiveResult(sent.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("阿青", text(order, R.id.tv_name));
        assertEquals("北京市北京市朝阳区建国路1号", text(order, R.id.tv_address));
    }

    @Test
    public void deletingAnAddressAsksFirst() throws Exception {
        TestBackend.login(1);
        Goto.goAddress(host);
        AddressListActivity list = start(AddressListActivity.class, shadowOf(host).getNextStartedActivity());
        TestBackend.waitUntil(() -> rows(list) == 2);
        // Row 1 is deleted through the confirm dialog's right button, after which the list and db
        // each hold one address for user 1.
        click(row(list.findViewById(R.id.rlv_goods), 1).findViewById(R.id.tv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该地址吗？", text(confirm.getWindow().getDecorView(), R.id.framework_dialog_message));
        click(confirm.findViewById(R.id.framework_dialog_right));
        TestBackend.waitUntil(() -> rows(list) == 1);
        assertEquals(1, db.where("addresses", "user_id", 1).size());
        assertEquals("北京市北京市东城区东四十条甲22号", text(row(list.findViewById(R.id.rlv_goods), 0), R.id.tv_address));
    }
}
