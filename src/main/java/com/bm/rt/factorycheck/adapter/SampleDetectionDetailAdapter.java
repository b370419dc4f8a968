/*
 * Shows the sample forms of a task's progress as data-bound rows, handing each non-null form to
 * the layout's task variable and leaving all display logic to the item layout.
 */
package com.bm.rt.factorycheck.adapter;

import android.view.ViewGroup;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseRecyclerViewAdapter;
import com.bm.rt.factorycheck.base.BaseRecyclerViewHolder;
import com.bm.rt.factorycheck.bean.TaskProgress;
import com.bm.rt.factorycheck.databinding.ItemSampleDetectionDetailBinding;

public class SampleDetectionDetailAdapter extends BaseRecyclerViewAdapter<TaskProgress.SampleForm> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_sample_detection_detail);
    }

    class ViewHolder extends BaseRecyclerViewHolder<TaskProgress.SampleForm, ItemSampleDetectionDetailBinding> {
        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(TaskProgress.SampleForm object, int position) {
            // A null form leaves the row showing the values of whatever it last displayed.
            if (object != null) {
                binding.setTask(object);
            }
        }
    }
}
