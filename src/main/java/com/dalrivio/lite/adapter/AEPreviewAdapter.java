package com.dalrivio.lite.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrivio.lite.R;
import com.dalrivio.lite.ae.model.AETemplateInfo;
import com.dalrivio.lite.ui.exoplayer.ExtExoPlayerView;
import com.dalrivio.publik.adapter.BaseRVAdapter;

import java.util.List;

/**
 * The templates as full-screen pages: the preview player under the cover (the screen hides the
 * cover once the video shows), name, VIP mark and the button that uses the template, which reports
 * the position and the template.
 */
public class AEPreviewAdapter extends BaseRVAdapter<AEPreviewAdapter.ViewHolder> {
    private final Context context;
    private Activity activity;
    private List<AETemplateInfo> list;
    private boolean recordAE;

    public AEPreviewAdapter(List<AETemplateInfo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /** Covers load for this activity's lifetime. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** The button shoots the same template instead of using it. */
    public void setRecordAE(boolean recordAE) {
        this.recordAE = recordAE;
    }

    public void setListData(List<AETemplateInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /** The template at position takes the place of the one there (null leaves it). */
    public void updateItem(int position, AETemplateInfo info) {
        if (info != null) {
            list.set(position, info);
            notifyItemChanged(position);
        }
    }

    /** The template at position, or null past the end. */
    public AETemplateInfo getItem(int position) {
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View page = LayoutInflater.from(context).inflate(R.layout.veliteuisdk_item_ae_holder_layout, parent, false);
        ItemClickListener listener = new ItemClickListener();
        page.findViewById(R.id.ae_use).setOnClickListener(listener);
        page.setTag(listener);
        return new ViewHolder(page);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((ItemClickListener) holder.itemView.getTag()).setPosition(position);
        AETemplateInfo info = list.get(position);
        Glide.with(activity != null ? activity : context).load(info.getIconPath()).into(holder.mImageView);
        ((TextView) holder.itemView.findViewById(R.id.ae_name)).setText(info.getName());
        holder.itemView.findViewById(R.id.ae_vip).setVisibility(info.getIsVip() == 1 ? View.VISIBLE : View.GONE);
        ((Button) holder.itemView.findViewById(R.id.ae_use)).setText(recordAE ? R.string.ae_shoot_same : R.string.ae_use_template);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** The views of one page; made for any page view of this adapter. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;
        public ExtExoPlayerView mExoPlayerView;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.ae_cover);
            mExoPlayerView = itemView.findViewById(R.id.ae_player);
        }
    }

    class ItemClickListener extends BaseItemClickListener {
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, list.get(position));
            }
        }
    }
}
