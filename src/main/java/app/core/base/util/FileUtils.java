package app.core.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.dalrivio.publik.VideoPreviewActivity;
import com.vecore.base.lib.utils.CoreUtils;

import java.io.File;

import app.core.common.callback.SaveCallback;
import app.core.common.util.MediaSaver;

/**
 * The app's media files: saving one to the gallery and showing it, copying the demo assets, and
 * the text picture of a trailer.
 */
public class FileUtils {

    /** Saves the file to the gallery; the callback gets the saved path. */
    public static void saveMedia(Context context, String path, SaveCallback callback) {
        MediaSaver.saveToAlbum(context, path, callback);
    }

    /** Shows a saved file in the app's player. */
    public static void showSavedMedia(Context context, String path) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("action_path", path);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** Copies an asset to the path, making its folder. */
    public static void copyAsset(AssetManager assets, String assetName, String path) {
        File target = new File(path);
        target.getParentFile().mkdirs();
        if (!CoreUtils.assetRes2File(assets, assetName, path)) {
            target.delete();
        }
    }

    /** A width x height picture of the text in white on black, at textSize px. */
    public static Bitmap createTextBitmap(Context context, String text, int width, int height, int textSize) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, width / 2f, (height - paint.ascent() - paint.descent()) / 2f, paint);
        return bitmap;
    }
}
