package com.elvelio.mycommon.base;

import android.view.View;

/**
 * Holder that clears its own state, then binds one item.
 */
public abstract class BaseStepViewHolder<ItemType> extends BaseViewHolder{

    protected BaseStepViewHolder(View view) {
        super(view);
    }

    /** reset viewholder state */
    public abstract void reset();

    /** bind item data to view */
    public abstract void bindItem(int position, ItemType item);
}
