/*
 * Loads the device's video paths, then its photo paths, each newest first, into one grid; each tap
 * adds a row's entry to picked or removes it, and the order of picked numbers the rows and orders
 * the result. Template mode is chosen by the presence of the picture-count extra and caps each
 * kind at its count; album mode puts no cap on picks and only needs limitMin of them. refresh
 * recomputes the done button and redraws the grid after each change. finishPicking answers the
 * caller directly, or opens the editor and answers once onActivityResult gets the editor's result.
 */
package com.dalrivio.publik;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrivio.lite.demo.ae.AEPreviewActivity;
import com.dalrivio.publik.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos and videos from the device's media (MediaStore), newest first.
 * <p>
 * As an album (extras album_format_type: 0 photos and videos, 1 videos, 2 photos;
 * edit.addmenu.addimage: photos too; param_limit_min: the least count, at least one) it answers
 * album_result, the paths picked; without album_only the picks go on to the editor and its
 * edit_result is the answer. For a template (onAEMedia) it needs exactly the template's photos and
 * videos and answers extra_media_list, their Uris in the order picked; with repeat on, one medium
 * may be picked for several places.
 */
public class SelectMediaActivity extends BaseActivity {
    /**
     * The presence of AE_PICTURES alone marks template mode in onCreate.
     */
    private static final String AE_PICTURES = "ae_picture_num";
    private static final String AE_VIDEOS = "ae_video_num";
    private static final String AE_REPEAT = "ae_enable_repeat";
    private static final int REQUEST_EDIT = 1;

    /**
     * Every listed row, with all videos before all photos because videos load first.
     */
    private final List<Media> media = new ArrayList<>();
    /**
     * Picks in tap order; with repeat on, the same Media can appear here several times.
     */
    private final List<Media> picked = new ArrayList<>();
    private boolean aeMode;
    private int pictureNum;
    private int videoNum;
    private boolean repeat;
    private int limitMin;
    private Button done;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    /**
     * The counts and the repeat flag travel as extras and are read back in onCreate.
     */
    public static void onAEMedia(Activity activity, int picNum, int videoNum, int requestCode, boolean enableRepeat) {
        Intent intent = new Intent(activity, SelectMediaActivity.class);
        intent.putExtra(AE_PICTURES, picNum);
        intent.putExtra(AE_VIDEOS, videoNum);
        intent.putExtra(AE_REPEAT, enableRepeat);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_media_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Decided by the extra's presence, not its value: a picture count of 0 still means
        // template mode.
        aeMode = intent.hasExtra(AE_PICTURES);
        boolean photos;
        boolean videos;
        TextView title = $(R.id.media_title);
        if (aeMode) {
            pictureNum = intent.getIntExtra(AE_PICTURES, 0);
            videoNum = intent.getIntExtra(AE_VIDEOS, 0);
            repeat = intent.getBooleanExtra(AE_REPEAT, false);
            // A kind the template needs none of is not loaded, so the grid never offers it.
            photos = pictureNum > 0;
            videos = videoNum > 0;
            title.setText(getString(R.string.select_ae_media_limit, pictureNum, videoNum));
        } else {
            int format = intent.getIntExtra("album_format_type", 0);
            // At least one pick is always required: a missing or 0 extra gives 1, and 3 gives 3.
            limitMin = Math.max(1, intent.getIntExtra("param_limit_min", 0));
            // Format 0 or 2 lists photos; format 1 lists them only when edit.addmenu.addimage is
            // true, so format 1 with that flag lists both kinds.
            photos = format != 1 || intent.getBooleanExtra("edit.addmenu.addimage", false);
            videos = format != 2;
            title.setText(R.string.select_media_title_all);
        }
        if (videos) {
            load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
        }
        if (photos) {
            load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        }
        $(R.id.media_back).setOnClickListener(v -> onBackPressed());
        done = $(R.id.media_done);
        done.setOnClickListener(v -> finishPicking());
        RecyclerView list = $(R.id.media_list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MediaAdapter();
        list.setAdapter(adapter);
        // This must run after done and adapter are assigned, since refresh uses both.
        refresh();
    }

    private void load(Uri uri, boolean video) {
        // Only the file-path column is read, newest first; the cursor is closed after the loop,
        // and a null cursor adds nothing.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                media.add(new Media(cursor.getString(0), video));
            }
        }
    }

    /**
     * Counts entries in picked, so a medium picked twice under repeat counts twice.
     */
    private int count(boolean video) {
        int n = 0;
        for (Media m : picked) {
            if (m.video == video) {
                n++;
            }
        }
        return n;
    }

    private void pick(Media m) {
        // contains compares Media objects by identity, and each object is one grid row. With
        // repeat on, a tap on a picked row adds it again instead of removing it.
        if (picked.contains(m) && !repeat) {
            picked.remove(m);
        } else if (!aeMode || count(m.video) < (m.video ? videoNum : pictureNum)) {
            picked.add(m);
        }
        refresh();
    }

    private void refresh() {
        // Template mode needs the exact count of each kind, e.g. 2 photos and 1 video for
        // pictureNum 2 and videoNum 1; album mode needs at least limitMin picks.
        done.setEnabled(aeMode ? count(false) == pictureNum && count(true) == videoNum : picked.size() >= limitMin);
        done.setText(getString(R.string.select_media_done, picked.size()));
        adapter.notifyDataSetChanged();
    }

    private void finishPicking() {
        if (aeMode) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (Media m : picked) {
                // file: Uris are built from the paths in pick order, repeats included.
                uris.add(Uri.fromFile(new File(m.path)));
            }
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("extra_media_list", uris));
            finish();
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Media m : picked) {
            paths.add(m.path);
        }
        if (getIntent().getBooleanExtra("album_only", false)) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("album_result", paths));
            finish();
        } else {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String path : paths) {
                uris.add(Uri.fromFile(new File(path)));
            }
            // The editor's answer arrives in onActivityResult under REQUEST_EDIT.
            AEPreviewActivity.gotoAEPreview(this, null, uris, false, REQUEST_EDIT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or foreign result leaves the picker open for another try.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent().putExtra("edit_result", data.getStringExtra("edit_result")));
            finish();
        }
    }

    private static class Media {
        final String path;
        final boolean video;

        Media(String path, boolean video) {
            this.path = path;
            this.video = video;
        }
    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_media_checked_layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Media m = media.get(position);
            Glide.with(SelectMediaActivity.this).load(m.path).into((ImageView) holder.itemView.findViewById(R.id.media_thumb));
            // indexOf finds the first occurrence, so a row picked several times shows its earliest
            // number; the value is 0 when the row is not picked.
            int order = picked.indexOf(m) + 1;
            String name = new File(m.path).getName();
            ((TextView) holder.itemView.findViewById(R.id.media_label)).setText(getString(
                    m.video ? R.string.select_media_video : R.string.select_media_photo,
                    order > 0 ? "#" + order + " " + name : name));
            holder.itemView.setSelected(order > 0);
            // The listener is set again on each bind so it captures the Media of the row now
            // shown.
            holder.itemView.setOnClickListener(v -> pick(m));
        }

        @Override
        public int getItemCount() {
            return media.size();
        }
    }
}
