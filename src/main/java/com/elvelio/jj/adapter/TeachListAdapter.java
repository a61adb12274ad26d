/*
 * Lists TeachBean items as rows of image, label tag, title and creation date. A tapped item and
 * its position go to the callback set through setOnItemClickListener. The list given to the
 * constructor is held by reference, so the owner edits it and then notifies the adapter. Each
 * row's views are looked up once in the holder and filled on every bind.
 */
package com.elvelio.jj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrivio.pro.R;
import com.elvelio.mycommon.model.TeachBean;

import java.util.List;

public class TeachListAdapter extends RecyclerView.Adapter<TeachListAdapter.ViewHolder> {
    public List<TeachBean> items;
    public ItemClickCallback listener;

    public TeachListAdapter(List<TeachBean> data) {
        this.items = data;
    }

    @NonNull
    @Override
    public TeachListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teach_list, parent, false);
        return new TeachListAdapter.ViewHolder(row);
    }

    private void dispatchItemClick(int position, View v) {
        // Without a callback, taps do nothing.
        if (listener != null) {
            listener.onItemClick(items.get(position), position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final TeachListAdapter.ViewHolder holder, final int position) {

        // The image from getShowImg is loaded without any transformation, unlike the rounded
        // images of TeachImageAdapter.
        Glide.with(holder.itemView.getContext())
                .load(items.get(position).getShowImg())
                .into(holder.image);
        holder.labelView.setText(items.get(position).getLabelTag());
        holder.titleView.setText(items.get(position).getTitle());
        holder.dateView.setText(items.get(position).getCreateDate());

        // The callback receives the position captured here, so the row must be rebound after items
        // move.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        /**
         * labelView is filled from getLabelTag, and dateView from getCreateDate.
         */
        public TextView titleView, labelView, dateView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            titleView = itemView.findViewById(R.id.tvTitle);
            labelView = itemView.findViewById(R.id.tvTag);
            dateView = itemView.findViewById(R.id.tvTime);
        }
    }


    public void setOnItemClickListener(ItemClickCallback listener) {
        this.listener = listener;
    }

    public interface ItemClickCallback {
        void onItemClick(TeachBean teachBean, int position);
    }

}
