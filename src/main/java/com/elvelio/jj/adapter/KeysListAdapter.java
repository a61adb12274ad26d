/*
 * Shows a list of strings as single-text rows in a RecyclerView and passes the position and string
 * of a tapped row to mOnItemClickListener. Each row's click listener is created once with the row
 * and stored as its tag. Binding pulls the listener back and sets its position, so a tap reports
 * the position from the row's last bind.
 */
package com.elvelio.jj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.pro.R;
import com.dalrivio.publik.adapter.BaseRVAdapter;

import java.util.ArrayList;
import java.util.List;

public class KeysListAdapter extends BaseRVAdapter<KeysListAdapter.ViewHolder> {

    public List<String> items = new ArrayList<>();
    public LayoutInflater inflater;

    public KeysListAdapter(Context context) {
    }

    /**
     * Replaces the contents rather than appending. Null or an empty list leaves the adapter empty,
     * and the list is redrawn in both cases.
     */
    public void addAll(List<String> data) {
        items.clear();
        if (data != null && data.size() > 0) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View row = inflater.inflate(R.layout.item_search_list, parent, false);
        // the listener is kept as the tag so binding can update its position
        ItemClickListener listener = new ItemClickListener();
        row.setOnClickListener(listener);
        row.setTag(listener);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast works because onCreateViewHolder stores an ItemClickListener as the tag of
        // every row.
        ItemClickListener listener = (ItemClickListener) holder.itemView.getTag();
        listener.setPosition(position);
        holder.textView.setText(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
        }
    }

    public class ItemClickListener extends BaseItemClickListener {

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, items.get(position));
            }
        }
    }
}
