/*
 * Reads cook_id from the extras and asks MenuPresenter for that recipe once the views exist. On
 * success it fills the picture, name and text from the returned JSON object; on failure it shows
 * the error text in tv_no_data.
 */
package com.ralrero.user.ui.menu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.menu.presenter.MenuPresenter;

/**
 * A recipe ("cook_id" extra): its picture, name and text; an unknown id shows the server's message.
 */
public class MenuDetailActivity extends BaseTitleActivity implements MenuPresenter.IMenuDetail {
    private String cookId;

    @Override
    protected String getActionBarTitle() {
        return "菜谱详情";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_menu_detail;
    }

    @Override
    protected void getIntentData(Intent intent) {
        cookId = intent.getStringExtra("cook_id");
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter is not kept; its only callback target is this activity.
        new MenuPresenter(mActivity, this).getMenuDetail(cookId);
    }

    @Override
    public void getMenuDetailSuccess(JSONObject cook) {
        // getString gives null for a missing key, so a partial answer leaves a view blank instead
        // of throwing.
        ImageLoaderUtils.display(mActivity, findViewById(R.id.iv_thumb), cook.getString("thumb"));
        ((TextView) findViewById(R.id.tv_name)).setText(cook.getString("name"));
        ((TextView) findViewById(R.id.tv_content)).setText(cook.getString("content"));
    }

    @Override
    public void getMenuDetailFail(String msg) {
        TextView noData = findViewById(R.id.tv_no_data);
        noData.setText(msg);
        noData.setVisibility(View.VISIBLE);
    }
}
