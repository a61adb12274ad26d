package com.welnelin.utils;

import com.welnelin.api.CaptureInfo;

public class NativeUtil {
    /**
     * The encode size is the capture's video size, rounded down to even numbers as the encoder
     * needs.
     */
    public static VideoConfig createVideoConfig(CaptureInfo info) {
        return new VideoConfig(info.getVideoWidth() & ~1, info.getVideoHeight() & ~1,
                info.getBitRate(), info.getFrameRate());
    }
}
