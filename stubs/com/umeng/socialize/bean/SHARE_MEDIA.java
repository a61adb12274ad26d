package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share's platforms (the share SDK is not rebuilt here).
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
