/*
 * Connects BindSearchResultActivity's annotated fields to the tab layout, pager, status bar view,
 * back icon and search box through ButterKnife helpers. The constructor finds each view by id
 * under a root view and routes back-icon taps to the activity's no-argument onClick. unbind may
 * run only once: it nulls every bound field and detaches the back icon's listener.
 */
package com.ralrero.user.ui.shoppingmall.social.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrero.user.R;

public class BindSearchResultActivity_ViewBinding implements Unbinder {
    private BindSearchResultActivity target;

    /**
     * Holds the back icon so unbind can remove its listener.
     */
    private View view7f0a02fe;

    public BindSearchResultActivity_ViewBinding(BindSearchResultActivity target) {
        // Lookup is rooted at the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public BindSearchResultActivity_ViewBinding(final BindSearchResultActivity target, View source) {
        this.target = target;

        View view;
        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.vStateBar = Utils.findRequiredView(source, R.id.v_state_bar, "field 'vStateBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a02fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view argument is ignored, because the target's onClick takes no parameters.
                target.onClick();
            }
        });
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        BindSearchResultActivity target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xTablayout = null;
        target.vpContent = null;
        target.vStateBar = null;
        target.ivBack = null;
        target.edtSearch = null;

        view7f0a02fe.setOnClickListener(null);
        view7f0a02fe = null;
    }
}
