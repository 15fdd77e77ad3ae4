/*
 * Loads the member info once through ShoppingMinePresenter and fills the level icon, the level
 * name, the points text and a progress bar from it.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.shoppingmall.mine.bean.ShoppingUserInfoBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.ShoppingMinePresenter;

/** The member's level and progress ("会员值：x/y") as the mine page's header shows them. */
public class MemberCenterActivity extends BaseTitleActivity implements ShoppingMinePresenter.IMemberInfo {

    @Override
    protected String getActionBarTitle() {
        return "会员中心";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_member_center;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        new ShoppingMinePresenter(mActivity, this).getInfo();
    }

    @Override
    public void getInfoSuccess(ShoppingUserInfoBean bean) {
        // A null bean leaves the page as laid out.
        if (bean == null) return;
        ImageLoaderUtils.display(mActivity, findViewById(R.id.iv_level), bean.getUser_level().getIcon(), R.mipmap.ic_default_wide);
        ((TextView) findViewById(R.id.tv_level)).setText(bean.getUser_level().getName());
        ((TextView) findViewById(R.id.tv_member_value)).setText("会员值：" + bean.getEmpirical() + "/" + bean.getGrowth_value());
        // The percentage is empirical over growth_value, using integer division and capped at 100.
        // For example, 45 of 200 gives 4500/200 = 22. A growth_value of 0 or less gives 0, which
        // avoids dividing by zero.
        int progress = bean.getGrowth_value() > 0 ? Math.min(100, bean.getEmpirical() * 100 / bean.getGrowth_value()) : 0;
        ((ProgressBar) findViewById(R.id.pb)).setProgress(progress);
    }

    @Override
    public void getInfoFail(String msg) {
        // Failure only shows a toast, and the views stay as laid out.
        toast(msg);
    }
}
