/*
 * Binds UploadDynamicActivity's views and click handlers to its layout, and releases them again.
 * The constructor looks up each required view by id and stores it in the target's field. For
 * tv_type, tv_submit and tv_goods it also keeps the view and sets a debouncing listener that
 * forwards the click to target.onClick. unbind clears the fields and the listeners, and it can run
 * only once per binding.
 */
package com.ralrero.user.ui.shoppingmall.social.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.framwork.widget.CustomLimitedEditText;
import com.ralrero.user.R;
import com.ralrero.user.widget.CustomRecyclerView;

public class UploadDynamicActivity_ViewBinding implements Unbinder {
    private UploadDynamicActivity target;

    private View view7f0903ed;
    private View view7f09045a;
    private View view7f09041b;

    /**
     * Uses the activity window's decor view as the root for the lookups.
     */
    public UploadDynamicActivity_ViewBinding(UploadDynamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UploadDynamicActivity_ViewBinding(final UploadDynamicActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an error that names the field when the view is absent from
        // the layout.
        target.rlvUploud = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'rlvUploud'", CustomRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        view7f09045a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", CustomLimitedEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view7f09041b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        // tv_goods has no field; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.tv_goods, "method 'onClick'");
        view7f0903ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UploadDynamicActivity target = this.target;
        // After a first unbind the target is null, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlvUploud = null;
        target.tvType = null;
        target.edtContent = null;
        target.tvSubmit = null;
        target.rvGoods = null;

        // Removing the listeners means the views no longer hold a reference to the activity.
        view7f09045a.setOnClickListener(null);
        view7f09045a = null;
        view7f09041b.setOnClickListener(null);
        view7f09041b = null;
        view7f0903ed.setOnClickListener(null);
        view7f0903ed = null;
    }
}
