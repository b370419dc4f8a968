/*
 * Lists satisfaction surveys by title and opens the survey screen for the one tapped. Rows are
 * inflated from one layout with the parent given but not attached, leaving RecyclerView to add
 * them. Tapping a row's root starts SatisfactionSurveyActivity with the item's id under the extra
 * key satisfactionId.
 */
package com.bm.rt.factorycheck.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.activity.SatisfactionSurveyActivity;
import com.bm.rt.factorycheck.bean.ManyiduItem;

import java.util.List;

public class ManyiduAdapter extends RecyclerView.Adapter<ManyiduAdapter.ManyiduHolder> {
    private List<ManyiduItem> mList;
    private Context mContext;

    /**
     * Takes an Activity, so startActivity on the stored context needs no new-task flag.
     */
    public ManyiduAdapter(Activity context, List<ManyiduItem> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ManyiduAdapter.ManyiduHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_manyidu, parent, false);
        return new ManyiduHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ManyiduAdapter.ManyiduHolder holder, final int position) {
        holder.tvTitel.setText(mList.get(position).SATISFACTION_TITLE);
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SatisfactionSurveyActivity.class);
                // The id is read from the list at the bound position when the row is tapped, so
                // the survey opened belongs to whichever item sits there at that moment.
                intent.putExtra("satisfactionId", mList.get(position).SATISFACTION_ID);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Static, so holders keep no reference to the adapter, and their views are found once on
     * creation.
     */
    static class ManyiduHolder extends RecyclerView.ViewHolder {
        private TextView tvTitel;
        private RelativeLayout rlRoot;
        public ManyiduHolder(View itemView) {
            super(itemView);
            tvTitel = itemView.findViewById(R.id.tv_title);
            rlRoot = itemView.findViewById(R.id.rl_root);
        }
    }
}
