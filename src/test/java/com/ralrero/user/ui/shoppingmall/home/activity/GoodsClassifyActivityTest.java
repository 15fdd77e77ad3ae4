/*
 * Robolectric tests of GoodsClassifyActivity and of HomeRecommendForYouAdapter2. The first test
 * opens the activity through Goto.goGoodsClassify with a logged-in user and uses shown to read the
 * ViewPager's current page. It counts that page's goods, switches category so the tabs are
 * rebuilt, then taps a goods row's detail, shop and cart views. The second test drives the adapter
 * alone in a bare activity. It binds a row whose tag points at a backend image, rebinds that same
 * row view to another goods, and checks that the second title is still shown after the first
 * download ends.
 */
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
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.home.adapter.HomeRecommendForYouAdapter2;
import com.ralrero.user.ui.shoppingmall.home.fragment.GoodsListFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** 商品类别 (Goto.goGoodsClassify): categories with a tab per child, each tab a goods list (jobs 43, 44). */
@RunWith(RobolectricTestRunner.class)
public class GoodsClassifyActivityTest {

    /**
     * Asks the pager's adapter for the fragment at the current item and returns its view, which
     * stays null until that fragment has been created.
     */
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
        // The && order keeps each check safe: shown(a) is called only once the pager has an
        // adapter, and its goods are counted only once it returns a view.
        TestBackend.waitUntil(() -> count(root, R.id.rv_classify) == 2 && pager.getAdapter() != null
                && shown(a) != null && count(shown(a), R.id.rlv_goods) == 3); // 水果生鲜: 3 goods
        // A 全部 tab comes first, so the category's children start at page 1 and its second child,
        // 蔬菜, is page 2.
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        assertEquals("蔬菜", pager.getAdapter().getPageTitle(2));

        click(row(root, R.id.rv_classify, 1)); // 数码家电
        // Picking 数码家电 rebuilds the tabs: 全部 plus its two children gives 3 pages, with 耳机 at page
        // 2.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("耳机", pager.getAdapter().getPageTitle(2));
        pager.setCurrentItem(2);
        // Runs the main looper's pending tasks so the switch to page 2 takes effect before the
        // wait reads that page.
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.waitUntil(() -> shown(a) != null && count(shown(a), R.id.rlv_goods) == 1);
        View goods = row(shown(a), R.id.rlv_goods, 0);
        assertEquals("声木 降噪蓝牙耳机", text(goods, R.id.tv_title));
        // Each tap on the goods row opens its own target: ll_item opens the detail with goods_id
        // 5, tv_shop_name opens the shop home with store_id 3, and iv_car opens a spec popup named
        // after the goods.
        click(goods.findViewById(R.id.ll_item));
        assertEquals(5, next(a, HotMoreProductDetailActivity.class).getIntExtra("goods_id", 0));
        click(goods.findViewById(R.id.tv_shop_name));
        assertEquals(3, next(a, ShopHomeActivity.class).getIntExtra("store_id", 0));
        click(goods.findViewById(R.id.iv_car));
        TestBackend.waitUntil(() -> popup() != null && popup().findViewById(R.id.utils_spec_name) != null);
        assertEquals("声木 降噪蓝牙耳机", text(popup(), R.id.utils_spec_name));
        // The fragment at page 2 is a GoodsListFragment2.
        assertEquals(GoodsListFragment2.class, pager.getAdapter().instantiateItem(pager, 2).getClass());
    }

    /**
     * Builds a goods with only its name, tag and two prices set. The tag is either an image URL on
     * the test backend or empty.
     */
    private static RecommandBean goods(String name, String tag) {
        RecommandBean b = new RecommandBean();
        b.setName(name);
        b.setTag(tag);
        b.setShop_price("1");
        b.setMarket_price("2");
        return b;
    }

    /** A row shown again for another goods keeps that goods' title when the tag of the one before arrives. */
    @Test
    public void reusedRowKeepsItsTitleWhenTheEarlierTagArrives() throws Exception {
        // baseUrl lets the first goods' tag point at an image the running backend serves.
        String base = TestBackend.start().baseUrl();
        List<Thread> downloads = new CopyOnWriteArrayList<>();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The override records the thread each image load runs on, so the test can wait for that
        // thread to end instead of sleeping.
        HomeRecommendForYouAdapter2 adapter = new HomeRecommendForYouAdapter2(a) {
            @Override
            public Drawable loadImageFromNetwork(String imageUrl) {
                downloads.add(Thread.currentThread());
                return super.loadImageFromNetwork(imageUrl);
            }
        };
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(adapter);
        a.setContentView(rv);
        // The first goods carries a tag image, so binding it starts a download aimed at row 0.
        adapter.addNewData(Collections.singletonList(goods("红富士苹果 5斤装", base + "/img/tag_hot.png")));
        View title = row(rv, 0).findViewById(R.id.tv_title);
        adapter.addNewData(Collections.singletonList(goods("赣南脐橙 10斤", "")));
        // The second addNewData leaves one goods in row 0, and assertSame shows the same title
        // view was rebound, so the first download still targets that view.
        assertSame(title, row(rv, 0).findViewById(R.id.tv_title));
        // Waits until the first recorded download thread has finished, so the earlier tag has been
        // fetched.
        TestBackend.waitUntil(() -> !downloads.isEmpty() && !downloads.get(0).isAlive());
        // Runs anything the download left queued on the main looper, so any late update has landed
        // before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("赣南脐橙 10斤", ((TextView) title).getText().toString());
    }
}
