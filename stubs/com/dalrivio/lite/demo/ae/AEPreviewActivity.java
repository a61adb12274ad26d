package com.dalrivio.lite.demo.ae;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrivio.lite.R;
import com.dalrivio.lite.ae.model.AETemplateInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Stand-in for the video SDK's template-render and edit screens (the engine is not rebuilt here).
 * It shows the template and the media it was given; Export writes a file made from them (the
 * media's bytes one after the other, or the template's name when there are none) into the app's
 * files and answers it as edit_result, or as intent_key_video_path for a same-style recording
 * (RecorderTemplateActivity).
 */
public class AEPreviewActivity extends Activity {
    private static final String TEMPLATE = "standin_template";
    private static final String MEDIA = "standin_media";
    private static final String SAME_STYLE = "standin_same_style";

    public static void gotoAEPreview(Activity activity, AETemplateInfo info, ArrayList media, boolean enableRepeat,
                                     int requestCode) {
        activity.startActivityForResult(intent(activity, info, media), requestCode);
    }

    /** This screen for RecorderTemplateActivity: it answers intent_key_video_path. */
    public static Intent sameStyleIntent(Activity activity, AETemplateInfo info, ArrayList media) {
        return intent(activity, info, media).putExtra(SAME_STYLE, true);
    }

    private static Intent intent(Activity activity, AETemplateInfo info, ArrayList media) {
        return new Intent(activity, AEPreviewActivity.class)
                .putExtra(TEMPLATE, info)
                .putParcelableArrayListExtra(MEDIA, media);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AETemplateInfo info = (AETemplateInfo) getIntent().getSerializableExtra(TEMPLATE);
        ArrayList<Uri> media = getIntent().getParcelableArrayListExtra(MEDIA);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText(getString(R.string.standin_render_title, info == null ? "" : info.getName(),
                media == null ? 0 : media.size()));
        Button export = new Button(this);
        export.setId(R.id.standin_render_export);
        export.setText(R.string.standin_render_export);
        export.setOnClickListener(v -> export(info, media));
        layout.addView(title);
        layout.addView(export);
        setContentView(layout);
    }

    private void export(AETemplateInfo info, ArrayList<Uri> media) {
        File out = new File(getExternalFilesDir(null), "render_" + System.currentTimeMillis() + ".mp4");
        try (OutputStream sink = new FileOutputStream(out)) {
            if (media == null || media.isEmpty()) {
                sink.write(String.valueOf(info == null ? "" : info.getName()).getBytes(StandardCharsets.UTF_8));
            } else {
                for (Uri uri : media) {
                    try (InputStream in = new FileInputStream(uri.getPath())) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            sink.write(buffer, 0, n);
                        }
                    }
                }
            }
        } catch (IOException e) {
            Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            return;
        }
        boolean sameStyle = getIntent().getBooleanExtra(SAME_STYLE, false);
        setResult(RESULT_OK, new Intent().putExtra(sameStyle ? "intent_key_video_path" : "edit_result",
                out.getAbsolutePath()));
        finish();
    }
}
