/*
 * Shows tags as toggle chips. Each tap flips the tapped TagListModel's check flag, so any number
 * of tags can be chosen at once. The model's isCheck value is the only selection state. bindItem
 * derives the styling from it on every bind: white text on the chosen shape, or textColor2 text on
 * the plain shape.
 */
package com.elvelio.jj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrivio.pro.R;
import com.elvelio.mycommon.base.BaseAdapter;
import com.elvelio.mycommon.base.BaseViewHolder;
import com.elvelio.mycommon.model.TagListModel;

import java.util.List;

public class SelectTagAdapter extends BaseAdapter<TagListModel, BaseViewHolder> {

    public Context context;

    public SelectTagAdapter(Context context, List<TagListModel> list) {
        super(list);
        this.context = context;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void bindItem(@NonNull BaseViewHolder holder, final int position) {
        final TextView tv_tag = holder.itemView.findViewById(R.id.tv_tag);
        tv_tag.setText(getData().get(position).getName());
        if (getData().get(position).isCheck()) {
            tv_tag.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            tv_tag.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_tag_choose));
        } else {
            tv_tag.setTextColor(holder.itemView.getResources().getColor(R.color.textColor2));
            tv_tag.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_tag));
        }
        // The lambda captures this bind's position. It stays correct because toggleCheck redraws
        // the whole list after each tap.
        tv_tag.setOnClickListener(v -> {
            toggleCheck(position, tv_tag, holder, v);
        });
    }

    /**
     * Restyling here shows the change at once. The notifyDataSetChanged that follows rebinds every
     * row, applying the same styling from the updated model.
     */
    private void toggleCheck(final int position, final TextView tv_tag, @NonNull BaseViewHolder holder, final View v) {
        if (getData().get(position).isCheck()) {
            getData().get(position).setCheck(false);
            tv_tag.setTextColor(holder.itemView.getResources().getColor(R.color.textColor2));
            tv_tag.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_tag));
        } else {
            getData().get(position).setCheck(true);
            tv_tag.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            tv_tag.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_tag_choose));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_tag;
    }

}
