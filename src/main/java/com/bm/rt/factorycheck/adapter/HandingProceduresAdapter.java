/*
 * Shows handling procedure steps as a numbered list, inflating each row from one layout and
 * caching its four text views in the holder. Each step gets a one-based number in a colored circle
 * plus its title and text. Taps on a row's transactor info view go to the listener given at
 * construction, together with that row's position.
 */
package com.bm.rt.factorycheck.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.HandingProcess;
import com.bm.rt.factorycheck.interfaces.RecycleOnClickListener;

import java.util.List;

public class HandingProceduresAdapter extends RecyclerView.Adapter<HandingProceduresAdapter.HandingProceduresHolder> {
    private List<HandingProcess> mList;
    private Context mContext;
    private RecycleOnClickListener mListener;

    public HandingProceduresAdapter(Context context, List<HandingProcess> list, RecycleOnClickListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
    }

    @Override
    public HandingProceduresHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_handing_procedures, parent, false);

        return new HandingProceduresHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final HandingProceduresHolder holder, final int position) {

        HandingProcess handingProcess = mList.get(position);

        // The circle color cycles every four rows: remainder 0 purple, 1 yellow, 2 green, 3 red.
        // Position 5, shown as step 6, therefore gets yellow, and the four branches cover every
        // remainder of a non-negative position.
        if (position % 4 == 0) {

            holder.tv_img.setBackgroundResource(R.drawable.shape_circle_purple);

        } else if (position % 4 == 1) {

            holder.tv_img.setBackgroundResource(R.drawable.shape_circle_yellow);

        } else if (position % 4 == 2) {

            holder.tv_img.setBackgroundResource(R.drawable.shape_circle_green);

        } else if (position % 4 == 3) {

            holder.tv_img.setBackgroundResource(R.drawable.shape_circle_red);


        }

        // The addition runs first, so position 2 shows "3" and not "21". Turning the number into
        // text matters, since setText with a bare int would treat it as a resource id.
        holder.tv_img.setText(position + 1 + "");
        holder.tv_title.setText(handingProcess.flowpathTitle);
        holder.tv_content.setText(handingProcess.flowpathText);

        // The listener is replaced on every bind, so a recycled holder reports the position it was
        // last bound to.
        holder.tv_transactor_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mListener.onclick(holder.tv_transactor_info, position);

            }
        });

    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null. The adapter holds that same list
        // object, so changes to it appear once the caller notifies the adapter.
        return mList.size();
    }

    /**
     * Finds its views once, when it is created, so binding only sets their content.
     */
    class HandingProceduresHolder extends RecyclerView.ViewHolder {
        TextView tv_img;
        TextView tv_transactor_info;
        TextView tv_title, tv_content;

        public HandingProceduresHolder(View itemView) {
            super(itemView);

            tv_img = (TextView) itemView.findViewById(R.id.tv_img);
            tv_transactor_info = (TextView) itemView.findViewById(R.id.tv_transactor_info);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);

        }
    }
}
