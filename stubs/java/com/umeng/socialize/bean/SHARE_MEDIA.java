// Stand-in for UMeng Share (not served): the platforms the app logs in through.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    QQ
}
