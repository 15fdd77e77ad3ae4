/*
 * Tests the cart, checkout and order list presenters against the TestBackend as user 1. A single
 * Views object implements every presenter's callback interface, storing each success in answer and
 * each failure in error. After each presenter call, await or refusal polls until one of them is
 * set, hands it over and clears it. Every call therefore needs exactly one matching wait; an
 * answer left unconsumed would be returned by the next wait instead. The cart, lineOf and orders
 * helpers turn list answers into maps and strings for short asserts.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.TestBackend;
import com.ralrero.user.ui.shoppingmall.cart.bean.CartConfirmOrderBean;
import com.ralrero.user.ui.shoppingmall.cart.bean.CartShopBean;
import com.ralrero.user.ui.shoppingmall.cart.bean.SubmitConfirmOrderBean;
import com.ralrero.user.ui.shoppingmall.cart.presenter.CartConfirmOrderPresenter;
import com.ralrero.user.ui.shoppingmall.cart.presenter.SubmitOrderPresenter;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyOrderBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Cart lines, confirm, submit and the order lists, through the presenters against the stand-in backend (as user 1). */
@RunWith(RobolectricTestRunner.class)
public class CartOrderPresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Views views = new Views();
    /**
     * Holds the last success answer until await takes it, typed by whichever callback fired.
     */
    private Object answer;
    private String error;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login(1);
    }

    @Test
    public void addingChangingAndDeletingLinesChangesTheCart() throws Exception {
        // The kind-2 cart of store "2" starts with goods 6 at quantity 1 and goods 7 at quantity
        // 2.
        assertEquals(map(6, 1, 7, 2), cart(2, "2"));

        // Adding goods 8 twice merges into a single line of quantity 2 rather than two lines.
        new AddGoodToCartPresenter(context, views).getAddGoodToCart(0, 8, 1, "", 0, 2, "2");
        await();
        new AddGoodToCartPresenter(context, views).getAddGoodToCart(0, 8, 1, "", 0, 2, "2");
        await();
        assertEquals(map(6, 1, 7, 2, 8, 2), cart(2, "2"));

        // Quantity changes and deletes take the cart line id, not the goods id, so the id is
        // looked up first.
        int line = lineOf(8);
        new CartGoodNumPresenter(context, views).changeCartGoodNum(line, 5);
        await();
        assertEquals(map(6, 1, 7, 2, 8, 5), cart(2, "2"));
        // A quantity of 0 is refused with a message; refusal takes the place of await here.
        new CartGoodNumPresenter(context, views).changeCartGoodNum(line, 0);
        assertEquals("数量不能小于1", refusal());

        // Several lines are deleted in one call as comma-separated line ids.
        new DeleteCartGoodPresenter(context, views).deleteCartGood(line + "," + lineOf(6));
        await();
        assertEquals(map(7, 2), cart(2, "2"));
    }

    @Test
    public void confirmedOrderIsSubmittedAndListedUnderItsState() throws Exception {
        // cart line 3: 3 x goods 1 at 29.90 in store 1; user 1 holds coupon 2 (5 off, no minimum)
        new CartConfirmOrderPresenter(context, views).getCartConfirmOrder("3", "", "", "", -1, null);
        CartConfirmOrderBean draft = await();
        // 3 × 29.90 = 89.70 before any coupon.
        assertEquals("89.70", draft.getTotal_payable_money());
        assertEquals(1, draft.getAddress().getAddress_id());
        String sub = draft.getOrders().get(0).getOrder_sn();

        String coupon = "[{\"sub_order_sn\":\"" + sub + "\",\"coupon_id\":2}]";
        // Passing the draft's order_sn back updates that same draft: its number is kept, and
        // coupon 2 takes 5.00 off, giving 89.70 − 5.00 = 84.70.
        new CartConfirmOrderPresenter(context, views).getCartConfirmOrder("3", "", "", coupon, -1, draft.getOrder_sn());
        CartConfirmOrderBean again = await();
        assertEquals(draft.getOrder_sn(), again.getOrder_sn());
        assertEquals("5.00", again.getOrders().get(0).getCoupon_money());
        assertEquals("84.70", again.getTotal_payable_money());

        // The submit call gets the draft's number as the JSON {"order_sn": ...}.
        String orderInfo = JSONUtils.toJsonStr(Collections.singletonMap("order_sn", again.getOrder_sn()));
        new SubmitOrderPresenter(context, views).getSubmitOrder2(3, "", -1, "", "", orderInfo, "");
        // The submit answer's data is a JSON string parsed into SubmitConfirmOrderBean. is_zero is
        // 0 because 84.70 is still to pay.
        SubmitConfirmOrderBean submitted = JSONUtils.jsonString2Bean(this.<BaseResponseBean>await().getData(), SubmitConfirmOrderBean.class);
        assertEquals(Collections.singletonList(sub), submitted.getOrder_sn());
        assertEquals(0, submitted.getIs_zero());
        assertEquals("84.70", submitted.getPayable_money());
        // A draft can be submitted only once; a second submit is refused.
        new SubmitOrderPresenter(context, views).getSubmitOrder2(3, "", -1, "", "", orderInfo, "");
        assertEquals("订单已失效，请重新下单", refusal());

        assertTrue(orders("unpaid").contains(sub));
        assertFalse(orders("uncomment").contains(sub));
        // After submitting, the kind-1 cart with no store filter is empty, so the checked-out line
        // is gone.
        assertEquals(map(), cart(1, ""));

        new OrderOperatePresenter(context, (OrderOperatePresenter.IOprateOrder) views).cancelOrder(sub, 1);
        await();
        assertFalse(orders("unpaid").contains(sub));
        // A cancelled order leaves the "unpaid" list and shows under state "-1".
        assertTrue(orders("-1").contains(sub));
    }

    @Test
    public void eachShopOfACheckoutGetsItsOwnOrder() throws Exception {
        // cart line 3 is of store 1, line 1 of store 2
        new CartConfirmOrderPresenter(context, views).getCartConfirmOrder("3,1", "", "", "", -1, null);
        CartConfirmOrderBean draft = await();
        String orderInfo = JSONUtils.toJsonStr(Collections.singletonMap("order_sn", draft.getOrder_sn()));
        new SubmitOrderPresenter(context, views).getSubmitOrder2(3, "", -1, "", "", orderInfo, "");
        List<String> sns = JSONUtils.jsonString2Bean(this.<BaseResponseBean>await().getData(), SubmitConfirmOrderBean.class).getOrder_sn();
        assertEquals(Arrays.asList(draft.getOrders().get(0).getOrder_sn(), draft.getOrders().get(1).getOrder_sn()), sns);
        assertEquals(2, new HashSet<>(sns).size());
    }

    /** goods id -> quantity of the cart of that kind and store. */
    private Map<Integer, Integer> cart(int kind, String store) throws Exception {
        new GoodCartListPresenter(context, views).getGoodCartList(kind, store);
        Map<Integer, Integer> out = new LinkedHashMap<>();
        // Goods from every shop go into one map in list order; the same goods in two shops would
        // keep only the later quantity.
        for (CartShopBean shop : this.<List<CartShopBean>>await()) {
            for (CartShopBean.CartGoodBean line : shop.getGoodslist()) out.put(line.getGoods_id(), line.getNum());
        }
        return out;
    }

    private int lineOf(int goodsId) throws Exception {
        // Only the first shop of the kind-2, store "2" cart is searched, and a goods id not found
        // there fails the test.
        new GoodCartListPresenter(context, views).getGoodCartList(2, "2");
        for (CartShopBean.CartGoodBean line : this.<List<CartShopBean>>await().get(0).getGoodslist()) {
            if (line.getGoods_id() == goodsId) return line.getId();
        }
        throw new AssertionError("no line of goods " + goodsId);
    }

    /** Order numbers of user 1's normal orders in a state, as the order list screen asks for them. */
    private String orders(String state) throws Exception {
        new MyOrderPresenter(context, views).getMyOrder(1, 10, 1, state, "");
        StringBuilder out = new StringBuilder();
        // Numbers are joined with a trailing comma, so contains checks are substring checks on
        // that string.
        for (MyOrderBean o : this.<List<MyOrderBean>>await()) out.append(o.getOrder_sn()).append(',');
        return out.toString();
    }

    private static Map<Integer, Integer> map(int... pairs) {
        Map<Integer, Integer> out = new LinkedHashMap<>();
        // Reads the arguments as goods/quantity pairs, so map(6, 1, 7, 2) is {6=1, 7=2}; no
        // arguments give an empty map.
        for (int i = 0; i < pairs.length; i += 2) out.put(pairs[i], pairs[i + 1]);
        return out;
    }

    @SuppressWarnings("unchecked")
    private <T> T await() throws Exception {
        // A refusal arriving where an answer was expected fails with its message. answer is
        // cleared so the next wait needs a new callback.
        TestBackend.waitUntil(() -> answer != null || error != null);
        if (error != null) throw new AssertionError("refused: " + refusal());
        T a = (T) answer;
        answer = null;
        return a;
    }

    private String refusal() throws Exception {
        TestBackend.waitUntil(() -> answer != null || error != null);
        // Fails if a success came instead of a refusal; error is cleared after it is read.
        assertEquals(null, answer);
        String e = error;
        error = null;
        return e;
    }

    /** One view for every presenter: it keeps the answer or the refusal. */
    private class Views implements AddGoodToCartPresenter.IAddGoodToCart, CartGoodNumPresenter.ICartGoodNum,
            DeleteCartGoodPresenter.IDeleteCartGood, GoodCartListPresenter.IGoodCartList, CartConfirmOrderPresenter.ICartConfirmOrder,
            SubmitOrderPresenter.ISubmitOrder, MyOrderPresenter.IMyOrder, OrderOperatePresenter.IOprateOrder {
        public void getAddGoodToCartSuccess(BaseResponseBean bean) { answer = bean; }
        public void getAddGoodToCartFail(String msg) { error = msg; }
        public void getCartGoodNumSuccess(BaseResponseBean data) { answer = data; }
        public void getCartGoodNumFail(String msg) { error = msg; }
        public void deleteCartGoodSuccess(BaseResponseBean responseBean) { answer = responseBean; }
        public void deleteCartGoodFail(String msg) { error = msg; }
        public void getGoodCartListSuccess(List<CartShopBean> list) { answer = list; }
        public void getGoodCartListFail(String message) { error = message; }
        public void getCartConfirmOrderSuccess(CartConfirmOrderBean bean) { answer = bean; }
        public void getCartConfirmOrderFail(String msg) { error = msg; }
        public void getSubmitOrderSuccess(BaseResponseBean bean) { answer = bean; }
        public void getSubmitOrderFail(String msg) { error = msg; }
        /**
         * totalCount is dropped; only the list is kept.
         */
        public void getMyOrderSuccess(List<MyOrderBean> result, int totalCount) { answer = result; }
        public void getMyOrderFail(String msg) { error = msg; }
        public void oprateOrderSuccess(BaseResponseBean bean) { answer = bean; }
        public void oprateOrderFail(String msg) { error = msg; }
    }
}
