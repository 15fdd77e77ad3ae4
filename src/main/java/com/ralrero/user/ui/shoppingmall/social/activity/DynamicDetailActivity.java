/*
 * Shows one dynamic and lets the user act on it. getIntentData reads the work id, and
 * initViewsAndEvents sets up the goods list and the like, collect and send buttons, then asks
 * DynamicPresenter for the detail. getDynamicDetailSuccess fills the text, pictures, goods and
 * counts. Each like, collect or comment goes through DynamicOperatePresenter, whose answer carries
 * a DynamicDetailBean, so operateSuccess redraws only the counts and icons through showCounts.
 */
package com.ralrero.user.ui.shoppingmall.social.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.live.model.GoodsBean;
import com.ralrero.user.ui.mine.bean.DynamicDetailBean;
import com.ralrero.user.ui.mine.presenter.DynamicPresenter;
import com.ralrero.user.ui.shoppingmall.social.adapter.DynamincGoodsAdapter;
import com.ralrero.user.ui.shoppingmall.social.presenter.DynamicOperatePresenter;
import com.ralrero.user.utils.ArithUtils;

/**
 * One dynamic ("work_id" extra): its category, text, pictures and attached goods; a goods opens
 * its detail (goods_group 1 = group deal), credited to this dynamic. Its like, collect and comment
 * counts; a logged-in user likes, collects and comments on it.
 */
public class DynamicDetailActivity extends BaseTitleActivity implements DynamicPresenter.IDynamicDetailListener, DynamicOperatePresenter.IDynamicOperate {
    /**
     * Read once from the intent and reused by every request and by the goods links, which pass it
     * on as the source dynamic.
     */
    private String workId;
    private DynamincGoodsAdapter goodsAdapter;
    private DynamicOperatePresenter operatePresenter;

    @Override
    protected String getActionBarTitle() {
        return "动态详情";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    protected void getIntentData(Intent intent) {
        workId = intent.getStringExtra("work_id");
    }

    @Override
    protected void initViewsAndEvents() {
        RecyclerView rvGoods = findViewById(R.id.rv_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        goodsAdapter = new DynamincGoodsAdapter();
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GoodsBean goods = goodsAdapter.getItem(position);
            // goods_group 1 opens the group-deal screen; any other value, e.g. 0, opens the normal
            // product detail.
            if (goods.getGoods_group() == 1) {
                Goto.goGroupDetail(mActivity, goods.getGoods_id(), workId);
            } else {
                Goto.goHotMoreProductDetail(mActivity, goods.getGoods_id(), workId);
            }
        });
        operatePresenter = new DynamicOperatePresenter(mActivity, this);
        EditText etComment = findViewById(R.id.et_comment);
        findViewById(R.id.ll_like).setOnClickListener(v -> {
            if (isLogin(true)) operatePresenter.star(workId);
        });
        findViewById(R.id.ll_collection).setOnClickListener(v -> {
            if (isLogin(true)) operatePresenter.collect(workId);
        });
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            // The text is sent as typed, with no emptiness check on this screen.
            if (isLogin(true)) operatePresenter.comment(workId, etComment.getText().toString());
        });
        new DynamicPresenter(mActivity, this).getDynamicDetail(workId);
    }

    /**
     * Shared by the first load and every operation answer. The like and collect counts go through
     * ArithUtils.showNumber, while the comment count is shown raw after 评论. Each icon shows its
     * "yes" image only when is_star or isCollect is exactly 1.
     */
    private void showCounts(DynamicDetailBean bean) {
        ((TextView) findViewById(R.id.tv_like)).setText(ArithUtils.showNumber(bean.getStar()));
        ((TextView) findViewById(R.id.tv_collection)).setText(ArithUtils.showNumber(bean.getCollect()));
        ((TextView) findViewById(R.id.tv_comment)).setText("评论 " + bean.getComment());
        ((ImageView) findViewById(R.id.iv_like)).setImageResource(bean.getIs_star() == 1 ? R.mipmap.ic_video_zan_yes : R.mipmap.ic_zan_no);
        ((ImageView) findViewById(R.id.iv_collection)).setImageResource(bean.getIsCollect() == 1 ? R.mipmap.ic_video_collect_yes : R.mipmap.ic_collect_no);
    }

    @Override
    public void getDynamicDetailSuccess(DynamicDetailBean bean) {
        ((TextView) findViewById(R.id.tv_type)).setText(bean.getCate_name());
        ((TextView) findViewById(R.id.tv_content)).setText(bean.getContent());
        LinearLayout llImages = findViewById(R.id.ll_images);
        // Clearing first keeps pictures from stacking if the detail is delivered more than once.
        llImages.removeAllViews();
        if (bean.getAtlas() != null) {
            for (String url : bean.getAtlas()) {
                ImageView image = new ImageView(mActivity);
                image.setAdjustViewBounds(true);
                // Full width, wrap-content height and adjustViewBounds let each picture keep its
                // aspect ratio as it scales to the row width.
                image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                llImages.addView(image);
                ImageLoaderUtils.display(mActivity, image, url, R.mipmap.ic_default_wide);
            }
        }
        goodsAdapter.addNewData(bean.getGoods());
        // The label is shown only when the adapter holds at least one goods after addNewData, so
        // it is hidden for a dynamic without goods.
        findViewById(R.id.tv_goods_label).setVisibility(goodsAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        showCounts(bean);
    }

    @Override
    public void operateSuccess(DynamicDetailBean bean, String msg) {
        toast(msg);
        showCounts(bean);
        // The message doubles as a signal: only the exact text 评论成功 clears the input box, so a
        // like or collect answer leaves any typed comment in place.
        if ("评论成功".equals(msg)) ((EditText) findViewById(R.id.et_comment)).setText("");
    }

    @Override
    public void operateFailed(String msg) {
        toast(msg);
    }

    @Override
    public void getDynamicDetailFailed(String msg) {
        toast(msg);
    }
}
