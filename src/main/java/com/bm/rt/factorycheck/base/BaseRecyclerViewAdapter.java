/*
 * Keeps the row items in data and binds each one through its holder's onBaseBindViewHolder. Every
 * bind sets a fresh click listener on the row.
 */
package com.bm.rt.factorycheck.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.rt.factorycheck.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the rows' items and binds each through its BaseRecyclerViewHolder. A tap on a row goes to
 * the OnItemClickListener with the row's item and position.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected List<T> data = new ArrayList<>();
    protected OnItemClickListener<T> listener;

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        final T item = data.get(position);
        holder.onBaseBindViewHolder(item, position);
        // The listener captures this bind's item and position. The listener field is read at click
        // time, so setOnItemClickListener can be called before or after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addAll(List<T> list) {
        // Appends and redraws everything; a null list throws from addAll.
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> list) {
        // Keeps the caller's list itself, not a copy, so a later addAll also grows the caller's
        // list.
        data = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }
}
