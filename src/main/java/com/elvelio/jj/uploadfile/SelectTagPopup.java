/*
 * Centered XPopup dialog that lists tags in a RecyclerView through SelectTagAdapter and reports
 * the checked ones to a listener. The constructor builds the adapter from the given models, and
 * onCreate wires the confirm and cancel views to it. The confirm handler joins the ids and names
 * of checked items into two comma-separated strings. setDismissPop must be called before either
 * button is pressed, because both handlers call the listener directly.
 */
package com.elvelio.jj.uploadfile;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.elvelio.jj.R;
import com.elvelio.jj.adapter.SelectTagAdapter;
import com.elvelio.mycommon.model.TagListModel;

import java.util.List;

public class SelectTagPopup extends CenterPopupView {

    public OnTagSelectListener dismissListener;

    public TextView cancelView,confirmView;
    public RecyclerView tagRecycler;
    public List<TagListModel> tags;
    public SelectTagAdapter adapter;
    /**
     * Scratch buffers for one confirm press; onConfirmClick replaces them after each use, so
     * selections do not pile up across presses.
     */
    public StringBuilder selectedIds = new StringBuilder();
    public StringBuilder selectedNames = new StringBuilder();

    public SelectTagPopup(@NonNull Context context,List<TagListModel> models) {
        super(context);
        tags = models;
        adapter = new SelectTagAdapter(context,models);
    }

    public void setDismissPop(OnTagSelectListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.select_tag_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        confirmView = findViewById(R.id.confirm);
        cancelView = findViewById(R.id.cancel);
        tagRecycler = findViewById(R.id.rv_tags);

        confirmView.setOnClickListener(v -> onConfirmClick(v));
        cancelView.setOnClickListener(v -> onCancelClick(v));
        tagRecycler.setAdapter(adapter);
    }

    private void onCancelClick(View v) {dismissListener.cancel();}

    private void onConfirmClick(View v) {
        // Example: checked items with ids 3 and 7 and names A and B give "3,7," and "A,B," before
        // trimming.
        for (int i = 0;i < adapter.getData().size();i ++){
            if (adapter.getData().get(i).isCheck()){
                selectedIds.append(adapter.getData().get(i).getId());
                selectedNames.append(adapter.getData().get(i).getName());
                selectedIds.append(",");
                selectedNames.append(",");
            }
        }
        // Only the final comma is removed, so "3,7," becomes "3,7". With nothing checked, both
        // strings stay empty and are still reported.
        if (!TextUtils.isEmpty(selectedIds)) {
            if (selectedIds.lastIndexOf(",") != -1) {
                selectedIds.deleteCharAt(selectedIds.lastIndexOf(","));
                selectedNames.deleteCharAt(selectedNames.lastIndexOf(","));
            }
        }
        // The popup does not close itself here; the listener decides whether to dismiss it.
        dismissListener.onTagsSelected(selectedIds.toString(), selectedNames.toString());
        selectedIds = new StringBuilder();
        selectedNames = new StringBuilder();
    }

    public interface OnTagSelectListener {
        void onTagsSelected(String tagIds,String tagNames);
        void cancel();
    }
}
