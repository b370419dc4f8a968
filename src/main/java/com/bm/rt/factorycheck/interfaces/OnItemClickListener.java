/*
 * Callback receiving a clicked item of type T and its position.
 */
package com.bm.rt.factorycheck.interfaces;

public interface OnItemClickListener<T> {
    void onClick(T item, int position);
}
