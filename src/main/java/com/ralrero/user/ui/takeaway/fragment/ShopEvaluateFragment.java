/*
 * Supplies the fragment_takeaway_shop_evaluate layout through getContentViewLayoutID and leaves
 * both initialization hooks empty, so it adds no behavior beyond that layout.
 */
package com.ralrero.user.ui.takeaway.fragment;

import android.os.Bundle;
import android.view.View;

import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;

public class ShopEvaluateFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_takeaway_shop_evaluate;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }
}
