/*
 * Binds BaseStepViewHolder items by calling reset to clear recycled state before bindItem. It
 * starts with a null list, so call setData before display.
 */
package com.elvelio.mycommon.base;

import androidx.annotation.NonNull;

public abstract class BaseStepAdapter<ItemType> extends BaseAdapter<ItemType , BaseStepViewHolder<ItemType>>{

    protected BaseStepAdapter() {
        super(null);
    }

    @Override
    public void bindItem(@NonNull BaseStepViewHolder<ItemType> holder, int position) {
        holder.reset();
        holder.bindItem(position, getData().get(position));
    }

}
