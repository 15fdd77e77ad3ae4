/*
 * Fragment with no behavior of its own: it reports a layout ID of 0 and leaves both view setup and
 * lazy initialization empty.
 */
package com.ralrero.user.ui.shoppingmall.carrot;

import android.os.Bundle;
import android.view.View;

import com.ralrero.user.common.BaseFragment;

public class ShoppingMallCarrotFragment extends BaseFragment {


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
