/*
 * Binds history check tasks to data-bound rows and gives each row's root a background color chosen
 * by the task's classify type.
 */
package com.bm.rt.factorycheck.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseRecyclerViewAdapter;
import com.bm.rt.factorycheck.base.BaseRecyclerViewHolder;
import com.bm.rt.factorycheck.bean.HistoryTask;
import com.bm.rt.factorycheck.databinding.ItemHistoryCheckBinding;

/**
 * Item storage and view binding come from the base adapter, so only the holder and the coloring
 * are defined here.
 */
public class HistoryCheckTaskAdapter extends BaseRecyclerViewAdapter<HistoryTask> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_history_check);
    }

    class ViewHolder extends BaseRecyclerViewHolder<HistoryTask, ItemHistoryCheckBinding> {
        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(HistoryTask object, int position) {
            if (object != null) {
                binding.setTask(object);
                // TextUtils.equals does not throw on null, so a null classify type falls through
                // to yellow. F gives blue, TS green, HF purple and SC red; any other code, such as
                // "X", gives yellow.
                if (TextUtils.equals("F", object.classify_type)) {
                    binding.rlRoot.setBackgroundResource(R.drawable.blue_bg);
                } else if (TextUtils.equals("TS", object.classify_type)) {
                    binding.rlRoot.setBackgroundResource(R.drawable.green_bg);
                } else if (TextUtils.equals("HF", object.classify_type)) {
                    binding.rlRoot.setBackgroundResource(R.drawable.purple_bg);
                } else if (TextUtils.equals("SC", object.classify_type)) {
                    binding.rlRoot.setBackgroundResource(R.drawable.red_bg);
                } else {
                    binding.rlRoot.setBackgroundResource(R.drawable.yellow_bg);
                }
            }
        }
    }
}
