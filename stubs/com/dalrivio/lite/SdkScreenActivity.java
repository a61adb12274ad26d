package com.dalrivio.lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrivio.api.manager.VideoMetadataRetriever;
import com.elvelio.jj.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the video SDK's own screens (album, camera, editor, trimmer, template render and
 * recording, opened by SdkEntry, AEPreviewActivity and RecorderTemplateActivity; vendor code that
 * is not rebuilt): one plain screen that takes each SDK call and answers with the result its
 * caller reads, made from the media it was given. Made files go to the app's
 * storage directory as {@code <feature>_<time>.<ext>}. Back answers RESULT_CANCELED.
 * <ul>
 * <li>{@link #MODE_ALBUM}: lists the media (given, else the files in the storage directory of the
 * format: 0 all, 1 videos, 2 pictures); a tap answers RESULT_OK with "album_result" (that path);
 * "Camera" answers 11.</li>
 * <li>{@link #MODE_CAMERA}: the same list stands for what the camera sees; a tap records a copy:
 * RESULT_OK with "intent_key_video_path" (or "intent_key_picture_path" for a picture); "Album"
 * answers 10.</li>
 * <li>{@link #MODE_EDIT}: "Done" answers RESULT_OK with "edit_result", a file made from the first
 * medium given; with none given, a tap on a listed medium does it.</li>
 * <li>{@link #MODE_TRIM}: like edit, answering "trim_media_path", "trim_start_time" 0,
 * "trim_end_time" (its duration in s, 0 if unknown) and "trim_crop_rect" (the whole frame, when
 * known).</li>
 * </ul>
 */
public class SdkScreenActivity extends Activity {
    public static final String MODE_ALBUM = "album";
    public static final String MODE_CAMERA = "camera";
    public static final String MODE_EDIT = "edit";
    public static final String MODE_TRIM = "trim";
    public static final int RESULT_OPEN_ALBUM = 10;
    public static final int RESULT_OPEN_CAMERA = 11;

    private static final String EXTRA_FEATURE = "sdk_feature";
    private static final String EXTRA_MODE = "sdk_mode";
    private static final String EXTRA_MEDIA = "sdk_media";
    private static final String EXTRA_FORMAT = "sdk_format";
    private static final List<String> PICTURES = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov");

    private String feature;
    private String mode;

    /**
     * Opens the screen for an SDK call: its feature (shown, and the name of what it makes), its
     * mode, the media it was given (may be null) and the album format. The answer goes to
     * requestCode of the Activity in context.
     */
    public static void start(Context context, String feature, String mode, ArrayList<String> media,
                             int format, int requestCode) {
        Intent intent = new Intent(context, SdkScreenActivity.class)
                .putExtra(EXTRA_FEATURE, feature)
                .putExtra(EXTRA_MODE, mode)
                .putStringArrayListExtra(EXTRA_MEDIA, media)
                .putExtra(EXTRA_FORMAT, format);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The paths of media given as file Uris (as the template screens get them); null stays null. */
    public static ArrayList<String> paths(List<?> uris) {
        if (uris == null) {
            return null;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Object uri : uris) {
            paths.add(((Uri) uri).getPath());
        }
        return paths;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feature = getIntent().getStringExtra(EXTRA_FEATURE);
        mode = getIntent().getStringExtra(EXTRA_MODE);
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_MEDIA);
        boolean none = given == null || given.isEmpty();

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getString(R.string.standin_sdk_title, feature));
        layout.addView(title);
        if (none || MODE_ALBUM.equals(mode) || MODE_CAMERA.equals(mode)) {
            List<String> media = none ? storedMedia(getIntent().getIntExtra(EXTRA_FORMAT, 0)) : given;
            if (media.isEmpty()) {
                TextView empty = new TextView(this);
                empty.setText(R.string.standin_sdk_no_media);
                layout.addView(empty);
            }
            for (String path : media) {
                addButton(layout, 0, new File(path).getName(), v -> answer(path));
            }
        } else {
            for (String path : given) {
                TextView name = new TextView(this);
                name.setText(new File(path).getName());
                layout.addView(name);
            }
            addButton(layout, R.id.standin_sdk_done, getString(R.string.standin_sdk_done), v -> answer(given.get(0)));
        }
        if (MODE_ALBUM.equals(mode)) {
            addButton(layout, R.id.standin_sdk_camera, getString(R.string.standin_sdk_camera),
                    v -> finishWith(RESULT_OPEN_CAMERA, null));
        } else if (MODE_CAMERA.equals(mode)) {
            addButton(layout, R.id.standin_sdk_album, getString(R.string.standin_sdk_album),
                    v -> finishWith(RESULT_OPEN_ALBUM, null));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(layout);
        setContentView(scroll);
    }

    private void addButton(LinearLayout layout, int id, String text, android.view.View.OnClickListener listener) {
        Button button = new Button(this);
        if (id != 0) {
            button.setId(id);
        }
        button.setText(text);
        button.setOnClickListener(listener);
        layout.addView(button);
    }

    private void answer(String path) {
        Intent data = new Intent();
        try {
            if (MODE_ALBUM.equals(mode)) {
                data.putStringArrayListExtra("album_result", new ArrayList<>(Collections.singletonList(path)));
            } else if (MODE_CAMERA.equals(mode)) {
                data.putExtra(VIDEOS.contains(extension(path)) ? "intent_key_video_path" : "intent_key_picture_path",
                        copy(path));
            } else if (MODE_TRIM.equals(mode)) {
                data.putExtra("trim_media_path", copy(path));
                data.putExtra("trim_start_time", 0f);
                putMetadata(data, path);
            } else {
                data.putExtra("edit_result", copy(path));
            }
        } catch (IOException e) {
            Toast.makeText(this, R.string.standin_sdk_failed, Toast.LENGTH_SHORT).show();
            finishWith(RESULT_CANCELED, null);
            return;
        }
        finishWith(RESULT_OK, data);
    }

    private void finishWith(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    /** The trim range (the whole medium) and its frame, as far as the file tells them. */
    private void putMetadata(Intent data, String path) {
        float end = 0f;
        try {
            VideoMetadataRetriever retriever = new VideoMetadataRetriever();
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(VideoMetadataRetriever.KEY_DURATION);
            String width = retriever.extractMetadata(VideoMetadataRetriever.KEY_WIDTH);
            String height = retriever.extractMetadata(VideoMetadataRetriever.KEY_HEIGHT);
            if (duration != null) {
                end = Float.parseFloat(duration);
            }
            if (width != null && height != null) {
                data.putExtra("trim_crop_rect", new Rect(0, 0, Integer.parseInt(width), Integer.parseInt(height)));
            }
        } catch (RuntimeException e) {
            // not a medium the platform reads: range and frame unknown
        }
        data.putExtra("trim_end_time", end);
    }

    private String copy(String path) throws IOException {
        File out = new File(storageDir(), feature + "_" + System.currentTimeMillis() + "." + extension(path));
        Files.copy(new File(path).toPath(), out.toPath());
        return out.getAbsolutePath();
    }

    private List<String> storedMedia(int format) {
        List<String> media = new ArrayList<>();
        File[] files = storageDir().listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String ext = extension(file.getName());
                if ((format != 1 && PICTURES.contains(ext)) || (format != 2 && VIDEOS.contains(ext))) {
                    media.add(file.getAbsolutePath());
                }
            }
        }
        return media;
    }

    private File storageDir() {
        File dir = getExternalFilesDir(null);
        return dir != null ? dir : getFilesDir();
    }

    private static String extension(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
