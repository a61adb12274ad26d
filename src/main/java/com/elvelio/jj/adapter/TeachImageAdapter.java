/*
 * Shows TeachBean items as images with rounded corners and passes a tapped item and its position
 * to the callback set through setOnItemClickListener. The adapter keeps a reference to the list it
 * was given, not a copy. Later changes to that list show up after the owner calls a notify method.
 */
package com.elvelio.jj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalrivio.pro.R;
import com.elvelio.mycommon.model.TeachBean;

import java.util.List;

public class TeachImageAdapter extends RecyclerView.Adapter<TeachImageAdapter.ViewHolder> {
    public List<TeachBean> items;
    public ItemClickCallback listener;

    public TeachImageAdapter(List<TeachBean> data) {
        this.items = data;
    }

    @NonNull
    @Override
    public TeachImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teach_image_list, parent, false);
        return new TeachImageAdapter.ViewHolder(row);
    }

    /**
     * Taps made before a callback is set are ignored.
     */
    private void dispatchItemClick(int position, View v) {
        if (listener != null) {
            listener.onItemClick(items.get(position), position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final TeachImageAdapter.ViewHolder holder, final int position) {

        // RoundedCorners takes its radius in pixels, so the corners are 60 pixels whatever the
        // screen density.
        Glide.with(holder.itemView.getContext())
                .load(items.get(position).getShowImg())
                .apply(new RequestOptions().transform(new RoundedCorners(60)))
                .into(holder.image);

        // The callback receives the position captured here. This matches the row only while
        // changes are announced with a notify call that rebinds it.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }


    public void setOnItemClickListener(ItemClickCallback listener) {
        this.listener = listener;
    }

    public interface ItemClickCallback {
        void onItemClick(TeachBean teachBean, int position);
    }

}
