/*
 * Calls ShopHomePresenter.getShopHome and waits until its callback fills shop or error, then
 * checks which one was filled. Login as user 1 in setUp matters, because the follow flag checked
 * below is per user.
 */
package com.ralrero.user.ui.shoppingmall.home.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralrero.user.TestBackend;
import com.ralrero.user.ui.shoppingmall.home.model.ShopHomeDetailBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shop home request against the stand-in backend: the parsed shop, or the backend's refusal. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomePresenterTest {
    private ShopHomeDetailBean shop;
    private String error;
    private ShopHomePresenter presenter;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login(1);
        presenter = new ShopHomePresenter(RuntimeEnvironment.getApplication(), new ShopHomePresenter.IShopHome() {
            @Override
            public void getShopHomeSuccess(ShopHomeDetailBean model) {
                shop = model;
            }

            @Override
            public void getShopHomeFail(String msg) {
                error = msg;
            }
        });
    }

    @Test
    public void viewGetsTheShopFromTheBackend() throws Exception {
        // Shop 2 arrives parsed into ShopHomeDetailBean with its id, name, follow flag and comment
        // count.
        presenter.getShopHome(2);
        TestBackend.waitUntil(() -> shop != null || error != null);
        assertNull(error);
        assertEquals(2, shop.getStore_id());
        assertEquals("青禾火锅", shop.getStore_name());
        assertEquals(1, shop.getIs_collect()); // user 1 follows shop 2 in the seed
        assertEquals(4, shop.getComment_number());
    }

    @Test
    public void viewGetsTheBackendsMessageWhenRefused() throws Exception {
        // An id with no shop gives the backend's message and leaves shop null.
        presenter.getShopHome(999);
        TestBackend.waitUntil(() -> shop != null || error != null);
        assertNull(shop);
        assertEquals("店铺不存在", error);
    }
}
