/*
 * Lists notification messages in data-bound rows, each with a checkbox tied to the message's
 * isChecked field. The row title is chosen by the message's module type. Toggling the checkbox
 * writes the new state back into that same Message, so the selection lives in the data and not in
 * the views.
 */
package com.bm.rt.factorycheck.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseRecyclerViewAdapter;
import com.bm.rt.factorycheck.base.BaseRecyclerViewHolder;
import com.bm.rt.factorycheck.bean.Message;
import com.bm.rt.factorycheck.databinding.ItemMessageNotificationBinding;

public class MessageNotificationAdapter extends BaseRecyclerViewAdapter<Message> {
    private Activity mActivity;

    public MessageNotificationAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_message_notification);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<Message, ItemMessageNotificationBinding> {
        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(final Message message, int position) {
            if (message != null) {
                binding.setMessage(message);
                // The checkbox is shown only for messages already checked. Unchecking one leaves
                // it visible until the row is bound again, when it is hidden.
                binding.checkbox.setVisibility(message.isChecked ? View.VISIBLE : View.GONE);
                // A recycled row still holds its old message's listener: drop it before setting
                // the state.
                binding.checkbox.setOnCheckedChangeListener(null);
                binding.checkbox.setChecked(message.isChecked);
                // Module types 1 to 5 each get a fixed title; for any other value this method sets
                // no title text.
                if (message.moduleType == 1) {
                    binding.tvTitle.setText("关于企业分类等级变化提醒");
                } else if (message.moduleType == 2) {
                    binding.tvTitle.setText("关于检查人员变更提醒");
                } else if (message.moduleType == 3) {
                    binding.tvTitle.setText("关于企业证书状态变化提醒");
                } else if (message.moduleType == 4) {
                    binding.tvTitle.setText("关于检查任务阶段变化提醒");
                } else if (message.moduleType == 5) {
                    binding.tvTitle.setText("关于检查计划时间变化提醒");
                }
                // Added after setChecked so the bind itself causes no write-back. The message is
                // captured, so each row updates only the message it was bound to.
                binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        message.isChecked = isChecked;
                    }
                });
            }
        }
    }
}
