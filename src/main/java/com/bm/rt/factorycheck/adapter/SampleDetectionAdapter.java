/*
 * Declares a RecyclerView adapter over a list of strings, keeping the context and list from its
 * constructor. It reports zero items, so the RecyclerView never asks it to create or bind a row.
 */
package com.bm.rt.factorycheck.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class SampleDetectionAdapter  extends RecyclerView.Adapter<SampleDetectionAdapter.SampleDetectionHolder> {

        private List<String> mList;
        private Context mContext;

        public SampleDetectionAdapter(Context context, List<String> list) {
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public SampleDetectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public void onBindViewHolder(SampleDetectionHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // With a count of zero, onCreateViewHolder and onBindViewHolder are not called,
            // whatever the stored list holds.
            return 0;
        }

        class SampleDetectionHolder extends RecyclerView.ViewHolder {


            public SampleDetectionHolder(View itemView) {
                super(itemView);
            }
        }
}
