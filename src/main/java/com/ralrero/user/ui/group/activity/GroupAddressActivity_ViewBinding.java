/*
 * Binds views in GroupAddressActivity's layout to the activity's fields and routes taps on four of
 * them to its onBindClick. The constructor looks up each id under the given root view, assigns the
 * typed view to the target field and attaches a listener that calls onBindClick with the tapped
 * view. unbind reverses this. It nulls the fields and detaches the listeners, so it has to run
 * after the constructor and only once.
 */
package com.ralrero.user.ui.group.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.ralrero.user.R;

public class GroupAddressActivity_ViewBinding implements Unbinder {
    private GroupAddressActivity target;

    /**
     * Only the four views that get a click listener are kept here, so unbind can detach them;
     * tvLocation, rvStaple and rvNearby are bound without a listener and need no reference.
     */
    private View tvCityView;
    private View tvSearchView;
    private View icPositioningView;
    private View toAllView;

    public GroupAddressActivity_ViewBinding(GroupAddressActivity target) {
        // Searches the whole window decor view, so the activity's content view must already be set
        // or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public GroupAddressActivity_ViewBinding(final GroupAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source; the description names the field
        // and method so that error says which binding failed.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onBindClick'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        tvCityView = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap reaches
        // onBindClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onBindClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ShapeTextView.class);
        tvSearchView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ic_positioning, "field 'icPositioning' and method 'onBindClick'");
        target.icPositioning = Utils.castView(view, R.id.ic_positioning, "field 'icPositioning'", ImageView.class);
        icPositioningView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.rvStaple = Utils.findRequiredViewAsType(source, R.id.rv_staple, "field 'rvStaple'", RecyclerView.class);
        target.rvNearby = Utils.findRequiredViewAsType(source, R.id.rv_nearby, "field 'rvNearby'", RecyclerView.class);
        // to_all only gets a click listener; no field on the activity is assigned for it.
        view = Utils.findRequiredView(source, R.id.to_all, "method 'onBindClick'");
        toAllView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupAddressActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was set to null
        // on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's bound fields are null, so any code touching them later gets a
        // NullPointerException.
        target.tvCity = null;
        target.tvSearch = null;
        target.tvLocation = null;
        target.icPositioning = null;
        target.rvStaple = null;
        target.rvNearby = null;

        // Each listener is removed before the reference is dropped, so the views can no longer
        // call onBindClick on the released activity.
        tvCityView.setOnClickListener(null);
        tvCityView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        icPositioningView.setOnClickListener(null);
        icPositioningView = null;
        toAllView.setOnClickListener(null);
        toAllView = null;
    }
}
