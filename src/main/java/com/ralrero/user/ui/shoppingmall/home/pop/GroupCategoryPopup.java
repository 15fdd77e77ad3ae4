/*
 * Shows the given top-level categories in a four-column grid and keeps at most one of them
 * selected. A tap on an unselected item clears every flag, selects that item and reports its
 * position through ClickChange. Any tap closes the popup.
 */
package com.ralrero.user.ui.shoppingmall.home.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.ralrero.user.R;
import com.ralrero.user.ui.group.adapter.GroupPopAdapter;
import com.ralrero.user.ui.shoppingmall.mine.bean.GoodsCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 * <p>
 * Four-column grid of top-level categories with a single selection.
 */
public class GroupCategoryPopup extends PartShadowPopupView {
    private RecyclerView rvClassify;
    private GroupPopAdapter groupPopAdapter;
    private List<GoodsCategoryBean> menuTypes = new ArrayList<>();
    private ClickChange clickChange;

    public GroupCategoryPopup(@NonNull Context context, List<GoodsCategoryBean> menuTypes, ClickChange clickChange) {
        super(context);
        this.menuTypes = menuTypes;
        this.clickChange = clickChange;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rvClassify = findViewById(R.id.rv_classify);
        rvClassify.setLayoutManager(new GridLayoutManager(getContext(), 4));
        groupPopAdapter = new GroupPopAdapter();
        rvClassify.setAdapter(groupPopAdapter);

        groupPopAdapter.addNewData(menuTypes);

        groupPopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the item that is already selected sends no callback; the popup just
                // closes.
                if (!groupPopAdapter.getItem(position).isSelect()) {
                    for (int i = 0; i < groupPopAdapter.getItemCount(); i++) {
                        groupPopAdapter.getItem(i).setSelect(false);
                    }
                    groupPopAdapter.getItem(position).setSelect(true);
                    groupPopAdapter.notifyDataSetChanged();
                    clickChange.clickItem(position);
                }
                dismiss();
            }
        });

    }

    /**
     * Receives the adapter position of the newly selected category, which follows the order of
     * menuTypes as added.
     */
    public interface ClickChange {
        void clickItem(int position);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_group_category;
    }
}
