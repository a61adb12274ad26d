/*
 * Shows the templates in a RecyclerView grid of two columns, one row view per template with its
 * cover, name and VIP mark. The adapter owns its own list, which addAll fills or replaces and
 * recycle empties, each time redrawing everything. Each row view carries one click listener as its
 * tag. Binding gives that listener the row's position, so a tap reports the template at that
 * position to the listener registered on the base adapter.
 */
package com.dalrivio.lite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrivio.lite.R;
import com.dalrivio.lite.ae.model.AETemplateInfo;
import com.dalrivio.publik.adapter.BaseRVAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The templates in a two-column grid: cover (as tall as its aspect asks), name and VIP mark. A
 * tap reports the position and the template.
 */
public class AEModeAdapter extends BaseRVAdapter<AEModeAdapter.ViewHolder> {
    private final Context context;
    /**
     * Owned here; callers' lists are copied in by addAll, so changing them later does not change
     * what is shown.
     */
    private final List<AETemplateInfo> items = new ArrayList<>();

    public AEModeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Always replaces; use the two-argument form to append.
     */
    public void addAll(List<AETemplateInfo> list) {
        addAll(list, true);
    }

    /** replace: the list takes the place of what is shown; else it is added at the end. */
    public void addAll(List<AETemplateInfo> list, boolean replace) {
        if (replace) {
            items.clear();
        }
        items.addAll(list);
        // Redraws every row, even when only a few were appended.
        notifyDataSetChanged();
    }

    /**
     * Empties the grid; addAll can fill it again later.
     */
    public void recycle() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One listener per row view, kept as its tag, so binding can update its position without
        // making a new listener each time.
        View row = LayoutInflater.from(context).inflate(R.layout.veliteuisdk_item_ae_mode_layout, parent, false);
        ItemClickListener listener = new ItemClickListener();
        row.setOnClickListener(listener);
        row.setTag(listener);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((ItemClickListener) holder.itemView.getTag()).setPosition(position);
        AETemplateInfo info = items.get(position);
        // Half the screen width, one of the two columns.
        int width = context.getResources().getDisplayMetrics().widthPixels / 2;
        // Height follows the cover's width-to-height ratio: with a 1080-pixel screen the width is
        // 540, and a ratio of 0.75 gives 720. A ratio of 0 or below gives a square, which also
        // avoids dividing by zero.
        holder.cover.getLayoutParams().height = info.getCoverAsp() > 0 ? (int) (width / info.getCoverAsp()) : width;
        Glide.with(context).load(info.getIconPath()).into(holder.cover);
        holder.name.setText(info.getName());
        // Only the value 1 shows the mark; any other value hides it without keeping its space.
        holder.vip.setVisibility(info.getIsVip() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView vip;

        ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.ae_cover);
            name = itemView.findViewById(R.id.ae_name);
            vip = itemView.findViewById(R.id.ae_vip);
        }
    }

    class ItemClickListener extends BaseItemClickListener {
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // The position comes from the last bind of this row view, so the template reported
                // is the one at that position in the current list.
                mOnItemClickListener.onItemClick(position, items.get(position));
            }
        }
    }
}
