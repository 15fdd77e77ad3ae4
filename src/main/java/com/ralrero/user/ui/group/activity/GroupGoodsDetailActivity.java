/*
 * Shows the detail page of a group-buy product. It reads goods_id and word_id from the launching
 * Intent, sets up a package list and a three-column recommendation grid, then asks
 * HotMoreProductDetailPresenter for the product and HotMorePresenter for a product list. When the
 * detail arrives, the price, store, package and banner views are filled in. The banner puts the
 * video first when there is one, followed by the images, and a page listener keeps the counter and
 * the video/picture labels in step. The shop and buy clicks reach onBindClick, which does nothing
 * until the detail has loaded.
 */
package com.ralrero.user.ui.group.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.widget.ninegrid.ImageInfo;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.home.adapter.PackageAdapter;
import com.ralrero.user.ui.shoppingmall.home.adapter.RecommendAdapter;
import com.ralrero.user.ui.shoppingmall.mine.adapter.MyBannerAdapter;
import com.ralrero.user.ui.shoppingmall.mine.bean.BannerBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMorePresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMoreProductDetailPresenter;
import com.ralrero.user.utils.ArithUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团商品详情
 */
public class GroupGoodsDetailActivity extends BaseTitleActivity implements HotMoreProductDetailPresenter.IHotMoreProductDetail, HotMorePresenter.IProductsList {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_picture)
    TextView tvPicture;
    @BindView(R.id.ll_video_and_pics)
    LinearLayout llVideoAndPics;
    @BindView(R.id.tv_pics_num)
    TextView tvPicsNum;
    @BindView(R.id.tv_price_point)
    TextView tvPricePoint;
    @BindView(R.id.tv_live_price)
    TextView tvLivePrice;
    @BindView(R.id.tv_sold)
    TextView tvSold;
    @BindView(R.id.ll_price)
    ShapeLinearLayout llPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.shop_logo)
    RoundedImageView shopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lin_shop)
    LinearLayout linShop;
    @BindView(R.id.rv_package)
    RecyclerView rvPackage;
    @BindView(R.id.tv_package_remark)
    TextView tvPackageRemark;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_buy_now)
    ShapeTextView tvBuyNow;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.rlyt_banner)
    RelativeLayout rlytBanner;

    private HotMoreProductDetailPresenter hotMoreProductDetailPresenter;
    private HotMorePresenter hotMorePresenter;
    private MyBannerAdapter adapter;
    private PackageAdapter packageAdapter;
    private RecommendAdapter recommendAdapter;
    /**
     * Defaults to 0 when the extra is missing, and is sent as is to both requests and to the
     * submit screen.
     */
    private int goods_id;
    /**
     * Stays null until getHotMoreProductDetailSuccess runs, and onBindClick uses that null to
     * ignore clicks.
     */
    private HotMoreProductDetailBean mHotMoreProductDetailBean;
    /**
     * Only forwarded to Goto.goSubmit, and null when the launching Intent carries no such extra.
     */
    private String word_id;

    /**
     * 获取传递值
     *
     * @param intent Intent
     */
    @Override
    protected void getIntentData(Intent intent) {
        // The requests in initViewsAndEvents use goods_id, so it has to be read before they are
        // issued.
        goods_id = intent.getIntExtra("goods_id", 0);
        // Read from getIntent() rather than the intent parameter; getStringExtra gives null when
        // the key is absent.
        word_id = getIntent().getStringExtra("word_id");
    }

    /**
     * 标题
     *
     * @return 返回标题
     */
    @Override
    protected String getActionBarTitle() {
        return "商品详情";
    }

    /**
     * @return 返回界面layout文件id
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_goods_detail;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViewsAndEvents() {
        rvPackage.setLayoutManager(new LinearLayoutManager(mActivity));//包装内容为RecycleView
        packageAdapter = new PackageAdapter();
        rvPackage.setAdapter(packageAdapter);

        // Recommendations are laid out three per row.
        rvGroup.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recommendAdapter = new RecommendAdapter();
        rvGroup.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Opens the group detail for the tapped recommendation's id, passing an empty
                // string as the last argument.
                Goto.goGroupDetail(mActivity, recommendAdapter.getItem(i).getId(), "");
            }
        });
        hotMoreProductDetailPresenter = new HotMoreProductDetailPresenter(mActivity, this);
        // The result comes back through getHotMoreProductDetailSuccess or
        // getHotMoreProductDetailFail.
        hotMoreProductDetailPresenter.getHotMoreProductDetail(goods_id);
        hotMorePresenter = new HotMorePresenter(mActivity, this);
        // Fixed arguments plus goods_id; the result comes back through getListSuccess or
        // getListFail.
        hotMorePresenter.getProductsList4(6, 1, "1", goods_id, "1");
    }


    @Override
    public void getHotMoreProductDetailSuccess(HotMoreProductDetailBean hotMoreProductDetailBean) {
        // Kept so the click handler and the banner page listener can read it later.
        mHotMoreProductDetailBean = hotMoreProductDetailBean;
        tvGoodsName.setText(mHotMoreProductDetailBean.getName());
        // Turns the price into text. Whole values get ".00", so "99" becomes "99.00", while "12.5"
        // is left as it is.
        String price = mHotMoreProductDetailBean.getShop_price() + "";
        if (!price.contains(".")) {
            price += ".00";
        }
        SpannableString builder = new SpannableString(price);
        RelativeSizeSpan sizeSpan_price = new RelativeSizeSpan(1.75f);
        // Because a "." is always present after the step above, indexOf never returns -1. Only the
        // integer part is enlarged 1.75 times: "99" in "99.00", or "12" in "12.5".
        builder.setSpan(sizeSpan_price, 0, price.indexOf("."), 0);
        tvPricePoint.setText(builder);
        // The same spanned text fills both the price under the banner and the bottom-bar price.
        tvPrice.setText(builder);
        tvLivePrice.setText("¥" + ArithUtils.saveSecond(mHotMoreProductDetailBean.getMarket_price()));
        // setFlags replaces every paint flag, including anti-aliasing, so anti-aliasing is turned
        // back on in the next line.
        tvLivePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvLivePrice.getPaint().setAntiAlias(true);
        tvPriceOld.setText("¥" + ArithUtils.saveSecond(mHotMoreProductDetailBean.getMarket_price()));
        tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPriceOld.getPaint().setAntiAlias(true);
        tvSold.setText("销量" + mHotMoreProductDetailBean.getSales_sum());
        tvTime.setText(mHotMoreProductDetailBean.getUse_time());
        tvRule.setText(mHotMoreProductDetailBean.getDescription() + "");
        // getStore_info() is dereferenced with no null check, so the store block needs store_info
        // in the response.
        Glide.with(mActivity)
                .load(mHotMoreProductDetailBean.getStore_info().getStore_logo())
                .into(shopLogo);
        tvShopName.setText(mHotMoreProductDetailBean.getStore_info().getStore_name());
        tvStar.setText(mHotMoreProductDetailBean.getStore_info().getStore_mark() + "");
        tvDistance.setText(mHotMoreProductDetailBean.getStore_info().getDistance());
        tvBusinessTime.setText("营业:" + mHotMoreProductDetailBean.getStore_info().getOpen_time());
        tvAddress.setText("地址:" + mHotMoreProductDetailBean.getStore_info().getStore_address());
        // The package list is only replaced when it is non-empty; otherwise the adapter keeps
        // whatever it held.
        if (mHotMoreProductDetailBean.getGroup_arr() != null && mHotMoreProductDetailBean.getGroup_arr().size() > 0) {
            packageAdapter.setNewInstance(mHotMoreProductDetailBean.getGroup_arr());
        }
        tvPackageRemark.setText(mHotMoreProductDetailBean.getRemark());
        // The banner area is shown if there is at least one image or a video with a non-empty
        // path, and is hidden otherwise.
        if ((mHotMoreProductDetailBean.getImages() != null && mHotMoreProductDetailBean.getImages().size() > 0)
                || (mHotMoreProductDetailBean.getVideo() != null && !StringUtils.isEmpty(mHotMoreProductDetailBean.getVideo().getPath()))) {
            rlytBanner.setVisibility(View.VISIBLE);
            initBannerData(mHotMoreProductDetailBean);
        } else {
            rlytBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the banner items in page order: the video (if any) at index 0, then one item per
     * image. A video plus 3 images gives 4 items.
     */
    private void initBannerData(HotMoreProductDetailBean mHotMoreProductDetailBean) {
        ArrayList<BannerBean> arrayList = new ArrayList<>();
        if (mHotMoreProductDetailBean.getVideo() != null && !StringUtils.isEmpty(mHotMoreProductDetailBean.getVideo().getPath())) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.setVedio(true);
            bannerBean.setUrl(mHotMoreProductDetailBean.getVideo().getPath());
            // The product thumb is used as the cover of the video item.
            bannerBean.setVideoImg(mHotMoreProductDetailBean.getThumb());
            arrayList.add(bannerBean);
        }
        if (mHotMoreProductDetailBean.getImages() != null) {
            if (mHotMoreProductDetailBean.getImages().size() > 0) {
                for (int i = 0; i < mHotMoreProductDetailBean.getImages().size(); i++) {
                    BannerBean bannerBean = new BannerBean();
                    bannerBean.setVedio(false);
                    bannerBean.setUrl(mHotMoreProductDetailBean.getImages().get(i));
                    arrayList.add(bannerBean);
                }
            }
        }
        initBanner(arrayList);
    }

    private void initBanner(ArrayList<BannerBean> bannerBeans) {
        // The video/picture switch only makes sense when both kinds exist, so it is shown only if
        // there is a video and at least one image.
        if (mHotMoreProductDetailBean.getVideo() != null && !StringUtils.isEmpty(mHotMoreProductDetailBean.getVideo().getPath()) && mHotMoreProductDetailBean.getImages() != null && mHotMoreProductDetailBean.getImages().size() > 0) {
            llVideoAndPics.setVisibility(View.VISIBLE);
        } else {
            llVideoAndPics.setVisibility(View.GONE);
        }
        // With a video, page 0 is the video and no counter is shown. Without one, the counter
        // starts at "1/N", where N is the number of items.
        if (mHotMoreProductDetailBean.getVideo() != null && !StringUtils.isEmpty(mHotMoreProductDetailBean.getVideo().getPath())) {
            tvPicsNum.setVisibility(View.GONE);
        } else {
            tvPicsNum.setText("1/" + bannerBeans.size());
            tvPicsNum.setVisibility(View.VISIBLE);
        }
        // Tapping any page previews every item's url (the video url too, when present), starting
        // at the tapped position.
        adapter = new MyBannerAdapter(GroupGoodsDetailActivity.this, bannerBeans, new MyBannerAdapter.BannerOnclickListen() {
            @Override
            public void onClick(int pos) {
                ArrayList<ImageInfo> arrayList = new ArrayList<>();
                for (int i = 0; i < bannerBeans.size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setBigImageUrl(bannerBeans.get(i).getUrl());
                    arrayList.add(imageInfo);
                }
                BaseGoto.toImagePreviewActivity(mActivity, arrayList, pos);
            }
        });
        // Looping is off, so banner positions equal list indices, which the counter arithmetic
        // below relies on.
        banner.addBannerLifecycleObserver(this)
                .setStartPosition(0)
                .setAdapter(adapter, false)
                .isAutoLoop(false);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {

                // setVideoStop is called whenever a page other than index 0 is selected.
                if (position != 0) {
                    adapter.setVideoStop();
                }
                if (mHotMoreProductDetailBean.getVideo() != null && !StringUtils.isEmpty(mHotMoreProductDetailBean.getVideo().getPath()) && position == 0) {
                    tvPicsNum.setVisibility(View.GONE);
                } else {
                    // With a video at index 0, the position counts images only: position 2 of 4
                    // items shows "2/3".
                    if (mHotMoreProductDetailBean.getVideo() != null && !StringUtils.isEmpty(mHotMoreProductDetailBean.getVideo().getPath())) {
                        tvPicsNum.setText(position + "/" + (bannerBeans.size() - 1));
                    } else {
                        // Without a video, the position is zero-based, so position 1 of 3 items
                        // shows "2/3".
                        tvPicsNum.setText((position + 1) + "/" + bannerBeans.size());
                    }
                    tvPicsNum.setVisibility(View.VISIBLE);
                }
                // Highlights "video" in white while the video page is shown, and "picture"
                // otherwise.
                if (mHotMoreProductDetailBean.getVideo() != null && !StringUtils.isEmpty(mHotMoreProductDetailBean.getVideo().getPath()) && position == 0) {
                    tvVideo.setTextColor(getResources().getColor(R.color.white));
                    tvPicture.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                } else {
                    tvVideo.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                    tvPicture.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * A failure is ignored, so the bean stays null and the shop and buy clicks do nothing.
     */
    @Override
    public void getHotMoreProductDetailFail(String message) {

    }

    @OnClick({R.id.lin_shop, R.id.tv_buy_now})
    public void onBindClick(View view) {
        // Both actions need the store id from the loaded detail.
        if (mHotMoreProductDetailBean == null) return;
        switch (view.getId()) {
            case R.id.lin_shop://进入店铺
                Goto.goGroupShop(mActivity, mHotMoreProductDetailBean.getStore_id());
                break;
            case R.id.tv_buy_now://立即购买
                // Goes to submit with goods_id, a quantity argument of 1 and the word_id taken
                // from the Intent.
                Goto.goSubmit(mActivity, goods_id, 1, "", mHotMoreProductDetailBean.getStore_id(), true, word_id);
                break;

        }
    }

    @Override
    public void getListSuccess(List<RecommandBean> list, int total, int perPage) {
        // Appends to the grid; this page makes only one list request, so the grid holds that
        // single page.
        recommendAdapter.addNewData(list);
    }

    /**
     * A failure is ignored and the recommendation grid stays empty.
     */
    @Override
    public void getListFail(String message) {

    }
}
