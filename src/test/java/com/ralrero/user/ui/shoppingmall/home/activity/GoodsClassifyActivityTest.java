package com.ralrero.user.ui.shoppingmall.home.activity;

import static com.ralrero.user.ui.shoppingmall.home.MallViews.click;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.count;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.next;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.popup;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.row;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.sent;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.start;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.home.fragment.GoodsListFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 商品类别 (Goto.goGoodsClassify): categories with a tab per child, each tab a goods list (jobs 43, 44). */
@RunWith(RobolectricTestRunner.class)
public class GoodsClassifyActivityTest {

    private static View shown(GoodsClassifyActivity a) {
        ViewPager pager = a.findViewById(R.id.vp_content);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return f.getView();
    }

    @Test
    public void categoryTabsListTheirGoods() throws Exception {
        TestBackend.start();
        TestBackend.login(1);
        GoodsClassifyActivity a = start(GoodsClassifyActivity.class, sent(from -> Goto.goGoodsClassify(from, 0)));
        View root = a.getWindow().getDecorView();
        ViewPager pager = a.findViewById(R.id.vp_content);
        TestBackend.waitUntil(() -> count(root, R.id.rv_classify) == 2 && pager.getAdapter() != null
                && shown(a) != null && count(shown(a), R.id.rlv_goods) == 3); // 水果生鲜: 3 goods
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        assertEquals("蔬菜", pager.getAdapter().getPageTitle(2));

        click(row(root, R.id.rv_classify, 1)); // 数码家电
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("耳机", pager.getAdapter().getPageTitle(2));
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.waitUntil(() -> shown(a) != null && count(shown(a), R.id.rlv_goods) == 1);
        View goods = row(shown(a), R.id.rlv_goods, 0);
        assertEquals("声木 降噪蓝牙耳机", text(goods, R.id.tv_title));
        click(goods.findViewById(R.id.ll_item));
        assertEquals(5, next(a, HotMoreProductDetailActivity.class).getIntExtra("goods_id", 0));
        click(goods.findViewById(R.id.tv_shop_name));
        assertEquals(3, next(a, ShopHomeActivity.class).getIntExtra("store_id", 0));
        click(goods.findViewById(R.id.iv_car));
        TestBackend.waitUntil(() -> popup() != null && popup().findViewById(R.id.utils_spec_name) != null);
        assertEquals("声木 降噪蓝牙耳机", text(popup(), R.id.utils_spec_name));
        assertEquals(GoodsListFragment2.class, pager.getAdapter().instantiateItem(pager, 2).getClass());
    }
}
