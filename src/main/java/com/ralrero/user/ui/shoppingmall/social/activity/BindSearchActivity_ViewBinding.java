/*
 * Connects BindSearchActivity's annotated fields to views in its layout through ButterKnife
 * helpers. It routes taps on the back and delete icons to the activity's onClick(View). The
 * constructor looks each view up by id under a root view and assigns it to the activity. The two
 * clickable views are kept in fields so unbind can remove their listeners later. unbind may run
 * once: it nulls every bound field and detaches the listeners.
 */
package com.ralrero.user.ui.shoppingmall.social.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrero.user.R;

public class BindSearchActivity_ViewBinding implements Unbinder {
    private BindSearchActivity target;

    /**
     * Holds the back icon so unbind can remove its click listener.
     */
    private View view7f0a02fe;
    /**
     * Holds the delete icon for the same reason.
     */
    private View view7f0a0313;

    public BindSearchActivity_ViewBinding(BindSearchActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BindSearchActivity_ViewBinding(final BindSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at once if the id is absent from the layout, so a renamed or
        // removed view shows up at binding time.
        target.vStateBar = Utils.findRequiredView(source, R.id.v_state_bar, "field 'vStateBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a02fe = view;
        // The debouncing listener drops rapid repeat taps, so onClick runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        view7f0a0313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlvHistory = Utils.findRequiredViewAsType(source, R.id.rlv_history, "field 'rlvHistory'", RecyclerView.class);
        target.rlvHot = Utils.findRequiredViewAsType(source, R.id.rlv_hot, "field 'rlvHot'", RecyclerView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.tvHotLabel = Utils.findRequiredViewAsType(source, R.id.tv_hot_label, "field 'tvHotLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        BindSearchActivity target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vStateBar = null;
        target.ivBack = null;
        target.edtSearch = null;
        target.ivDelete = null;
        target.rlvHistory = null;
        target.rlvHot = null;
        target.llSearch = null;
        target.tvHotLabel = null;

        // Removing listeners drops the views' references to the activity, which is no longer
        // reachable through them.
        view7f0a02fe.setOnClickListener(null);
        view7f0a02fe = null;
        view7f0a0313.setOnClickListener(null);
        view7f0a0313 = null;
    }
}
