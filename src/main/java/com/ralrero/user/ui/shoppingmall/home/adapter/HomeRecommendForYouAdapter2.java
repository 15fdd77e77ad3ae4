/*
 * Binds a second style of recommended product card: price, keywords line, title, struck-through
 * market price and thumbnail. The card, the shop name and the cart icon are registered as
 * child-click views. When an item carries a tag image URL, convert downloads it on a worker thread
 * through loadImageFromNetwork. It then posts back to the title view to draw the image in front of
 * the name.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.DensityUtil;
import com.example.framwork.utils.StringUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.utils.ArithUtils;
import com.ralrero.user.widget.CenterAlignImageSpan;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class HomeRecommendForYouAdapter2 extends CommonQuickAdapter<RecommandBean> {
    private Context context;

    public HomeRecommendForYouAdapter2(Context context) {
        super(R.layout.item_recommend_for_you2);
        this.context = context;
        addChildClickViewIds(R.id.ll_item, R.id.tv_shop_name, R.id.iv_car);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecommandBean item) {
        baseViewHolder.setText(R.id.tv_price, "¥" + ArithUtils.saveSecond(item.getShop_price()));
        TextView tvDes = baseViewHolder.getView(R.id.tv_des);
        tvDes.setText(item.getKeywords());
        TextView tv = baseViewHolder.findView(R.id.tv_title);
        // The row's view may be bound again to another item before a tag download ends, so the
        // title is marked with the item it shows and a late download for another item is dropped.
        tv.setTag(item);
        // Without a tag the title is set synchronously. With a tag, the plain name shows until the
        // tag icon arrives.
        if (StringUtils.isEmpty(item.getTag())) {
            tv.setText(item.getName());
        } else {
            tv.setText(item.getName());
            if (item.getName() != null) {
                // The tag icon is downloaded off the main thread and placed before the title
                SpannableString name = new SpannableString(" " + item.getName());
                // Each bind of a tagged item starts its own thread. Results from earlier binds of
                // the same row are discarded by the tag checks in the posted runnables.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Drawable tagDrawable = loadImageFromNetwork(item.getTag());
                        if (tagDrawable != null) {
                            // post runs the runnable on the view's UI thread, the only thread
                            // where its text and spans may be changed.
                            tv.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (tv.getTag() != item) return;
                                    // The icon is sized 25 by 16 dp, converted to pixels, so the
                                    // span has fixed bounds whatever the size of the downloaded
                                    // image.
                                    int w = DensityUtil.dip2px(context, 25);
                                    int h = DensityUtil.dip2px(context, 16);
                                    tagDrawable.setBounds(0, 0, w, h);
                                    CenterAlignImageSpan span = new CenterAlignImageSpan(tagDrawable);
                                    name.setSpan(span, 0, 1, 1);
                                    tv.setText(name);
                                }
                            });
                        } else {
                            // If the download or decode fails, the plain name is set again,
                            // matching what was shown before the download.
                            tv.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (tv.getTag() != item) return;
                                    tv.setText(item.getName());
                                }
                            });
                        }
                    }
                }).start();
            }
        }
        TextView tvPrice = baseViewHolder.findView(R.id.tv_price_old);
        tvPrice.setText("¥" + ArithUtils.saveSecond(item.getMarket_price()));
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice.getPaint().setAntiAlias(true);
        ImageView riv = baseViewHolder.findView(R.id.riv_pic);
        ImageLoaderUtils.display(context, riv, item.getThumb());
    }

    /**
     * Opens the URL and decodes the whole stream into a Drawable, blocking the calling thread, so
     * it must run off the Android main thread. It returns null when the URL cannot be read, which
     * logs the IOException, including a MalformedURLException. It also returns null when the bytes
     * do not decode to an image. try-with-resources closes the stream in every case.
     */
    public Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        try (InputStream in = new URL(imageUrl).openStream()) {
            drawable = Drawable.createFromStream(in, "image.jpg");
        } catch (IOException e) {
            Log.d("test", e.getMessage());
        }
        if (drawable == null) {
            Log.d("test", "null drawable");
        } else {
            Log.d("test", "not null drawable");
        }

        return drawable;
    }
}
