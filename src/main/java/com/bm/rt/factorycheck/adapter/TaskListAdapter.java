/*
 * Shows TaskProgress items in a RecyclerView, one item_task_list row each. List storage is
 * inherited from BaseRecyclerViewAdapter, and each holder passes its TaskProgress to the binding's
 * task variable.
 */
package com.bm.rt.factorycheck.adapter;

import android.view.ViewGroup;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseRecyclerViewAdapter;
import com.bm.rt.factorycheck.base.BaseRecyclerViewHolder;
import com.bm.rt.factorycheck.bean.TaskProgress;
import com.bm.rt.factorycheck.databinding.ItemTaskListBinding;

public class TaskListAdapter extends BaseRecyclerViewAdapter<TaskProgress> {


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_task_list);
    }

    class ViewHolder extends BaseRecyclerViewHolder<TaskProgress, ItemTaskListBinding> {

        public ViewHolder(ViewGroup viewGroup, int layoutResId) {
            super(viewGroup, layoutResId);
        }

        @Override
        public void onBindViewHolder(TaskProgress object, int p) {
            // Null items are skipped, which leaves any earlier binding on a recycled row in place.
            if (object != null) {
                binding.setTask(object);
            }
        }
    }

}
