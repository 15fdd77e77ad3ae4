/*
 * Package grid adapter that inflates item_takeaway_package for each bean. On each bind it sets the
 * width of the rel_item container; height and the bean's data are left as the layout has them.
 */
package com.ralrero.user.ui.takeaway.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.takeaway.model.TakeawayPackageBean;
import com.ralrero.user.utils.ScreenUtils;

public class TakeawayPackageAdapter extends CommonQuickAdapter<TakeawayPackageBean> {
    public TakeawayPackageAdapter() {
        super(R.layout.item_takeaway_package);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeawayPackageBean item) {
        RelativeLayout relItem = helper.getView(R.id.rel_item);
        ViewGroup.LayoutParams layoutParams = relItem.getLayoutParams();
        // Two items per row: screen width minus 48dp of margins, halved
        layoutParams.width = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), 48)) / 2;
        // For example, on a 1080px-wide screen where dip2px gives 144px for 48dp, the width is
        // (1080 - 144) / 2 = 468px. The params are set back so that the view applies the new
        // width.
        relItem.setLayoutParams(layoutParams);
    }
}
