/*
 * Tests the deal page opened through Goto.goGroupDetail with a deal id and "w1". open waits until
 * the name and the recommended list are filled from the backend. started checks and consumes the
 * next launched intent. The tests cover the shown facts, the banner's video and picture pages and
 * the preview, taps made while requests fail, and the extras sent when entering the shop or buying
 * now.
 */
package com.ralrero.user.ui.group.activity;

import static com.ralrero.user.ui.group.GroupViews.click;
import static com.ralrero.user.ui.group.GroupViews.column;
import static com.ralrero.user.ui.group.GroupViews.row;
import static com.ralrero.user.ui.group.GroupViews.rows;
import static com.ralrero.user.ui.group.GroupViews.sent;
import static com.ralrero.user.ui.group.GroupViews.start;
import static com.ralrero.user.ui.group.GroupViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.base.ImagePreviewActivity;
import com.example.framwork.widget.ninegrid.ImageInfo;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The deal's page: its facts, the banner, the shop, buying now and the recommended deals (jobs 88-92). */
@RunWith(RobolectricTestRunner.class)
public class GroupGoodsDetailActivityTest {
    /**
     * Replaced by each open() or start().
     */
    private GroupGoodsDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    private void open(int goodsId) throws Exception {
        detail = start(GroupGoodsDetailActivity.class, sent(a -> Goto.goGroupDetail(a, goodsId, "w1")));
        // The name and the recommended rows fill in from backend answers, so both are polled.
        TestBackend.waitUntil(() -> text(detail, R.id.tv_goods_name).length() > 0 && rows(detail, R.id.rv_group) > 0);
    }

    /**
     * Consumes the next started intent, so consecutive calls check launches in order.
     */
    private Intent started(Class<?> type) {
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void viewTheDealAndItsRecommendations() throws Exception {
        open(6);
        assertEquals("双人火锅套餐", text(detail, R.id.tv_goods_name));
        // The price appears without a currency sign both up top and in lin_bottom, while the
        // original price carries ¥.
        assertEquals("128.00", text(detail, R.id.tv_price_point));
        assertEquals("128.00", text(detail.findViewById(R.id.lin_bottom), R.id.tv_price));
        assertEquals("¥198.00", text(detail, R.id.tv_live_price));
        assertEquals("销量860", text(detail, R.id.tv_sold));
        assertEquals("无需预约，节假日通用", text(detail, R.id.tv_rule));
        assertEquals("青禾火锅", text(detail, R.id.tv_shop_name));
        assertEquals("营业:10:00-23:00", text(detail, R.id.tv_business_time));
        assertEquals("地址:西单北大街88号", text(detail, R.id.tv_address));
        assertEquals(Arrays.asList("鸳鸯锅底", "肥牛卷", "时蔬拼盘"), column(detail, R.id.rv_package, R.id.tv_name));
        assertEquals("每桌限用1张", text(detail, R.id.tv_package_remark));
        assertEquals(Arrays.asList("四人欢聚火锅套餐", "KTV 欢唱3小时"), column(detail, R.id.rv_group, R.id.tv_title));

        // The second recommendation is deal 9, which opens another detail screen.
        click(row(detail, R.id.rv_group, 1));
        assertEquals(9, started(GroupGoodsDetailActivity.class).getIntExtra("goods_id", 0));
    }

    @Test
    public void bannerPagesAndPreview() throws Exception {
        open(6);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_video_and_pics).getVisibility());
        // On the video page (page 0) the picture count is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_pics_num).getVisibility());
        Banner<?, ?> banner = detail.findViewById(R.id.banner);
        // ViewPager2's first child is its internal RecyclerView, which lets row() lay out a banner
        // page.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        ViewGroup video = (ViewGroup) row(pages, 0);
        // Tapping the video page's second child makes its first child visible.
        click(video.getChildAt(1));
        assertEquals(View.VISIBLE, video.getChildAt(0).getVisibility());

        // Idling 2 s lets the page-change callbacks run. Page 2 is the second picture after the
        // video, so the count reads "2/2", and leaving the video page hides its first child again.
        banner.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("2/2", text(detail, R.id.tv_pics_num));
        assertEquals(View.GONE, video.getChildAt(0).getVisibility());
        click(((ViewGroup) row(pages, 2)).getChildAt(1));
        Intent preview = started(ImagePreviewActivity.class);
        // The preview opens at index 2 of a 3-image list whose last entry ends with goods6b.png.
        assertEquals(2, preview.getIntExtra("index", -1));
        ArrayList<?> images = (ArrayList<?>) preview.getSerializableExtra("images");
        assertEquals(3, images.size());
        assertTrue(((ImageInfo) images.get(2)).getBigImageUrl().endsWith("/img/goods6b.png"));
    }

    @Test
    public void tapsBeforeTheDealLoadsDoNothing() throws Exception {
        // Every request now fails, so the deal never loads. waitForAnswers lets the failed
        // requests finish, and the two taps after it must start nothing.
        TestBackend.offline();
        detail = start(GroupGoodsDetailActivity.class, sent(a -> Goto.goGroupDetail(a, 6, "w1")));
        TestBackend.waitForAnswers();
        click(detail, R.id.lin_shop);
        click(detail, R.id.tv_buy_now);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void enterTheShopAndBuyNow() throws Exception {
        open(6);
        click(detail, R.id.lin_shop);
        // The shop screen gets the deal's store id, 2.
        assertEquals(2, started(GroupShopActivity.class).getIntExtra("store_id", 0));
        click(detail, R.id.tv_buy_now);
        Intent submit = started(GroupSubmitActivity.class);
        assertEquals(6, submit.getIntExtra("goods_id", 0));
        assertEquals(1, submit.getIntExtra("num", 0));
        assertTrue(submit.getBooleanExtra("nowbuy", false));
        assertEquals(2, submit.getIntExtra("store_id", 0));
        // The "w1" passed in open() travels through to the submit screen as word_id.
        assertEquals("w1", submit.getStringExtra("word_id"));
    }
}
