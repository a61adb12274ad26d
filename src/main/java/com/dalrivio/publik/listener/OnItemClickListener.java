package com.dalrivio.publik.listener;

/**
 * A list row was tapped: its position and its item.
 */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}
