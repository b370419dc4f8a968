/*
 * Inflates a row through data binding and keeps its binding. onBaseBindViewHolder lets the
 * subclass set variables and then applies them at once.
 */
package com.bm.rt.factorycheck.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A row inflated through data binding; subclasses bind their item in onBindViewHolder.
 */
public abstract class BaseRecyclerViewHolder<T, D extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public D binding;

    public BaseRecyclerViewHolder(ViewGroup parent, int layoutResId) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false).getRoot());
        // getBinding finds the binding that the inflate above stored on the root view.
        binding = DataBindingUtil.getBinding(itemView);
    }

    public abstract void onBindViewHolder(T item, int position);

    void onBaseBindViewHolder(T item, int position) {
        onBindViewHolder(item, position);
        // Applies the new variables now instead of on the next frame, so the row is measured with
        // its current data.
        binding.executePendingBindings();
    }
}
