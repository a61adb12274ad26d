/*
 * Shows the images chosen for upload plus one extra cell, marked by an empty string in the
 * adapter's data, that acts as an add button. An empty entry hides topView, which holds the delete
 * button, and shows imgAdd instead. A tap on imgAdd calls the OnAddListener. A tap on delete
 * removes an entry and keeps one empty entry at the end.
 */
package com.elvelio.jj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dalrivio.pro.R;
import com.elvelio.mycommon.base.BaseAdapter;
import com.elvelio.mycommon.base.BaseViewHolder;

import app.common.listener.OnAddListener;

import java.util.List;

public class UploadImgAdapter extends BaseAdapter<String, BaseViewHolder> {

    public Context context;
    /**
     * May stay null, in which case taps on the add cell do nothing.
     */
    public OnAddListener addListener;

    public void setOnAddListener(OnAddListener listener) {
        this.addListener = listener;
    }

    public UploadImgAdapter(Context context, List<String> uploadData) {
        super(uploadData);
        this.context = context;
        // an empty entry is shown as the add button
        getData().add("");
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void bindItem(@NonNull BaseViewHolder holder, final int position) {
        ImageView imgPath = (ImageView) holder.findView(R.id.imgPath);
        View topView = holder.findView(R.id.topView);
        ImageView imgDelete = (ImageView) holder.findView(R.id.imgDelete);
        ImageView imgAdd = (ImageView) holder.findView(R.id.imgAdd);
        // TextUtils.isEmpty treats both null and "" as the add cell.
        if (TextUtils.isEmpty(getData().get(position))) {
            topView.setVisibility(View.GONE);
            imgAdd.setVisibility(View.VISIBLE);
        } else {
            topView.setVisibility(View.VISIBLE);
            imgAdd.setVisibility(View.GONE);
        }
        Glide.with(holder.itemView.getContext()).load(getData().get(position)).into(imgPath);
        imgPath.setOnClickListener(new AddClickListener(position));
        imgAdd.setOnClickListener(new AddClickListener(position));
        // The captured position stays valid because removeItem redraws every row after each
        // removal.
        imgDelete.setOnClickListener(v -> removeItem(position, v));
    }

    /**
     * A removal leaves the list ending with one empty entry: it is appended unless the list
     * already ends with one.
     */
    private void removeItem(int position, View v) {
        // Example: removing index 0 from ["a","b",""] gives ["b",""]. The last entry is already
        // empty, so nothing is added.
        getData().remove(position);
        if (getData().isEmpty() || !TextUtils.isEmpty(getData().get(getData().size() - 1))) {
            getData().add("");
        }
        notifyDataSetChanged();
    }

    public class AddClickListener implements View.OnClickListener {

        public AddClickListener(int position) {
        }

        @Override
        public void onClick(View v) {
            // Only the imgAdd view passes this check, so taps on imgPath do not call onAdd.
            if (v.getId() == R.id.imgAdd) {
                if (addListener != null) {
                    addListener.onAdd();
                }
            }
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_img_upload;
    }

}
