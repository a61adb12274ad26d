/*
 * Generic RecyclerView adapter base holding the item list and an optional click listener.
 * onCreateViewHolder inflates getItemLayout(viewType) and hands the view to createViewHolder;
 * onBindViewHolder attaches the click handler, then delegates to bindItem.
 */
package com.elvelio.mycommon.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<ItemType, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH>{

    /**
     * getItemCount reads this directly, so it must be non-null once the adapter is attached;
     * setData swaps it without notifying the RecyclerView.
     */
    public List<ItemType> data;
    public OnItemClickListener<ItemType> itemClickListener;

    public BaseAdapter(List<ItemType> data) {
        this.data = data;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ItemType item = getData().get(position);
        // Position and item are fixed when the holder is bound, but the listener field is read at
        // click time, so it may be set later.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position, item);
            }
        });
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the view itself, but the parent's layout
        // params still apply.
        return createViewHolder(viewType,
                LayoutInflater.from(parent.getContext()).inflate(getItemLayout(viewType), parent, false));
    }

    /** 设置列表数据 */
    public BaseAdapter<ItemType, VH> setData(List<ItemType> data) {
        this.data = data;
        return this;
    }

    /** 获取列表数据 */
    public List<ItemType> getData() {
        return data;
    }

    /**
     * 子类必须重写便于复用Viewholder
     * @param viewType itemType
     * @return item layout resource id
     */
    public abstract int getItemLayout(int viewType);

    public abstract VH createViewHolder(int viewType, View itemView);

    public abstract void bindItem(@NonNull VH holder, int position);

    @Override
    public int getItemCount() {
        return data.size();
    }



    public interface OnItemClickListener<ItemType> {
        void onItemClick(int position, ItemType item);
    }
}
