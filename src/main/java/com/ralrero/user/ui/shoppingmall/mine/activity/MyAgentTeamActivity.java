package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.shoppingmall.mine.bean.InviteBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.InviteListPresenter;

import java.util.List;

/** The agent's team: the users he invited (level "1") or they invited (level "2"), ten a page. */
public class MyAgentTeamActivity extends BaseTitleActivity implements InviteListPresenter.OnInviteListener {
    private InviteListPresenter presenter;
    private CommonQuickAdapter<InviteBean> adapter;
    private SmartRefreshLayout refreshLayout;
    private TextView tvLevel1, tvLevel2;
    private String type = "1";
    private int page = 1;

    @Override
    protected String getActionBarTitle() {
        return "我的团队";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_agent_team;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        presenter = new InviteListPresenter(mActivity, this);
        adapter = new CommonQuickAdapter<InviteBean>(R.layout.item_evaluate_message) {
            @Override
            protected void convert(BaseViewHolder helper, InviteBean item) {
                helper.setText(R.id.tv_title, item.getUser_nickname());
                helper.setText(R.id.tv_content, item.getMobile());
                helper.setText(R.id.tv_time, item.getCreate_time());
                helper.setGone(R.id.tv_delete, true);
            }
        };
        RecyclerView rv = findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(layout -> load(1));
        refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
        tvLevel1 = findViewById(R.id.tv_level1);
        tvLevel2 = findViewById(R.id.tv_level2);
        tvLevel1.setOnClickListener(v -> selectLevel("1"));
        tvLevel2.setOnClickListener(v -> selectLevel("2"));
        selectLevel("1");
    }

    private void selectLevel(String level) {
        type = level;
        tvLevel1.setTextColor("1".equals(level) ? Color.RED : Color.DKGRAY);
        tvLevel2.setTextColor("2".equals(level) ? Color.RED : Color.DKGRAY);
        load(1);
    }

    private void load(int p) {
        page = p;
        presenter.getInviteSecondList(p, "", "", type);
    }

    @Override
    public void getInviteListSuccess(List<InviteBean> list, String total) {
        refreshLayout.finishRefresh();
        if (list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(false);
        }
        if (page == 1) {
            adapter.addNewData(list);
        } else {
            adapter.addData(list);
        }
        findViewById(R.id.empty_layout).setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getInviteListFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        toast(msg);
    }
}
