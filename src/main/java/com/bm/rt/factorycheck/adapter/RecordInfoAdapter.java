/*
 * Creates certificate record rows from the item_record_info layout; the holder's bind step writes
 * nothing, so each row shows only what the layout itself defines.
 */
package com.bm.rt.factorycheck.adapter;

import android.view.ViewGroup;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseRecyclerViewAdapter;
import com.bm.rt.factorycheck.base.BaseRecyclerViewHolder;
import com.bm.rt.factorycheck.bean.CertificateRecord;
import com.bm.rt.factorycheck.databinding.ItemRecordInfoBinding;

/**
 * Item storage and binding setup come from the base adapter; only the holder is defined here.
 */
public class RecordInfoAdapter extends BaseRecyclerViewAdapter<CertificateRecord> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_record_info);
    }

    class ViewHolder extends BaseRecyclerViewHolder<CertificateRecord, ItemRecordInfoBinding> {
        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(CertificateRecord object, int position) {
        }
    }
}
