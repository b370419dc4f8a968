/*
 * Shows ExternalQuality1 items in item_external_quality_1 rows by handing each item to the row's
 * data binding, which does all the field display.
 */
package com.bm.rt.factorycheck.adapter;

import android.view.ViewGroup;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseRecyclerViewAdapter;
import com.bm.rt.factorycheck.base.BaseRecyclerViewHolder;
import com.bm.rt.factorycheck.bean.ExternalQuality1;
import com.bm.rt.factorycheck.databinding.ItemExternalQuality1Binding;

public class ExternalQualityFeedback1Adapter extends BaseRecyclerViewAdapter<ExternalQuality1> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(viewGroup, R.layout.item_external_quality_1);
    }

    class ViewHolder extends BaseRecyclerViewHolder<ExternalQuality1, ItemExternalQuality1Binding> {

        public ViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @Override
        public void onBindViewHolder(ExternalQuality1 object, int position) {
            // A null item skips binding, so a recycled row keeps the previous item's values.
            if (object != null) {

                binding.setObject(object);

            }
        }
    }
}
