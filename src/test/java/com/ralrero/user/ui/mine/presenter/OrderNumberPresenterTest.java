/*
 * Fills the test backend with a fresh user and seven orders, then asks OrderNumberPresenter for
 * the badge counts and checks them one by one. The listener gets a raw JSON string, which the test
 * parses into OrderNumBean. Each expected number follows from the order table and the one order
 * whose payment deadline has passed.
 */
package com.ralrero.user.ui.mine.presenter;

import static org.junit.Assert.assertEquals;

import com.example.framwork.utils.JSONUtils;
import com.ralrero.server.Db;
import com.ralrero.user.TestBackend;
import com.ralrero.user.ui.mine.bean.OrderNumBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The mine tab's order badges count the user's orders by kind and state. */
@RunWith(RobolectricTestRunner.class)
public class OrderNumberPresenterTest {
    private String json;

    @Test
    public void countsTheUsersOrdersByKindAndState() throws Exception {
        Db db = TestBackend.start().db;
        // A new user with its own token keeps the fixture users' orders out of the counts.
        db.insert("users", row("id", 99, "user_token", "token-99"));
        // Each pair is {sale_type, status}. The assertions count sale type 1 under order, 2 under
        // offline_order and 3 under group_order, so order sees two {1, 0} and two {1, 3}.
        int[][] kindAndStatus = {{1, 0}, {1, 3}, {1, 3}, {2, 2}, {3, 5}, {3, -1}, {1, 0}};
        for (int[] o : kindAndStatus) db.insert("orders", row("user_id", 99, "sale_type", o[0], "status", o[1]));
        // the last unpaid one is past its payment deadline: closed
        db.table("orders").get(db.table("orders").size() - 1).put("cancel_time", Db.now() - 60);
        TestBackend.login(99);
        new OrderNumberPresenter(RuntimeEnvironment.getApplication(), new OrderNumberPresenter.IOrderNumberListener() {
            @Override
            public void getOrderNumberSuccess(String data) {
                json = data;
            }

            @Override
            public void getNoReadSuccess(String num) {
            }
        }).getOrderNumber("all");
        TestBackend.waitUntil(() -> json != null);
        // The parse fails if the string is not an OrderNumBean, which also checks the JSON's
        // shape.
        OrderNumBean n = JSONUtils.jsonString2Bean(json, OrderNumBean.class);
        assertEquals(1, n.getOrder().getNo_pay());
        assertEquals(2, n.getOrder().getEvaluate());
        assertEquals(0, n.getOrder().getDeliver());
        assertEquals(1, n.getOffline_order().getReceiv());
        assertEquals(1, n.getGroup_order().getRefund());
        assertEquals(0, n.getGroup_order().getNo_pay());
    }

    /**
     * Takes alternating keys and values: an odd count throws on kv[i + 1], a key that is not a
     * String throws ClassCastException, and a repeated key keeps its last value.
     */
    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> r = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }
}
