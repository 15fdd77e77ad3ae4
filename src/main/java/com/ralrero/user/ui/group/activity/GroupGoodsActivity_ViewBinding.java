/*
 * Connects GroupGoodsActivity's layout to its @BindView fields and wires the back button, the all
 * tab and the two sort headers to onBindClick. The constructor finds and casts each required view
 * under the root and assigns it straight into the activity's package-private fields. unbind later
 * clears those fields and detaches the four listeners, and can be called only once.
 */
package com.ralrero.user.ui.group.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;

public class GroupGoodsActivity_ViewBinding implements Unbinder {
    private GroupGoodsActivity target;

    private View ivBackView;
    private View tvAllView;
    private View llSoldNumView;
    private View llScoreView;

    public GroupGoodsActivity_ViewBinding(GroupGoodsActivity target) {
        // Uses the window decor view as root, so the layout must already be inflated into the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public GroupGoodsActivity_ViewBinding(final GroupGoodsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing and castView fails if the view is not an
        // ImageView; both use the description string in their error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // Views without a listener use findRequiredViewAsType, which finds and casts in one step
        // and keeps no extra reference.
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onBindClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.tvSoldNum = Utils.findRequiredViewAsType(source, R.id.tv_sold_num, "field 'tvSoldNum'", TextView.class);
        target.imgSoldNum = Utils.findRequiredViewAsType(source, R.id.img_sold_num, "field 'imgSoldNum'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_sold_num, "field 'llSoldNum' and method 'onBindClick'");
        target.llSoldNum = Utils.castView(view, R.id.ll_sold_num, "field 'llSoldNum'", LinearLayout.class);
        llSoldNumView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.imgScore = Utils.findRequiredViewAsType(source, R.id.img_score, "field 'imgScore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'onBindClick'");
        target.llScore = Utils.castView(view, R.id.ll_score, "field 'llScore'", LinearLayout.class);
        llScoreView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        // initViewsAndEvents reads rvGoods and srlRefresh, so it can work only after this
        // constructor has assigned them.
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GroupGoodsActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all thirteen bound fields, so the activity no longer holds its views.
        target.ivBack = null;
        target.edtSearch = null;
        target.tvAll = null;
        target.tvSoldNum = null;
        target.imgSoldNum = null;
        target.llSoldNum = null;
        target.tvScore = null;
        target.imgScore = null;
        target.llScore = null;
        target.llTop = null;
        target.rvGoods = null;
        target.srlRefresh = null;
        target.emptyLayout = null;

        // Detaching each listener first stops late taps from calling onBindClick after unbind.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        llSoldNumView.setOnClickListener(null);
        llSoldNumView = null;
        llScoreView.setOnClickListener(null);
        llScoreView = null;
    }
}
