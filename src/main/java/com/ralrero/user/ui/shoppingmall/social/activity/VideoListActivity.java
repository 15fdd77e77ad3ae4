package com.ralrero.user.ui.shoppingmall.social.activity;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.home.model.HomeRecommendBean;
import com.ralrero.user.ui.home.presenter.HomePresenter;
import com.ralrero.user.ui.mine.bean.DynamicBean;
import com.ralrero.user.ui.shoppingmall.social.adapter.VideoItemAdapter;
import com.ralrero.user.ui.shoppingmall.social.bean.PlayerInfo;

import java.util.List;

/**
 * Full-screen video pager: the video of the "bean" extra first, then the other videos of the
 * category "type_id" (and author "user_id"), page by page. The shown video plays, the others
 * pause; the author's "more" icon opens the editor.
 */
public class VideoListActivity extends BaseActivity implements HomePresenter.IDynamicListListener {
    private String typeId;
    private String userId;
    private HomeRecommendBean bean;
    private VideoItemAdapter mAdapter;
    private HomePresenter presenter;
    private int pageNo = 1;
    private boolean noMore;
    private int current;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void getIntentData(Intent intent) {
        typeId = intent.getStringExtra("type_id");
        userId = intent.getStringExtra("user_id");
        bean = (HomeRecommendBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView rvVideo = findViewById(R.id.rv_video);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvVideo.setLayoutManager(manager);
        new PagerSnapHelper().attachToRecyclerView(rvVideo);
        mAdapter = new VideoItemAdapter();
        rvVideo.setAdapter(mAdapter);
        if (bean != null) {
            mAdapter.addData(toVideo(bean));
        }
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.img_more) {
                Goto.goEditDynamic(mActivity, ((DynamicBean) mAdapter.getItem(position)).getAid());
            }
        });
        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                int pos = manager.findFirstCompletelyVisibleItemPosition();
                if (pos >= 0 && pos != current) {
                    setPlaying(current, false);
                    current = pos;
                    setPlaying(current, true);
                }
                if (!noMore && !recyclerView.canScrollVertically(1)) {
                    pageNo++;
                    load();
                }
            }
        });
        presenter = new HomePresenter(mActivity, this);
        load();
    }

    private void load() {
        presenter.getDynamicList(pageNo, "", typeId == null ? "" : typeId, "", userId == null ? "" : userId);
    }

    private static DynamicBean toVideo(HomeRecommendBean item) {
        return (DynamicBean) JSONUtils.parseBean(JSONUtils.toJsonStr(item), DynamicBean.class);
    }

    private void setPlaying(int position, boolean play) {
        PlayerInfo info = mAdapter.findPlayerInfo(position);
        if (info == null) {
            return;
        }
        if (play) {
            info.vodPlayer.resume();
        } else {
            info.vodPlayer.pause();
        }
    }

    @Override
    public void getDynamicListSuccess(List<HomeRecommendBean> list) {
        if (list == null || list.isEmpty()) {
            noMore = true;
            return;
        }
        for (HomeRecommendBean item : list) {
            if ("1".equals(item.getFileType()) && (bean == null || !item.getAid().equals(bean.getAid()))) {
                mAdapter.addData(toVideo(item));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        setPlaying(current, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setPlaying(current, true);
    }

    @Override
    protected void onDestroy() {
        mAdapter.onDestroy();
        super.onDestroy();
    }
}
