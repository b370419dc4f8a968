/*
 * Lists CheckResult.UnConfirm entries, one row per entry, inflated from item_factory_check_detail
 * with the context given at construction. Each row shows the entry's no_accord_rule followed by
 * the suffix 条款 in tv_name, and its no_accord_text in tv_content. Each holder looks up its two
 * text views once, so binding a row only sets their text.
 */
package com.bm.rt.factorycheck.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.CheckResult;

import java.util.List;

/**
 * 不符合项列表Adapter
 */
public class SimpleCheckResultAdapter extends RecyclerView.Adapter<SimpleCheckResultAdapter.FactoryCheckResultViewHolder> {
    private Context mContext;
    private List<CheckResult.UnConfirm> mList;

    public SimpleCheckResultAdapter(Context mContext, List<CheckResult.UnConfirm> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public FactoryCheckResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_factory_check_detail, viewGroup, false);

        return new FactoryCheckResultViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(FactoryCheckResultViewHolder holder, int position) {
        CheckResult.UnConfirm factoryResult = mList.get(position);
        // String concatenation turns a null no_accord_rule into the text null, so the suffix is
        // always shown.
        holder.tv_name.setText(factoryResult.no_accord_rule + "条款");
        holder.tv_content.setText(factoryResult.no_accord_text);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives;
        // onBindViewHolder is then never called.
        return mList == null ? 0 : mList.size();
    }

    static class FactoryCheckResultViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_content;

        public FactoryCheckResultViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
