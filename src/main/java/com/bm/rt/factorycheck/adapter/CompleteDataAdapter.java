/*
 * Shows Factory items in rows that have a checkbox and name and address fields that expand when
 * tapped. Each bind replaces the row's listeners with ones that capture the item now bound. The
 * checkbox writes its state into the item's isChecked, so whoever holds the list can read the
 * selections from the items themselves. Tapping the name or the address flips bName or bAddress
 * and applies the flag as that TextView's single-line mode.
 */
package com.bm.rt.factorycheck.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseRecyclerViewAdapter;
import com.bm.rt.factorycheck.base.BaseRecyclerViewHolder;
import com.bm.rt.factorycheck.bean.Factory;
import com.bm.rt.factorycheck.databinding.ItemCompleteDataBinding;

public class CompleteDataAdapter extends BaseRecyclerViewAdapter<Factory> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RecyclerHolder(viewGroup, R.layout.item_complete_data);
    }

    class RecyclerHolder extends BaseRecyclerViewHolder<Factory, ItemCompleteDataBinding> {


        public RecyclerHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @Override
        public void onBindViewHolder(final Factory object, final int position) {
            if (object != null) {
                binding.setFactory(object);
                // The listener is replaced on every bind, so a recycled checkbox writes only to
                // the item currently shown.
                binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // The selection is stored on the item, not on the row, so it survives
                        // scrolling.
                        object.isChecked = isChecked;
                    }
                });

                // Both flags and fields are reset to single-line on every bind, so the first tap
                // after a rebind always switches that field to multi-line.
                object.bName = true;
                object.bAddress = true;
                binding.tvName.setSingleLine(true);
                binding.tvAddress.setSingleLine(true);
                binding.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // True means single-line: the first tap gives false and expands the name,
                        // and a second tap collapses it again.
                        object.bName = !object.bName;
                        binding.tvName.setSingleLine(object.bName);
                    }
                });

                // Works like the name toggle, but uses bAddress and tvAddress.
                binding.tvAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        object.bAddress = !object.bAddress;
                        binding.tvAddress.setSingleLine(object.bAddress);
                    }
                });
            }
        }
    }
}
