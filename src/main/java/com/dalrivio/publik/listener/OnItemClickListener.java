package com.dalrivio.publik.listener;

/**
 * Hears a tap on a list item: its position and the item.
 */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}
