package com.example.framwork.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's list adapter base: one item layout, items bound in convert().
 */
public abstract class CommonQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Replaces all items with a copy of list (null means none) and redraws; the adapter never
     * shares the caller's list, so the caller may change it afterwards.
     */
    public void addNewData(List<T> list) {
        setNewInstance(list == null ? new ArrayList<T>() : new ArrayList<>(list));
    }
}
