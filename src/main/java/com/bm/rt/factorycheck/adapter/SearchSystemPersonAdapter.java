/*
 * Shows Custodian items in a RecyclerView, one row per item inflated from
 * item_search_system_person. List handling is inherited from BaseRecyclerViewAdapter, and each
 * row's holder fills its view by handing the Custodian to the generated data binding.
 */
package com.bm.rt.factorycheck.adapter;

import android.view.ViewGroup;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseRecyclerViewAdapter;
import com.bm.rt.factorycheck.base.BaseRecyclerViewHolder;
import com.bm.rt.factorycheck.bean.Custodian;
import com.bm.rt.factorycheck.databinding.ItemSearchSystemPersonBinding;

public class SearchSystemPersonAdapter extends BaseRecyclerViewAdapter<Custodian> {


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_search_system_person);
    }

    class ViewHolder extends BaseRecyclerViewHolder<Custodian, ItemSearchSystemPersonBinding> {

        public ViewHolder(ViewGroup viewGroup, int layoutResId) {
            super(viewGroup, layoutResId);
        }

        @Override
        public void onBindViewHolder(Custodian object, int p) {
            // A null item leaves the binding untouched, so a recycled row keeps showing the
            // Custodian that was bound to it before.
            if (object != null) {
                binding.setCustodian(object);
            }
        }
    }

}
