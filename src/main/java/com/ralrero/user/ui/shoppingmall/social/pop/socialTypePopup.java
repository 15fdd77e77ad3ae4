/*
 * A bottom popup lists category entries in a RecyclerView and lets the user mark them as selected,
 * either exclusively or as toggles depending on setSingleSelect. The constructor calls setContent,
 * which uses rvContent and ivCancel, so both must already be bound once the superclass constructor
 * returns. setData must come after construction because it feeds the adapter that setContent
 * creates. An item tap and the cancel button both pass the whole list, not just the selected
 * entries, to OnSureClickListener and then close the popup.
 */
package com.ralrero.user.ui.shoppingmall.social.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralrero.user.R;
import com.ralrero.user.ui.menu.adapter.MenuTypeAdapter;
import com.ralrero.user.ui.menu.model.CookTimeBean;
import com.ralrero.user.widget.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class socialTypePopup extends BasePopupWindow {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;


    /**
     * Starts as an empty list so the click handlers never see null. setData replaces it by
     * reference, so the selection flags are written onto the caller's own objects.
     */
    private List<CookTimeBean.CateInfo> selectTypeBeans = new ArrayList<>();
    private OnItemClickListener mListener;
    private Context mContext;
    private MenuTypeAdapter mAdapter;
    private boolean mIsSingleSelect;

    public socialTypePopup(Context context, OnItemClickListener lis) {
        super(context);
        mContext = context;
        mListener = lis;
        setContent();
    }

    /**
     * Keeps the given list as the backing list for clicks and hands the same list to the adapter.
     * mAdapter exists by this point because the constructor already ran setContent.
     */
    public void setData(List<CookTimeBean.CateInfo> lists) {
        selectTypeBeans = lists;
        mAdapter.addNewData(selectTypeBeans);
    }

    /**
     * 设置是否单选
     */
    public void setSingleSelect(boolean isSingleSelect) {
        // The flag is read on each tap, so it can be changed between openings of the popup.
        mIsSingleSelect = isSingleSelect;
    }

    public void setContent() {

        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MenuTypeAdapter();
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // In single-select mode every flag is cleared before the tapped one is set. For
                // example, with three entries where index 0 is selected, tapping index 2 leaves
                // only index 2 true. Tapping an entry that is already selected keeps it selected.
                if (mIsSingleSelect) {
                    for (int i = 0; i < selectTypeBeans.size(); i++) {
                        selectTypeBeans.get(i).setSelector(false);
                    }
                    selectTypeBeans.get(position).setSelector(true);
                } else {
                    // In multi-select mode only the tapped entry flips, and the others keep their
                    // state.
                    if (selectTypeBeans.get(position).isSelector()) {
                        selectTypeBeans.get(position).setSelector(false);
                    } else {
                        selectTypeBeans.get(position).setSelector(true);
                    }
                }
                // The whole list is refreshed because single-select mode may have changed several
                // rows.
                adapter.notifyDataSetChanged();

                if (mListener != null) {
                    mListener.OnSureClickListener(selectTypeBeans);
                }
                // The popup closes after every tap, so in multi-select mode each toggle is
                // reported and the popup must be reopened for the next one.
                dismissPopup();
            }
        });

        // Cancel still reports the current list through the same callback, so the caller receives
        // whatever flags were set before.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.OnSureClickListener(selectTypeBeans);
                }
                dismissPopup();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.popup_social_type;
    }


    /**
     * Receives the complete backing list after a tap or a cancel. The caller filters it by
     * isSelector.
     */
    public interface OnItemClickListener {
        void OnSureClickListener(List<CookTimeBean.CateInfo> lists);
    }
}
