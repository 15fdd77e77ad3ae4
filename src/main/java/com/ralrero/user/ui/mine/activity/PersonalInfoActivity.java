/*
 * Reads user_id and starts two independent requests: getDynamicList for the page in pageNo,
 * filtered to that user, and getProfile for the header. Pull to refresh resets pageNo to 1 and
 * load more increments it, and both then call load. getDynamicListSuccess replaces the rows on
 * page 1 and appends them otherwise. Item clicks branch on file type.
 */
package com.ralrero.user.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.model.UserInfo;
import com.ralrero.user.ui.home.model.HomeRecommendBean;
import com.ralrero.user.ui.home.presenter.HomePresenter;
import com.ralrero.user.ui.mine.presenter.MineInfoPresenter;
import com.ralrero.user.ui.shoppingmall.social.adapter.DynamicListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * A user's page (extra user_id): the user's avatar and nickname (from the profile) on top of the
 * dynamics the user posted, newest first. A post opens its detail, a video the user's video list.
 */
public class PersonalInfoActivity extends BaseTitleActivity implements HomePresenter.IDynamicListListener, MineInfoPresenter.IProfile {
    private String userId;
    /**
     * This is the page of the last request; the success callback reads it to decide between
     * replacing and appending.
     */
    private int pageNo = 1;
    private HomePresenter presenter;
    private DynamicListAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected String getActionBarTitle() {
        return "个人主页";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void getIntentData(Intent intent) {
        userId = intent.getStringExtra("user_id");
    }

    @Override
    protected void initViewsAndEvents() {
        RecyclerView rlvDynamic = findViewById(R.id.rlv_dynamic);
        rlvDynamic.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new DynamicListAdapter();
        rlvDynamic.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            HomeRecommendBean bean = adapter.getItem(position);
            // Only "0" opens the post detail; any other value, null included, takes the video
            // branch, which opens this user's video list at the tapped item.
            if ("0".equals(bean.getFileType())) {
                Goto.goDynamicDetail(mActivity, bean.getAid());
            } else {
                Goto.goVideoList(mActivity, "", userId, bean);
            }
        });
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(layout -> {
            pageNo = 1;
            load();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            pageNo++;
            load();
        });
        presenter = new HomePresenter(mActivity, this);
        load();
        new MineInfoPresenter(mActivity, this).getProfile(userId);
    }

    @Override
    public void getProfileSuccess(UserInfo user) {
        ImageLoaderUtils.display(mActivity, findViewById(R.id.iv_header), user.head_img, R.mipmap.ic_default_header);
        ((TextView) findViewById(R.id.tv_name)).setText(user.user_nickname);
    }

    private void load() {
        // The three middle arguments are sent empty; only the page and the user id vary between
        // calls.
        presenter.getDynamicList(pageNo, "", "", "", userId);
    }

    @Override
    public void getDynamicListSuccess(List<HomeRecommendBean> list) {
        // Both indicators are finished whichever gesture started the load, so the one that is
        // running stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pageNo == 1) {
            // Page 1 replaces the rows and toggles the empty view; a refresh that returns 0 items
            // clears the grid and shows tv_no_data.
            adapter.addNewData(list);
            findViewById(R.id.tv_no_data).setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (list != null) {
            adapter.addData(list);
        }
    }
}
