package com.ralrero.user.ui.shoppingmall.home;

import android.os.Bundle;
import android.view.View;

import com.ralrero.user.common.BaseFragment;

/** The main screen's type tab: declared there, never created, so it shows nothing. */
public class ShoppingMallTypeFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
    }
}
