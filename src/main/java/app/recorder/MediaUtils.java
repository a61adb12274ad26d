/*
 * Sizes encoder output, reads free and total storage, and opens the screen-overlay permission
 * screen. fixOutputSize asks findVideoCapabilities for the first AVC encoder's size bounds and
 * fits the requested size into a 16:9 box within those bounds. It then rounds the sides with
 * align. The storage helpers read StatFs and return whole megabytes. openOverlayPermission starts
 * a settings activity for a result and falls back to the app-details screen when the first intent
 * throws.
 */
package app.recorder;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Range;

import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.LogUtil;

public class MediaUtils {
    /**
     * Rewrites videoSize in place, and leaves it unchanged below Lollipop or when no AVC encoder
     * is found. Example: 1000x800 gives limit 1000 and limitWidth 562, and ratio 1.25 is below
     * 16:9, so the size becomes 702x562; 800x1000 becomes 562x702.
     */
    public static void fixOutputSize(VideoSize videoSize, boolean align16) {
        float ratio = videoSize.getWidth() / (videoSize.getHeight() + 0.0f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaCodecInfo.VideoCapabilities videoCapabilities = findVideoCapabilities(MediaFormat.MIMETYPE_VIDEO_AVC);
            if (videoCapabilities != null) {
                // These fallbacks are used only if reading the encoder's upper bounds throws; read
                // bounds are capped at 3840.
                int maxWidth = 1280, maxHeight = 720;
                Range<Integer> supportedWidths = videoCapabilities.getSupportedWidths();
                Range<Integer> supportedHeights = videoCapabilities.getSupportedHeights();
                LogUtil.i("Utils", "fixOutputSize:  getSupported:" + supportedWidths + "*" + supportedHeights + " src: " + videoSize);
                try {
                    maxWidth = Math.min(3840, supportedWidths.getUpper());
                    maxHeight = Math.min(3840, supportedHeights.getUpper());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The input's long side, capped at the larger encoder bound, so the long edge of
                // the output stays within the input's.
                int limit = Math.min(Math.max(videoSize.getWidth(), videoSize.getHeight()), Math.max(maxWidth, maxHeight));
                // Short side of a 16:9 box whose long side is limit, e.g. 1280 gives 720.
                int limitWidth = (int) (limit / 16.0f * 9);
                boolean portrait = videoSize.getWidth() < videoSize.getHeight();
                if (portrait) {
                    // The working ratio is always long side over short side, so both orientations
                    // share the branches below, and portrait swaps the sides back when setting.
                    ratio  = 1.0f / ratio;
                }
                // Shapes narrower than 16:9 pin the short side to limitWidth; wider ones pin the
                // long side to limit.
                if (ratio < (16 / 9.f)) {
                    //以高为标准
                    int width = (int) (limitWidth * ratio);
                    if (portrait) {
                        videoSize.setSize(limitWidth, width);
                    } else {
                        videoSize.setSize(width, limitWidth);
                    }
                } else {
                    //以宽为标准
                    int height = (int) (limit / ratio);
                    if (portrait) {
                        videoSize.setSize(height, limit);
                    } else {
                        videoSize.setSize(limit, height);
                    }
                }
                LogUtil.i("Utils", "fixOutputSize: " + "align: " + align16 + " limit（" + limit+"*"+limitWidth+ "), outputSize:" + videoSize + " aspectRatio:" + ratio);
                // Height uses a multiple of 16 when align16 is set, otherwise a multiple of 2;
                // width always uses a multiple of 2.
                videoSize.height = align(videoSize.height, align16 ? 16 : 2);
                videoSize.width = align(videoSize.width, 2);
                LogUtil.i("Utils", "fixOutputSize: " + "1:" + videoSize);
            }
        }
    }

    /**
     * Rounds x to the nearest multiple of alignment, with halves going up. 723 with 16 has
     * remainder 3, below 8, and becomes 720. 730 has remainder 10 and becomes 736. 703 with 2
     * becomes 704. Alignment 0 returns x unchanged.
     */
    public static int align(int x, int alignment) {
        if (alignment == 0) {
            return x;
        }
        int align = x % alignment;
        if (align != 0) {
            x = x + (align >= alignment / 2 ? alignment - align : 0 - align);
        }
        return x;
    }

    /**
     * Returns the video capabilities of the first encoder in the platform list that names
     * mimeType, compared case-insensitively, or null below Lollipop or when none matches.
     */
    public static MediaCodecInfo.VideoCapabilities findVideoCapabilities(String mimeType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
                MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
                if (info.isEncoder()) {
                    for (String type : info.getSupportedTypes()) {
                        if (mimeType.equalsIgnoreCase(type)) {
                            final MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(mimeType);
                            return capabilities.getVideoCapabilities();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Space usable at dataDir, truncated to whole megabytes; any exception yields 0.
     */
    public static long getAvailableSpaceMb(String dataDir) {
        try {
            StatFs statFs = new StatFs(dataDir);
            return statFs.getAvailableBytes() / 1024 / 1024;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long getTotalSpaceMb(String dataDir) {
        try {
            StatFs statFs = new StatFs(dataDir);
            return statFs.getTotalBytes() / 1024 / 1024;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Every branch casts context to Activity, so callers must pass an Activity to receive the
     * result under requestCode.
     */
    public static void openOverlayPermission(Context context, int requestCode) {
        String packageName = context.getPackageName();
        // One manufacturer gets its own permission screen, addressed by component and a package
        // extra. If that throws, the generic app-details screen for this package is tried, and a
        // second failure is only logged.
        boolean vivo = TextUtils.equals(Build.MANUFACTURER,"vivo");
        if (vivo) {
            Intent intent = new Intent();
            try {
                intent.putExtra("packagename", packageName);
                intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
                ((Activity)context).startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", packageName, null));
                    ((Activity)context).startActivityForResult(intent, requestCode);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        } else {
            Uri uri = Uri.parse("package:" + packageName);
            // When CoreUtils.hasM() is true, the overlay-permission screen for this package is
            // tried first. Otherwise, or if that throws, app details are opened, and an exception
            // from that call is not caught.
            if (CoreUtils.hasM()) {
                try {
                    ((Activity)context).startActivityForResult(
                            new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri), requestCode);
                } catch (Exception e) {
                    ((Activity)context).startActivityForResult(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri), requestCode);
                }
            } else {
                ((Activity)context).startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri), requestCode);
            }
        }
    }
}
