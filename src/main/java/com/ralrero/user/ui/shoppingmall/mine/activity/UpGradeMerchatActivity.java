/*
 * Opens the merchant application form, either blank or filled from the server. getIntentData reads
 * isEdit first. initViewsAndEvents then hides the state line and, only when editing, asks the
 * presenter for the saved application, whose store name fills the form.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.shoppingmall.mine.bean.UpGradeMerchatBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.UpGradeMerchatInfoPresenter;

/**
 * The merchant application form. The "bundle" extra's isEdit says whether to edit the user's
 * application (loaded from the server) or start a blank one.
 */
public class UpGradeMerchatActivity extends BaseTitleActivity implements UpGradeMerchatInfoPresenter.IUpGradeMerchatInfo {
    private boolean isEdit;

    @Override
    protected String getActionBarTitle() {
        return "商家入驻";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_upgrade_merchat;
    }

    @Override
    protected void getIntentData(Intent intent) {
        Bundle b = intent.getBundleExtra("bundle");
        // A missing bundle or a missing key means a blank form and no request.
        isEdit = b != null && b.getBoolean("isEdit", false);
    }

    @Override
    protected void initViewsAndEvents() {
        // The layout is shared with UpGradeMerchatCheckActivity, which fills this state line; the
        // form hides it.
        findViewById(R.id.tv_state).setVisibility(View.GONE);
        if (isEdit) new UpGradeMerchatInfoPresenter(mActivity, this).getUpGradeMerchatInfo();
    }

    @Override
    public void getUpGradeMerchatInfoSuccess(UpGradeMerchatBean bean) {
        // A null bean leaves the name field empty.
        if (bean != null) ((EditText) findViewById(R.id.et_store_name)).setText(bean.getStore_name());
    }

    @Override
    public void getUpGradeMerchatInfoFail(String msg) {
        toast(msg);
    }
}
