package app.core.common.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import app.core.common.callback.SaveCallback;

/**
 * Puts a video into the gallery (Movies). From Android 10 a copy goes in through MediaStore; below
 * it the file already lies in the public Movies folder and is only entered.
 */
public final class MediaSaver {

    private MediaSaver() {
    }

    /** callback hears the path the gallery shows the video under; a failed copy is logged. */
    public static void saveToAlbum(Context context, String path, SaveCallback callback) {
        File file = new File(path);
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        String saved = path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                Files.copy(file.toPath(), out);
            } catch (IOException e) {
                Log.e("MediaSaver", "saveToAlbum: " + path, e);
                return;
            }
            saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), file.getName()).getPath();
        } else {
            values.put(MediaStore.MediaColumns.DATA, path);
            resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
        callback.onSuccess(saved);
    }

    /** Has the media scanner read the file, so the gallery shows it at once. */
    public static void refreshAlbum(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"video/mp4"}, null);
    }
}
