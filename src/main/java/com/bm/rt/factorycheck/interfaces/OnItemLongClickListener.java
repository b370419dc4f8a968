/*
 * Callback receiving a long-pressed item of type T and its position.
 */
package com.bm.rt.factorycheck.interfaces;

public interface OnItemLongClickListener<T> {
    void onLongClick(T item, int position);
}
