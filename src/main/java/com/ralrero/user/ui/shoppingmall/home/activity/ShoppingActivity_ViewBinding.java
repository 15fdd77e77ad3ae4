/*
 * Binds the views of a ShoppingActivity layout into the activity's fields and routes taps on ten
 * of them to the activity's single onClick method. The constructor looks up each view in the
 * source view and writes it into a target field. For each clickable view it also keeps a private
 * reference, so the listener can be removed later. unbind reverses all of this and may be called
 * only once per binding. Once unbind has run, the activity's view fields are null again.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.framwork.banner.SimpleImageBanner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;

public class ShoppingActivity_ViewBinding implements Unbinder {
    private ShoppingActivity target;

    private View view7f0a0875;

    private View view7f0a07ba;

    private View view7f0a02b7;

    private View view7f0a0569;

    private View view7f0a02ad;

    private View view7f0a02ae;

    private View view7f0a02af;

    private View view7f0a082a;

    private View view7f0a02fe;

    private View view7f0a0920;

    public ShoppingActivity_ViewBinding(ShoppingActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set; otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingActivity_ViewBinding(final ShoppingActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws when the id is missing from source. The quoted
        // description names the field in that error message.
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        target.tvUnreadMessage = Utils.findRequiredViewAsType(source, R.id.tv_unread_message, "field 'tvUnreadMessage'", TextView.class);
        // The local view is reused for each clickable view. It is found once, cast into the target
        // field, kept in a private field, and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        // Keeping this reference lets unbind detach the listener even after the target field has
        // been cleared.
        view7f0a0875 = view;
        // ButterKnife's debouncing listener ignores a second tap that arrives before the previous
        // click has been handled, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same target.onClick, so that method
                // has to tell the views apart by the id of v.
                target.onClick(v);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SimpleImageBanner.class);
        target.rvGoodsType = Utils.findRequiredViewAsType(source, R.id.rv_goods_type, "field 'rvGoodsType'", RecyclerView.class);
        target.llRecommendForYou = Utils.findRequiredViewAsType(source, R.id.ll_recommend_for_you, "field 'llRecommendForYou'", LinearLayout.class);
        target.rvRecommendForYou = Utils.findRequiredViewAsType(source, R.id.rv_recommend_for_you, "field 'rvRecommendForYou'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view7f0a07ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_cover, "field 'imgCover' and method 'onClick'");
        target.imgCover = Utils.castView(view, R.id.img_cover, "field 'imgCover'", RoundedImageView.class);
        view7f0a02b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_new_goods, "field 'rlNewGoods' and method 'onClick'");
        target.rlNewGoods = Utils.castView(view, R.id.rl_new_goods, "field 'rlNewGoods'", RelativeLayout.class);
        view7f0a0569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_adv_1, "field 'imgAdv1' and method 'onClick'");
        target.imgAdv1 = Utils.castView(view, R.id.img_adv_1, "field 'imgAdv1'", RoundedImageView.class);
        view7f0a02ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAdvTitle = Utils.findRequiredViewAsType(source, R.id.tv_adv_title, "field 'tvAdvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_adv_2, "field 'imgAdv2' and method 'onClick'");
        target.imgAdv2 = Utils.castView(view, R.id.img_adv_2, "field 'imgAdv2'", ImageView.class);
        view7f0a02ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_adv_3, "field 'imgAdv3' and method 'onClick'");
        target.imgAdv3 = Utils.castView(view, R.id.img_adv_3, "field 'imgAdv3'", ImageView.class);
        view7f0a02af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pintuan_more, "field 'tvPintuanMore' and method 'onClick'");
        target.tvPintuanMore = Utils.castView(view, R.id.tv_pintuan_more, "field 'tvPintuanMore'", TextView.class);
        view7f0a082a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvPintuan = Utils.findRequiredViewAsType(source, R.id.rv_pintuan, "field 'rvPintuan'", RecyclerView.class);
        target.llPintuan = Utils.findRequiredViewAsType(source, R.id.ll_pintuan, "field 'llPintuan'", LinearLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        // The back icon and view_banner are bound only for clicks; the activity has no field for
        // either of them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0a02fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_banner, "method 'onClick'");
        view7f0a0920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingActivity target = this.target;
        // A second call to unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared first, so the activity can be collected even if
        // something still holds this binding object.
        this.target = null;

        // After this point, activity code that touches any of these fields gets null, so all view
        // access must happen before unbind.
        target.statusBarView = null;
        target.ivMessage = null;
        target.tvUnreadMessage = null;
        target.tvSearch = null;
        target.banner = null;
        target.rvGoodsType = null;
        target.llRecommendForYou = null;
        target.rvRecommendForYou = null;
        target.refreshLayout = null;
        target.tvLocation = null;
        target.imgCover = null;
        target.rlTitle = null;
        target.rlNewGoods = null;
        target.imgAdv1 = null;
        target.tvAdvTitle = null;
        target.imgAdv2 = null;
        target.imgAdv3 = null;
        target.tvPintuanMore = null;
        target.rvPintuan = null;
        target.llPintuan = null;
        target.tvNoData = null;
        target.emptyLayout = null;

        // Removing each listener drops the anonymous listener that captured target, so the views
        // stop pointing back at the activity. Each of the ten views bound with a listener is
        // handled the same way.
        view7f0a0875.setOnClickListener(null);
        view7f0a0875 = null;
        view7f0a07ba.setOnClickListener(null);
        view7f0a07ba = null;
        view7f0a02b7.setOnClickListener(null);
        view7f0a02b7 = null;
        view7f0a0569.setOnClickListener(null);
        view7f0a0569 = null;
        view7f0a02ad.setOnClickListener(null);
        view7f0a02ad = null;
        view7f0a02ae.setOnClickListener(null);
        view7f0a02ae = null;
        view7f0a02af.setOnClickListener(null);
        view7f0a02af = null;
        view7f0a082a.setOnClickListener(null);
        view7f0a082a = null;
        view7f0a02fe.setOnClickListener(null);
        view7f0a02fe = null;
        view7f0a0920.setOnClickListener(null);
        view7f0a0920 = null;
    }
}
