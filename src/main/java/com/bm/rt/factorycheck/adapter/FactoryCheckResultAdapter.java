/*
 * Lists the failed clauses of a check result, one row per CheckResult.FactoryResult, showing each
 * clause number with a suffix and the clause's text. The adapter reads the list it was given at
 * construction for both the row count and the binding, so the rows follow that same list object.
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

public class FactoryCheckResultAdapter extends RecyclerView.Adapter<FactoryCheckResultAdapter.FactoryCheckResultViewHolder> {
    private Context mContext;
    private List<CheckResult.FactoryResult> mList;

    public FactoryCheckResultAdapter(Context mContext, List<CheckResult.FactoryResult> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public FactoryCheckResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_factory_check_detail, parent, false);
        return new FactoryCheckResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FactoryCheckResultViewHolder holder, int position) {
        CheckResult.FactoryResult factoryResult = mList.get(position);

        // The label is the rule value followed by "条款"; for example, "4.2" becomes "4.2条款", and a
        // null rule gives "null条款" by Java string joining.
        holder.tv_name.setText(factoryResult.no_accord_rule + "条款");
        // The clause text is shown as it is, with no formatting.
        holder.tv_content.setText(factoryResult.no_accord_text);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Declared static because it uses no adapter state, only the two TextViews it looks up once.
     */
    static class FactoryCheckResultViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_content;

        public FactoryCheckResultViewHolder(View itemView) {
            super(itemView);

            tv_name = ((TextView) itemView.findViewById(R.id.tv_name));
            tv_content = ((TextView) itemView.findViewById(R.id.tv_content));
        }
    }
}
