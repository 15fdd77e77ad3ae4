/*
 * Shows a submitted merchant application read-only, in the same layout as the form. The bean is
 * read from the intent before initViewsAndEvents fills the state line and the store name and then
 * disables the name field.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.shoppingmall.mine.bean.UpGradeMerchatBean;

/** The merchant application handed in "bean": its join-in state and store name, read-only. */
public class UpGradeMerchatCheckActivity extends BaseTitleActivity {
    private UpGradeMerchatBean bean;

    @Override
    protected String getActionBarTitle() {
        return "入驻审核";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_upgrade_merchat;
    }

    @Override
    protected void getIntentData(Intent intent) {
        bean = (UpGradeMerchatBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void initViewsAndEvents() {
        // Without a bean the layout stays as inflated, with nothing filled in.
        if (bean == null) return;
        ((TextView) findViewById(R.id.tv_state)).setText("入驻状态：" + bean.getJoinin_state());
        EditText etName = findViewById(R.id.et_store_name);
        etName.setText(bean.getStore_name());
        // Disabling the field stops edits to the shown name.
        etName.setEnabled(false);
    }
}
