/*
 * Builds a two-level category picker for the category at index tag in menuTypes. The left list
 * starts with an "all" row whose id is parentId and is followed by that category's children.
 * Clicking a left row highlights it and rebuilds the right list from its children. Clicking a
 * right row records which left row was committed, reports the right row's id and name through
 * ClickChange, and closes the popup. The committed flag stays on the left beans, so onCreate can
 * reopen the right list on the last committed branch.
 */
package com.ralrero.user.ui.shoppingmall.home.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.adapter.CategoryLeftAdapter;
import com.ralrero.user.ui.shoppingmall.home.adapter.CategoryRightAdapter;
import com.ralrero.user.ui.shoppingmall.mine.bean.GoodsCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps two flags on each left bean: click marks the row being browsed, and select marks the row
 * whose child was last chosen.
 */
public class CategoryPopup extends PartShadowPopupView {
    private RecyclerView rvLeft;
    private RecyclerView rvRight;
    private CategoryLeftAdapter categoryLeftAdapter;
    private CategoryRightAdapter categoryRightAdapter;

    private List<GoodsCategoryBean> menuTypes = new ArrayList<>();
    private ClickChange clickChange;
    /**
     * Index of the left row whose children now fill the right list; the right-click handler marks
     * this row as selected.
     */
    private int leftPoint = 0;
    private List<GoodsCategoryBean.Child> leftList = new ArrayList<>();
    private List<GoodsCategoryBean.Child> rightList = new ArrayList<>();
    private int tag;
    private int parentId;
    private int cid;

    /**
     * tag must be a valid index into menuTypes, and that entry's child list must be non-null, or
     * onCreate fails when it builds the left list.
     */
    public CategoryPopup(@NonNull Context context, List<GoodsCategoryBean> menuTypes, int tag, int parentId, int cid, ClickChange clickChange) {
        super(context);
        this.menuTypes = menuTypes;
        this.tag = tag;
        this.parentId = parentId;
        this.clickChange = clickChange;
        this.cid = cid;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        rvLeft = findViewById(R.id.rv_left);
        rvRight = findViewById(R.id.rv_right);

        // 左侧列表
        rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryLeftAdapter = new CategoryLeftAdapter();
        rvLeft.setAdapter(categoryLeftAdapter);

        // The synthetic first left row has one child that is also named "all" and carries
        // parentId, so the whole parent category can be picked from the right list.
        GoodsCategoryBean.Child allBean = new GoodsCategoryBean.Child();
        allBean.setName("全部分类");
        allBean.setId(parentId);
        List<GoodsCategoryBean.Child> allChild = new ArrayList<>();
        GoodsCategoryBean.Child allChildBean = new GoodsCategoryBean.Child();
        allChildBean.setName("全部分类");
        allChildBean.setId(parentId);

        allChild.add(allChildBean);
        allBean.setChild(allChild);
        leftList.add(allBean);
        // Rows after the first are the children of menuTypes.get(tag), added by reference, so
        // flags set on them land on the beans the caller passed in.
        leftList.addAll(menuTypes.get(tag).getChild());
        categoryLeftAdapter.setNewInstance(leftList);
        categoryLeftAdapter.setCid(cid);

        categoryLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Rebuilds the right list for the clicked row. Row 0 gets no extra "all" header
                // because its only child already is one. For example, row 0 gives one entry with
                // parentId, while row 2 gives an "all" entry with row 2's id followed by row 2's
                // children.
                leftPoint = position;
                rightList.clear();
                GoodsCategoryBean.Child rightbean = new GoodsCategoryBean.Child();
                rightbean.setName("全部分类");
                rightbean.setId(categoryLeftAdapter.getItem(position).getId());
                if (position != 0) {
                    rightList.add(rightbean);
                }


                if (categoryLeftAdapter.getItem(position).getChild() != null) {
                    rightList.addAll(categoryLeftAdapter.getItem(position).getChild());
                }

                // Only one left row is highlighted at a time. The loop clears every row, and then
                // the clicked row is set.
                for (int m = 0; m < categoryLeftAdapter.getItemCount(); m++) {
                    categoryLeftAdapter.getItem(m).setClick(false);
                }
                categoryLeftAdapter.getItem(position).setClick(true);
                categoryLeftAdapter.notifyDataSetChanged();
                // rightList is refilled in place and the right adapter is only told to redraw; no
                // new list is handed to it.
                categoryRightAdapter.notifyDataSetChanged();
            }
        });

        // 右侧列表
        rvRight.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryRightAdapter = new CategoryRightAdapter();
        rvRight.setAdapter(categoryRightAdapter);
        // By default the right list shows the children of the "all" row, which is the single entry
        // carrying parentId.
        rightList.addAll(categoryLeftAdapter.getItem(0).getChild());

        // If an entry was committed earlier, the right list opens on its children instead, and a
        // right-hand click commits that entry again. If several are selected, the last one wins.
        for (int i = 0; i < categoryLeftAdapter.getItemCount(); i++) {
            if (categoryLeftAdapter.getItem(i).isSelect()) {
                leftPoint = i;
                rightList.clear();
                GoodsCategoryBean.Child rightbean = new GoodsCategoryBean.Child();
                rightbean.setName("全部分类");
                rightbean.setId(categoryLeftAdapter.getItem(i).getId());
                rightList.add(rightbean);
                if (categoryLeftAdapter.getItem(i).getChild() != null) {
                    rightList.addAll(categoryLeftAdapter.getItem(i).getChild());
                }
            }
        }
        categoryRightAdapter.setNewInstance(rightList);
        categoryRightAdapter.setCid(cid);
        categoryRightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Commits the browsed branch. Every left row loses select, and only the row at
                // leftPoint gets it, so the next onCreate reopens on this branch.
                for (int i = 0; i < categoryLeftAdapter.getItemCount(); i++) {
                    categoryLeftAdapter.getItem(i).setSelect(false);
                }
                categoryLeftAdapter.getItem(leftPoint).setSelect(true);
                clickChange.clickItem(categoryRightAdapter.getItem(position).getId(), categoryRightAdapter.getItem(position).getName());
                dismiss();
            }
        });

    }

    /**
     * Receives the id and display name of the chosen right-hand entry.
     */
    public interface ClickChange {
        void clickItem(int cid, String name);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_category;
    }
}
