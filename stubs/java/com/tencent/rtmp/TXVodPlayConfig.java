// Stand-in for Tencent LiteAV (not served): player settings, kept as given.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    private float maxPreloadSize;
    private float maxBufferSize;
    private int playerType;

    public void setMaxPreloadSize(float size) {
        maxPreloadSize = size;
    }

    public void setMaxBufferSize(float size) {
        maxBufferSize = size;
    }

    public void setPlayerType(int type) {
        playerType = type;
    }
}
