/*
 * Shows the list of optional shortcuts with a checkbox each, so the user can pick which ones
 * appear on the home screen. Row text comes from the name list, while the icon and the key checked
 * against the chosen-key list come from fixed positions 0 to 12. User toggles go to the listener
 * as the new checked state plus the row position, and the caller decides what to add or remove.
 */
package com.bm.rt.factorycheck.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.interfaces.OnItemClickListener;

import java.util.List;

public class AddActionAdapter extends RecyclerView.Adapter<AddActionAdapter.AddActionHolder> {

    private Context mContext;
    /**
     * Display names, one per row; their order must match the position-to-key mapping in
     * onBindViewHolder.
     */
    private List<String> mList;
    /**
     * Keys already chosen; read only to set each checkbox's starting state.
     */
    private List<String> actions;
    /**
     * Gets the new checked state and the row position on each user toggle; may be null.
     */
    private OnItemClickListener<Boolean> mListener;

    public AddActionAdapter(Context context, List<String> list, List<String> actions, OnItemClickListener<Boolean> listener) {
        mContext = context;
        mList = list;
        this.actions = actions;
        mListener = listener;
    }

    @Override
    public AddActionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_add_action, parent, false);
        return new AddActionHolder(inflate);
    }

    @Override
    public void onBindViewHolder(AddActionHolder holder, final int position) {
        // Only the text comes from mList; icon and key depend on position alone.
        holder.tv_name.setText(mList.get(position));
        // A recycled last row gets its divider back.
        holder.view_line.setVisibility(View.VISIBLE);
        // A recycled row still holds its old row's listener: drop it before setting the state.
        holder.cb_select.setOnCheckedChangeListener(null);
        if (position == 0) {
            // For example, if actions contains "chaxun", row 0 starts checked.
            holder.cb_select.setChecked(actions.contains("chaxun"));
            holder.iv_icon.setImageResource(R.drawable.add_action_2);
        } else if (position == 1) {
            holder.cb_select.setChecked(actions.contains("lishi"));
            holder.iv_icon.setImageResource(R.drawable.add_action_3);
        } else if (position == 2) {
            holder.cb_select.setChecked(actions.contains("renzheng"));
            holder.iv_icon.setImageResource(R.drawable.add_action_4);
        } else if (position == 3) {
            holder.cb_select.setChecked(actions.contains("waibu"));
            holder.iv_icon.setImageResource(R.drawable.add_action_5);
        } else if (position == 4) {
            holder.cb_select.setChecked(actions.contains("xingfeng"));
            holder.iv_icon.setImageResource(R.drawable.add_action_6);
        } else if (position == 5) {
            holder.cb_select.setChecked(actions.contains("guanyu"));
            holder.iv_icon.setImageResource(R.drawable.add_action_9);
        } else if (position == 6) {
            holder.cb_select.setChecked(actions.contains("manyi"));
            holder.iv_icon.setImageResource(R.drawable.add_action_10);
        } else if (position == 7) {
            holder.cb_select.setChecked(actions.contains("shengchan"));
            holder.iv_icon.setImageResource(R.drawable.add_action_11);
        } else if (position == 8) {
            holder.cb_select.setChecked(actions.contains("geren"));
            holder.iv_icon.setImageResource(R.drawable.add_action_12);
        } else if (position == 9) {
            holder.cb_select.setChecked(actions.contains("gege"));
            holder.iv_icon.setImageResource(R.drawable.add_action_13);
        } else if (position == 10) {
            holder.cb_select.setChecked(actions.contains("banben"));
            holder.iv_icon.setImageResource(R.drawable.add_action_14);
        } else if (position == 11) {
            holder.cb_select.setChecked(actions.contains("yijian"));
            holder.iv_icon.setImageResource(R.drawable.add_action_15);
        }else if (position == 12) {
            holder.cb_select.setChecked(actions.contains("yonghu"));
            holder.iv_icon.setImageResource(R.drawable.add_action_16);
            // Row 12 is the last one in the mapping and drops its divider.
            holder.view_line.setVisibility(View.GONE);
        }
        // Attached only after setChecked, so restoring the saved state fires nothing and only user
        // toggles are reported; unchecking row 1 calls onClick(false, 1).
        holder.cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mListener != null) {
                    mListener.onClick(isChecked, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the row's views once per inflated item for reuse on each bind.
     */
    class AddActionHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_name;
        private CheckBox cb_select;
        private View view_line;

        public AddActionHolder(View itemView) {
            super(itemView);

            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            cb_select = (CheckBox) itemView.findViewById(R.id.cb_select);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }

}
