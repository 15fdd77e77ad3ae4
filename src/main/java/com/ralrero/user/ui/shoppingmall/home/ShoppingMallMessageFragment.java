/*
 * initViewsAndEvents must run before any count fetch, because it finds the three count views and
 * creates the MyMessagePresenter that onResume and the event handler call. The presenter answers
 * through getNoreadMessageNumSuccess, which writes each count into its view. A failed fetch
 * changes nothing, so the last shown counts stay in place.
 */
package com.ralrero.user.ui.shoppingmall.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyMessageNoReadBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.MyMessagePresenter;

/**
 * Main tab 2: the message categories (order 2, comment 3, thumb-up 4) with their unread counts;
 * each opens its list as the push notification does. Counts reload on EB_REFRESH_MESSAGE_NUM and
 * whenever the tab comes back to the front.
 */
public class ShoppingMallMessageFragment extends BaseFragment implements MyMessagePresenter.INoreadMessageNum {
    private MyMessagePresenter presenter;
    private TextView tvOrderNum;
    private TextView tvCommentNum;
    private TextView tvZanNum;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shoppingmall_message;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        tvOrderNum = view.findViewById(R.id.tv_order_num);
        tvCommentNum = view.findViewById(R.id.tv_comment_num);
        tvZanNum = view.findViewById(R.id.tv_zan_num);
        // Each row passes its fixed type number to its own Goto method; the views are found by id
        // rather than bound, so there is no unbind step for them.
        view.findViewById(R.id.ll_order_msg).setOnClickListener(v -> Goto.goOrderMessages(mActivity, 2));
        view.findViewById(R.id.ll_comment_msg).setOnClickListener(v -> Goto.goEvaluateMessages(mActivity, 3));
        view.findViewById(R.id.ll_zan_msg).setOnClickListener(v -> Goto.goThumbUpMessages(mActivity, 4));
        presenter = new MyMessagePresenter(mActivity, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch is skipped while the fragment is hidden, so a hidden tab is refreshed only by
        // the event until it resumes while visible.
        if (!isHidden()) presenter.getNoreadMessageNum();
    }

    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        // super runs first so the base class still handles every event; only this exact string
        // triggers a reload.
        if ("EB_REFRESH_MESSAGE_NUM".equals(event)) presenter.getNoreadMessageNum();
    }

    @Override
    public void getNoreadMessageNumSuccess(MyMessageNoReadBean bean) {
        // A null bean leaves all three badges as they were instead of hiding them.
        if (bean == null) return;
        showNum(tvOrderNum, bean.getOrder_noread());
        showNum(tvCommentNum, bean.getComment_noread());
        showNum(tvZanNum, bean.getZan_noread());
    }

    private void showNum(TextView tv, int num) {
        tv.setText(String.valueOf(num));
        // The text is set even for zero, but the view is hidden unless the count is positive: 3
        // shows "3", while 0 or a negative count hides the badge.
        tv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getNoreadMessageNumFail(String msg) {
    }
}
