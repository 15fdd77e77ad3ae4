/*
 * Binds the nine views of the GroupSearchActivity layout into the activity's fields and sends
 * clicks on the back, delete and change views to onBindClick. unbind detaches those three
 * listeners and nulls every field, and it may be called only once.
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

import com.hjq.shape.view.ShapeTextView;
import com.ralrero.user.R;

public class GroupSearchActivity_ViewBinding implements Unbinder {
    private com.ralrero.user.ui.group.activity.GroupSearchActivity target;

    /**
     * The three View fields exist only so that unbind can remove the listeners set on those views.
     */
    private View view7f0a02fe;

    private View view7f0a0313;

    private View view7f0a070f;

    /**
     * Searches the window's decor view, so this must come after the activity's content view is
     * set, or every lookup below fails.
     */
    public GroupSearchActivity_ViewBinding(com.ralrero.user.ui.group.activity.GroupSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupSearchActivity_ViewBinding(final com.ralrero.user.ui.group.activity.GroupSearchActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of the wrong class, makes the ButterKnife lookup throw here; for
        // that error the description string names the field and, for clickable views, the handler
        // too.
        target.vStateBar = Utils.findRequiredView(source, R.id.v_state_bar, "field 'vStateBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a02fe = view;
        // Each listener passes the clicked view to onBindClick, which chooses its action by the
        // view's id; the debouncing base class filters rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onBindClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        view7f0a0313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.rlvHistory = Utils.findRequiredViewAsType(source, R.id.rlv_history, "field 'rlvHistory'", RecyclerView.class);
        target.tvHotLabel = Utils.findRequiredViewAsType(source, R.id.tv_hot_label, "field 'tvHotLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onBindClick'");
        target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", ShapeTextView.class);
        view7f0a070f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.rlvHot = Utils.findRequiredViewAsType(source, R.id.rlv_hot, "field 'rlvHot'", RecyclerView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        com.ralrero.user.ui.group.activity.GroupSearchActivity target = this.target;
        // target is cleared before anything else, so a second call throws rather than touching
        // fields that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vStateBar = null;
        target.ivBack = null;
        target.edtSearch = null;
        target.ivDelete = null;
        target.rlvHistory = null;
        target.tvHotLabel = null;
        target.tvChange = null;
        target.rlvHot = null;
        target.llSearch = null;

        // Each listener captures target, so removing them stops a view that outlives the binding
        // from holding on to the activity.
        view7f0a02fe.setOnClickListener(null);
        view7f0a02fe = null;
        view7f0a0313.setOnClickListener(null);
        view7f0a0313 = null;
        view7f0a070f.setOnClickListener(null);
        view7f0a070f = null;
    }
}
