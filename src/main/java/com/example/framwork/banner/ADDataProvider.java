package com.example.framwork.banner;

import java.util.List;

/**
 * Feeds banner items to a SimpleImageBanner.
 */
public class ADDataProvider {

    /** Shows the items in the banner from the first page and starts turning pages. */
    public static void initAdvertisement(SimpleImageBanner banner, List<BannerItem> items) {
        banner.setSource(items).startScroll();
    }
}
