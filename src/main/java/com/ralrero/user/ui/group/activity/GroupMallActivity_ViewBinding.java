/*
 * Binds the views of a GroupMallActivity layout into the activity's fields and routes clicks on
 * eight of them to the activity's onBindClick method. Construction looks up each view by resource
 * id, casts it to the field's type and stores it on the target. Clickable views are also kept in
 * this class's own fields so that their listeners can be removed later. unbind reverses all of
 * this and may be called only once per instance.
 */
package com.ralrero.user.ui.group.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;

/**
 * One instance serves one activity instance; target is non-null from construction until unbind,
 * which uses its null state to detect a second call.
 */
public class GroupMallActivity_ViewBinding implements Unbinder {
    private com.ralrero.user.ui.group.activity.GroupMallActivity target;

    /**
     * Each of the eight View fields holds a clickable view only so that unbind can detach its
     * listener; nothing else reads them.
     */
    private View view7f0a07ba;

    private View view7f0a0875;

    private View view7f0a07d9;

    private View view7f0a06d9;

    private View view7f0a0715;

    private View view7f0a040e;

    private View view7f0a0404;

    private View view7f0a02fe;

    /**
     * Uses the window's decor view as the search root, so it has to be called after the activity's
     * content view is set; before that, the lookups below find nothing and fail.
     */
    public GroupMallActivity_ViewBinding(com.ralrero.user.ui.group.activity.GroupMallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A view missing from source, or of the wrong class, makes the ButterKnife lookup throw, so a
     * layout change that drops or retypes one of these ids fails here, at bind time, rather than
     * later on a null field.
     */
    public GroupMallActivity_ViewBinding(final com.ralrero.user.ui.group.activity.GroupMallActivity target, View source) {
        this.target = target;

        View view;
        target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", ShapeLinearLayout.class);
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        // For clickable views the lookup result is cast into the field, remembered for unbind and
        // given a listener; the description string names both the field and the method, so a
        // failed lookup reports both.
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onBindClick'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view7f0a07ba = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs; every
        // clickable view here forwards the view itself, so onBindClick has to branch on the view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onBindClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f0a0875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.rvClassification = Utils.findRequiredViewAsType(source, R.id.rv_classification, "field 'rvClassification'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onBindClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", ShapeTextView.class);
        view7f0a07d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onBindClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        view7f0a06d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tvClassify' and method 'onBindClick'");
        target.tvClassify = Utils.castView(view, R.id.tv_classify, "field 'tvClassify'", TextView.class);
        view7f0a0715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // The sold-count text and image get no listener of their own; only llSoldNum below is
        // clickable, and the score text, image and llScore follow the same pattern.
        target.tvSoldNum = Utils.findRequiredViewAsType(source, R.id.tv_sold_num, "field 'tvSoldNum'", TextView.class);
        target.imgSoldNum = Utils.findRequiredViewAsType(source, R.id.img_sold_num, "field 'imgSoldNum'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_sold_num, "field 'llSoldNum' and method 'onBindClick'");
        target.llSoldNum = Utils.castView(view, R.id.ll_sold_num, "field 'llSoldNum'", LinearLayout.class);
        view7f0a040e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.imgScore = Utils.findRequiredViewAsType(source, R.id.img_score, "field 'imgScore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'onBindClick'");
        target.llScore = Utils.castView(view, R.id.ll_score, "field 'llScore'", LinearLayout.class);
        view7f0a0404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a02fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // The remaining fields are display-only and get no listener, so they need no entry among
        // the View fields.
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", AppBarLayout.class);
        target.linMore = Utils.findRequiredViewAsType(source, R.id.lin_more, "field 'linMore'", ShapeLinearLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        com.ralrero.user.ui.group.activity.GroupMallActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be collected even if the activity object is
        // still referenced; code that touches them after unbind gets a NullPointerException.
        target.linTop = null;
        target.statusBarView = null;
        target.tvLocation = null;
        target.tvSearch = null;
        target.rvClassification = null;
        target.tvMore = null;
        target.tvAll = null;
        target.tvClassify = null;
        target.tvSoldNum = null;
        target.imgSoldNum = null;
        target.llSoldNum = null;
        target.tvScore = null;
        target.imgScore = null;
        target.llScore = null;
        target.llTop = null;
        target.rvGoods = null;
        target.linTitle = null;
        target.ivBack = null;
        target.srlRefresh = null;
        target.emptyLayout = null;
        target.barLayout = null;
        target.linMore = null;
        target.tvNoData = null;

        // Listeners are removed because each anonymous listener captures target, so a view that
        // outlives the binding would otherwise keep the activity reachable.
        view7f0a07ba.setOnClickListener(null);
        view7f0a07ba = null;
        view7f0a0875.setOnClickListener(null);
        view7f0a0875 = null;
        view7f0a07d9.setOnClickListener(null);
        view7f0a07d9 = null;
        view7f0a06d9.setOnClickListener(null);
        view7f0a06d9 = null;
        view7f0a0715.setOnClickListener(null);
        view7f0a0715 = null;
        view7f0a040e.setOnClickListener(null);
        view7f0a040e = null;
        view7f0a0404.setOnClickListener(null);
        view7f0a0404 = null;
        view7f0a02fe.setOnClickListener(null);
        view7f0a02fe = null;
    }
}
