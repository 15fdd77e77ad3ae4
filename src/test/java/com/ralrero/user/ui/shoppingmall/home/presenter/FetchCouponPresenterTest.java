/*
 * Runs FetchCouponPresenter against TestBackend with a callback that stores a success response in
 * ok or a failure message in error. The test also subscribes to the default EventBus, so onEvent
 * keeps the last String posted. setUp registers before any claim so a post is caught, and tearDown
 * unregisters so the bus does not keep this instance after the test.
 */
package com.ralrero.user.ui.shoppingmall.home.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.AccountManger;
import com.ralrero.server.Backend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Claiming a coupon: the token goes along, a second claim is refused, no login posts user_no_login. */
@RunWith(RobolectricTestRunner.class)
public class FetchCouponPresenterTest {
    private BaseResponseBean ok;
    private String error;
    private String event;
    private Backend backend;
    private FetchCouponPresenter presenter;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        EventBus.getDefault().register(this);
        presenter = new FetchCouponPresenter(RuntimeEnvironment.getApplication(), new FetchCouponPresenter.IFetchCoupon() {
            @Override
            public void getFetchCouponSuccess(BaseResponseBean response) {
                ok = response;
            }

            @Override
            public void getFetchCouponFail(String msg) {
                error = msg;
            }
        });
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this for every String posted; only the last one is kept.
     */
    @Subscribe
    public void onEvent(String e) {
        event = e;
    }

    @Test
    public void claimsOnceForTheLoggedInUser() throws Exception {
        TestBackend.login(2);
        presenter.getFetchCoupon(3);
        TestBackend.waitUntil(() -> ok != null || error != null);
        assertEquals("领取成功", ok.getMessage());
        // The claim adds exactly one user_coupons row for user 2 and coupon 3.
        assertEquals(1, backend.db.filter("user_coupons", r -> r.get("user_id").equals(2) && r.get("coupon_id").equals(3)).size());

        // A second claim of the same coupon fills error; ok is still set from the first claim, so
        // the wait is on error alone.
        presenter.getFetchCoupon(3);
        TestBackend.waitUntil(() -> error != null);
        assertEquals("您已领取过该优惠券", error);
    }

    @Test
    public void withoutLoginTheAppIsToldToLogIn() throws Exception {
        // With the account cleared, the presenter hands the login message to the view and posts
        // user_no_login on the bus.
        AccountManger.getInstance(RuntimeEnvironment.getApplication()).clearUserInfo();
        presenter.getFetchCoupon(3);
        TestBackend.waitUntil(() -> ok != null || error != null);
        assertNull(ok);
        assertEquals("请先登录", error);
        assertEquals("user_no_login", event);
    }
}
