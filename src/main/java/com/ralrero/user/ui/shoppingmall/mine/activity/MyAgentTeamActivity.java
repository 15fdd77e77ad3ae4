/*
 * Relies on RecordListActivity for paging and supplies the request, the row binding and the result
 * hand-off for the invite list. The type field picks which level of invitees InviteListPresenter
 * returns. Switching level recolors the two tabs and reloads from page 1, and each page result
 * goes to showPage with a page size of 10.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.InviteBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.InviteListPresenter;

import java.util.List;

/** The agent's team: the users he invited (level "1") or they invited (level "2"), ten a page. */
public class MyAgentTeamActivity extends RecordListActivity<InviteBean> implements InviteListPresenter.OnInviteListener {
    private InviteListPresenter presenter;
    private TextView tvLevel1, tvLevel2;
    /**
     * request reads this on every page, so it must be set before load is called, as selectLevel
     * does.
     */
    private String type = "1";

    @Override
    protected String getActionBarTitle() {
        return "我的团队";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_agent_team;
    }

    @Override
    protected void initViewsAndEvents() {
        // The base setup runs first. selectLevel then loads page 1 only after the presenter and
        // both tabs exist, because request uses the presenter.
        super.initViewsAndEvents();
        presenter = new InviteListPresenter(mActivity, this);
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
        // Starts again from page 1 so the list shows only the new level.
        load(1);
    }

    @Override
    protected void request(int p) {
        // Only the page and the level vary; the two middle arguments are always empty.
        presenter.getInviteSecondList(p, "", "", type);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteBean item) {
        helper.setText(R.id.tv_title, item.getUser_nickname());
        helper.setText(R.id.tv_content, item.getMobile());
        helper.setText(R.id.tv_time, item.getCreate_time());
    }

    @Override
    public void getInviteListSuccess(List<InviteBean> list, String total) {
        // The total is not used here; 10 is passed to showPage as the page size.
        showPage(list, 10);
    }

    @Override
    public void getInviteListFail(String msg) {
        showFail(msg);
    }
}
