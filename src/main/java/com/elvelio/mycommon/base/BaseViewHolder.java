/*
 * ViewHolder base adding findView, which searches itemView and returns the match cast to whatever
 * View subtype the caller assigns it to.
 */
package com.elvelio.mycommon.base;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * find view
     */
    public  <T extends View> T findView(@IdRes int id) {
        return itemView.findViewById(id);
    }

}
