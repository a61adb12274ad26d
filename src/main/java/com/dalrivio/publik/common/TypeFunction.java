package com.dalrivio.publik.common;

/**
 * Holds four distinct int request codes, 1000 through 1003; each value must stay unique so that
 * results can be told apart.
 */
public class TypeFunction {
    // 相册单独使用音乐相册标记
    public  static final int ALBUM_ALONE_MUSIC_ALBUM_REQUEST_CODE = 1000;

    // 一键成片
    public  static final int IMITATE_QUIK_REQUEST_CODE = 1001;

    public  static final int PRO_REQUEST_CODE = 1002;

    // 相册lite mv Code
    public  static final int LITE_MV_CODE = 1003;
}
