/*
 * Shows FileDetail items as data-bound rows built from the item_search_system layout; each
 * non-null item goes to the layout's file variable, which does the display.
 */
package com.bm.rt.factorycheck.adapter;

import android.view.ViewGroup;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseRecyclerViewAdapter;
import com.bm.rt.factorycheck.base.BaseRecyclerViewHolder;
import com.bm.rt.factorycheck.bean.FileDetail;
import com.bm.rt.factorycheck.databinding.ItemSearchSystemBinding;

public class SearchSystemFileAdapter extends BaseRecyclerViewAdapter<FileDetail> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_search_system);
    }

    class ViewHolder extends BaseRecyclerViewHolder<FileDetail, ItemSearchSystemBinding> {
        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(FileDetail object, int position) {
            // Null items are skipped, so a recycled row keeps its previous file's values.
            if (object != null) {
                binding.setFile(object);
            }
        }
    }
}
