/*
 * One Robolectric test gives user 1 one more held coupon, opens the coupon screen from
 * Goto.goMyCoupon's intent, and checks all three rows in order. The held coupons come first, each
 * marked used or unused, and then the platform coupon that can still be claimed.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.row;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.start;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** My coupons: the ones held (platform and shop, used or not), then the platform's ones to claim. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {

    @Test
    public void heldCouponsShowWhetherTheyAreUsed() throws Exception {
        Db db = TestBackend.start().db;
        TestBackend.login(1);
        Map<String, Object> used = new LinkedHashMap<>();
        used.put("user_id", 1);
        used.put("coupon_id", 4);
        used.put("status", 1);
        // The inserted held coupon, with status 1, is what makes the list 3 rows long here.
        db.insert("user_coupons", used);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Goto.goMyCoupon(host);
        MyCouponActivity a = start(MyCouponActivity.class, shadowOf(host).getNextStartedActivity());
        RecyclerView rv = a.findViewById(R.id.rlv_goods);
        TestBackend.waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        String[][] shown = {{"平台无门槛5元", "平台通用", "有效期至2027-06-30  未使用"},
                {"火锅满200减30", "青禾火锅店铺专用", "有效期至2027-12-31  已使用"},
                {"平台满100减10", "平台通用", "有效期至2027-12-31  立即领取"}};
        for (int i = 0; i < 3; i++) {
            View r = row(rv, i);
            // The three texts are joined on each side, so a failing row shows all its fields in
            // one message.
            assertEquals(shown[i][0] + " " + shown[i][1] + " " + shown[i][2],
                    text(r, R.id.tv_name) + " " + text(r, R.id.tv_use_range) + " " + text(r, R.id.tv_time));
        }
    }
}
