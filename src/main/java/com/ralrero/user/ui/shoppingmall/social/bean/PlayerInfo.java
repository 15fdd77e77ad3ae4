/*
 * Holds one TXVodPlayer with its view, list position, start flag and play URL as public fields.
 */
package com.ralrero.user.ui.shoppingmall.social.bean;

import android.view.View;

import com.tencent.rtmp.TXVodPlayer;

public class PlayerInfo {
    public View playerView;
    public int pos;
    public boolean isBegin;
    public TXVodPlayer vodPlayer;
    public String playURL;
}
