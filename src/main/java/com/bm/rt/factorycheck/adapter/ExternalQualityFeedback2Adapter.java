/*
 * Shows a list of strings, one per row, each passed to the row binding's object variable; row taps
 * go through the base adapter's listener.
 */
package com.bm.rt.factorycheck.adapter;

import android.view.ViewGroup;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseRecyclerViewAdapter;
import com.bm.rt.factorycheck.base.BaseRecyclerViewHolder;
import com.bm.rt.factorycheck.databinding.ItemExternalQuality2Binding;

/**
 * Certificate codes of one external quality source; each row shows one code.
 */
public class ExternalQualityFeedback2Adapter extends BaseRecyclerViewAdapter<String> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(viewGroup, R.layout.item_external_quality_2);
    }

    class ViewHolder extends BaseRecyclerViewHolder<String, ItemExternalQuality2Binding> {

        public ViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @Override
        public void onBindViewHolder(String object, int position) {
            // A null entry skips setObject, so a recycled row keeps the value it showed before.
            if (object != null) {
                binding.setObject(object);
            }
        }
    }
}
