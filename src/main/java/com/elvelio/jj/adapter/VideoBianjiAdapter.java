/*
 * Shows ToolItem tools, each as an icon and a name. Only the tapped position goes to the callback
 * set through setOnItemClickListener, and the caller looks the item up in its own list.
 */
package com.elvelio.jj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.pro.R;

import lib.shared.core.model.ToolItem;

import java.util.List;

public class VideoBianjiAdapter extends RecyclerView.Adapter<VideoBianjiAdapter.ViewHolder> {
    public List<ToolItem> items;
    public ItemClickCallback listener;

    public VideoBianjiAdapter(List<ToolItem> data) {
        this.items = data;
    }

    @NonNull
    @Override
    public VideoBianjiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bianji_list, parent, false);
        return new VideoBianjiAdapter.ViewHolder(row);
    }

    private void dispatchItemClick(int position, View v) {
        // Taps are dropped while no callback is set.
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoBianjiAdapter.ViewHolder holder, final int position) {
        // getIcon is used as a drawable resource id, not a URL, so it is set directly without
        // Glide.
        holder.image.setImageResource(items.get(position).getIcon());
        holder.nameView.setText(items.get(position).getName());
        // The position is fixed at bind time, so rows must be rebound when the list changes for it
        // to stay correct.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView nameView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            nameView = itemView.findViewById(R.id.tvName);
        }
    }


    public void setOnItemClickListener(ItemClickCallback listener) {
        this.listener = listener;
    }

    public interface ItemClickCallback {
        void onItemClick(int position);
    }

}
