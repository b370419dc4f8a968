/*
 * Shows a grid of home-screen shortcut tiles, where each entry in the key list picks a Chinese
 * label and an icon during binding. A tap reads the label shown on the tile and either starts the
 * matching screen or calls a method on MainActivity. A long press on some tiles shows a delete
 * icon. Tapping that icon turns the label back into its key and hands the key to the listener.
 * Because both handlers work from the bound label, the key-to-label pairs in binding and the label
 * checks in the handlers must stay in step. The unread message count is shared by all rows and
 * changed through setNumber.
 */
package com.bm.rt.factorycheck.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.activity.AboutUsActivity;
import com.bm.rt.factorycheck.activity.AddActionActivity;
import com.bm.rt.factorycheck.activity.CertificateInfoActivity;
import com.bm.rt.factorycheck.activity.CertificationClassActivity;
import com.bm.rt.factorycheck.activity.ComplaintActivity;
import com.bm.rt.factorycheck.activity.ComplaintDetailActivity;
import com.bm.rt.factorycheck.activity.ExteranlQualityFeedback1Activity;
import com.bm.rt.factorycheck.activity.FactoryContactsActivity;
import com.bm.rt.factorycheck.activity.HistoryCheckTaskActivity;
import com.bm.rt.factorycheck.activity.MainActivity;
import com.bm.rt.factorycheck.activity.ManyiduActivity;
import com.bm.rt.factorycheck.activity.MessageNotificationActivity;
import com.bm.rt.factorycheck.activity.PersonalInfoActivity;
import com.bm.rt.factorycheck.activity.SystemSearchActivity;
import com.bm.rt.factorycheck.activity.VersionUpdateActivity;
import com.bm.rt.factorycheck.activity.WechatOfficialAccountsActivity;
import com.bm.rt.factorycheck.interfaces.OnPostionClickListener;

import java.util.ArrayList;
import java.util.List;

public class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.ActionHolder> {

    private Context mContext;
    /**
     * Tile keys in display order; each key picks the label and icon in binding, and the item count
     * is the size of this list.
     */
    private List<String> mList;
    /**
     * Only forwarded to the add page as the "action" extra; this adapter never reads or changes
     * it.
     */
    private ArrayList<String> actions;
    /**
     * Unread count drawn on the "xiaoxi" tile only; values of zero or below hide the badge.
     */
    private int messageNumber;
    /**
     * Receives the key of a tile whose delete icon was tapped; may be null, in which case delete
     * taps do nothing.
     */
    private OnPostionClickListener mListener;

    /**
     * Keeps the caller's lists as given, so later edits to them show up once the adapter is
     * notified.
     */
    public ActionAdapter(Context context, List<String> list, ArrayList<String> action, OnPostionClickListener listener) {
        mContext = context;
        mList = list;
        actions = action;
        mListener = listener;
    }

    /**
     * Rebinds every row even though only the message tile uses the count; for example setNumber(3)
     * shows "3" on that tile and setNumber(0) hides the badge.
     */
    public void setNumber(int number) {
        messageNumber = number;
        notifyDataSetChanged();
    }

    @Override
    public ActionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the row's layout params are built for it.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_action, parent, false);
        return new ActionHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ActionHolder holder, final int position) {
        // Keys not listed below get no label or icon here, so the label the tap handler reads is
        // not set by this binding. Every branch sets tv_mark visibility because holders are
        // recycled: a tile that once showed a count must not keep it. For the same reason the
        // delete icon starts hidden.
        holder.iv_delete.setVisibility(View.GONE);
        // Calling equals on the constant means a null key matches no branch instead of throwing.
        if ("xiaoxi".equals(mList.get(position))) {
            holder.tv_action_name.setText("消息通知");
            if (messageNumber > 0) {
                holder.tv_mark.setVisibility(View.VISIBLE);
                // Appending "" turns the int into text, so a count of 12 is shown as "12".
                holder.tv_mark.setText(messageNumber + "");
            } else {
                // INVISIBLE keeps the badge's space in the layout, so this tile lines up the same
                // as the others.
                holder.tv_mark.setVisibility(View.INVISIBLE);
            }
            holder.iv_action.setImageResource(R.drawable.message_notification);
        } else if ("qiye".equals(mList.get(position))) {
            holder.tv_action_name.setText("企业信息");
            holder.tv_mark.setVisibility(View.INVISIBLE);
            holder.iv_action.setImageResource(R.drawable.company_info);
        } else if ("zhengshu".equals(mList.get(position))) {
            holder.tv_action_name.setText("证书信息");
            holder.tv_mark.setVisibility(View.INVISIBLE);
            holder.iv_action.setImageResource(R.drawable.cerificate_info);
        } else if ("renwu".equals(mList.get(position))) {
            holder.tv_action_name.setText("任务进度");
            holder.tv_mark.setVisibility(View.INVISIBLE);
            holder.iv_action.setImageResource(R.drawable.task_progress);
        } else if ("manyi".equals(mList.get(position))) {
            holder.tv_action_name.setText("满意度调查");
            holder.tv_mark.setVisibility(View.INVISIBLE);
            holder.iv_action.setImageResource(R.drawable.satisfaction_survey);
        } else if ("xingfeng".equals(mList.get(position))) {
            holder.tv_action_name.setText("行风在线");
            holder.tv_mark.setVisibility(View.INVISIBLE);
            holder.iv_action.setImageResource(R.drawable.complaint);
        }  else if ("chaxun".equals(mList.get(position))) {
            holder.tv_action_name.setText("查询系统");
            holder.tv_mark.setVisibility(View.INVISIBLE);
            holder.iv_action.setImageResource(R.drawable.home_action_3);
        } else if ("lishi".equals(mList.get(position))) {
            holder.tv_action_name.setText("历史检查任务");
            holder.tv_mark.setVisibility(View.INVISIBLE);
            holder.iv_action.setImageResource(R.drawable.home_action_4);
        } else if ("renzheng".equals(mList.get(position))) {
            holder.tv_action_name.setText("认证课堂");
            holder.tv_mark.setVisibility(View.INVISIBLE);
            holder.iv_action.setImageResource(R.drawable.home_action_5);
        } else if ("waibu".equals(mList.get(position))) {
            holder.tv_action_name.setText("外部质量反馈信息");
            holder.tv_mark.setVisibility(View.INVISIBLE);
            holder.iv_action.setImageResource(R.drawable.home_action_6);
        } else if ("guanyu".equals(mList.get(position))) {
            holder.tv_action_name.setText("关于我们");
            holder.tv_mark.setVisibility(View.INVISIBLE);
            holder.iv_action.setImageResource(R.drawable.home_action_7);
        } else if ("shengchan".equals(mList.get(position))) {
            holder.tv_action_name.setText("生产厂联系人");
            holder.tv_mark.setVisibility(View.INVISIBLE);
            holder.iv_action.setImageResource(R.drawable.home_action_8);
        } else if ("geren".equals(mList.get(position))) {
            holder.tv_action_name.setText("个人资料");
            holder.tv_mark.setVisibility(View.INVISIBLE);
            holder.iv_action.setImageResource(R.drawable.home_action_1);
        } else if ("gege".equals(mList.get(position))) {
            holder.tv_action_name.setText("分中心微信号");
            holder.tv_mark.setVisibility(View.INVISIBLE);
            holder.iv_action.setImageResource(R.drawable.home_action_9);
        } else if ("banben".equals(mList.get(position))) {
            holder.tv_action_name.setText("版本更新");
            holder.tv_mark.setVisibility(View.INVISIBLE);
            holder.iv_action.setImageResource(R.drawable.home_action_10);
        } else if ("yijian".equals(mList.get(position))) {
            holder.tv_action_name.setText("意见反馈");
            holder.tv_mark.setVisibility(View.INVISIBLE);
            holder.iv_action.setImageResource(R.drawable.home_action_11);
        }
        else if ("yonghu".equals(mList.get(position))) {
            holder.tv_action_name.setText("用户中心");
            holder.tv_mark.setVisibility(View.INVISIBLE);
            holder.iv_action.setImageResource(R.drawable.home_action_2);
        }
        else if ("tianjia".equals(mList.get(position))) {
            // The label "添加" set here is the exact text the tap handler matches to open the add
            // page.
            holder.tv_action_name.setText("添加");
            holder.tv_mark.setVisibility(View.INVISIBLE);
            holder.iv_action.setImageResource(R.drawable.add);
        }
        // The destination is chosen from the label currently shown on the tile, not from the key,
        // so a label change here needs the same change in binding.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the delete icon is showing, a tap only hides it, so the first tap after a
                // long press cancels delete mode and does not navigate.
                if (holder.iv_delete.getVisibility() == View.VISIBLE) {
                    holder.iv_delete.setVisibility(View.GONE);
                } else {
                    String name = holder.tv_action_name.getText().toString();
                    if (TextUtils.equals(name, "添加")) {
                        //去添加页面
                        Intent intent = new Intent(mContext, AddActionActivity.class);
                        Bundle bundle = new Bundle();
                        // The add page gets the current chosen-key list so it can show which
                        // shortcuts are already on the home screen.
                        bundle.putStringArrayList("action", actions);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);

                    } else if (TextUtils.equals(name, "消息通知")) {
                        mContext.startActivity(new Intent(mContext, MessageNotificationActivity.class));
                    } else if (TextUtils.equals(name, "企业信息")) {
                        // This cast needs the adapter's context to be MainActivity; with any other
                        // context these three tiles throw ClassCastException on tap.
                        MainActivity activity = (MainActivity) mContext;
                        activity.companyInfo();
                    } else if (TextUtils.equals(name, "证书信息")) {
                        mContext.startActivity(new Intent(mContext, CertificateInfoActivity.class));
                    } else if (TextUtils.equals(name, "任务进度")) {
                        MainActivity activity = (MainActivity) mContext;
                        activity.taskProgress();
                    } else if (TextUtils.equals(name, "满意度调查")) {
                        mContext.startActivity(new Intent(mContext, ManyiduActivity.class));
                    } else if (TextUtils.equals(name, "行风在线")) {
                        mContext.startActivity(new Intent(mContext, ComplaintActivity.class));
                    }  else if (TextUtils.equals(name, "查询系统")) {
                        mContext.startActivity(new Intent(mContext, SystemSearchActivity.class));
                    }  else if (TextUtils.equals(name, "历史检查任务")) {
                        mContext.startActivity(new Intent(mContext, HistoryCheckTaskActivity.class));
                    }  else if (TextUtils.equals(name, "认证课堂")) {
                        mContext.startActivity(new Intent(mContext, CertificationClassActivity.class));
                    }  else if (TextUtils.equals(name, "外部质量反馈信息")) {
                        mContext.startActivity(new Intent(mContext, ExteranlQualityFeedback1Activity.class));
                    }  else if (TextUtils.equals(name, "关于我们")) {
                        mContext.startActivity(new Intent(mContext, AboutUsActivity.class));
                    }  else if (TextUtils.equals(name, "生产厂联系人")) {
                        Intent intent = new Intent(mContext, FactoryContactsActivity.class);
                        // The contacts screen gets its title text as an extra instead of fixing it
                        // itself.
                        intent.putExtra("title", "生产厂联系人");
                        mContext.startActivity(intent);
                    }  else if (TextUtils.equals(name, "个人资料")) {
                        mContext.startActivity(new Intent(mContext, PersonalInfoActivity.class));
                    }  else if (TextUtils.equals(name, "分中心微信号")) {
                        mContext.startActivity(new Intent(mContext, WechatOfficialAccountsActivity.class));
                    }  else if (TextUtils.equals(name, "版本更新")) {
                        mContext.startActivity(new Intent(mContext, VersionUpdateActivity.class));
                    }  else if (TextUtils.equals(name, "意见反馈")) {
                        mContext.startActivity(new Intent(mContext, ComplaintDetailActivity.class));
                    }  else if (TextUtils.equals(name, "用户中心")) {
                        MainActivity activity = (MainActivity) mContext;
                        activity.userCenter();
                    }
                }
            }
        });
        // Turns the label back into its key, the reverse of the binding; labels with no branch
        // here, such as 消息通知, 企业信息, 证书信息, 任务进度 and 添加, report nothing.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    String name = holder.tv_action_name.getText().toString();
                    if (TextUtils.equals(name, "满意度调查")) {
                        mListener.positionListener("manyi");
                    } else if (TextUtils.equals(name, "行风在线")) {
                        mListener.positionListener("xingfeng");
                    } else if (TextUtils.equals(name, "查询系统")) {
                        mListener.positionListener("chaxun");
                    }else if (TextUtils.equals(name, "历史检查任务")) {
                        mListener.positionListener("lishi");
                    }else if (TextUtils.equals(name, "认证课堂")) {
                        mListener.positionListener("renzheng");
                    }else if (TextUtils.equals(name, "外部质量反馈信息")) {
                        mListener.positionListener("waibu");
                    }else if (TextUtils.equals(name, "关于我们")) {
                        mListener.positionListener("guanyu");
                    }else if (TextUtils.equals(name, "生产厂联系人")) {
                        mListener.positionListener("shengchan");
                    }else if (TextUtils.equals(name, "个人资料")) {
                        mListener.positionListener("geren");
                    }else if (TextUtils.equals(name, "分中心微信号")) {
                        mListener.positionListener("gege");
                    }else if (TextUtils.equals(name, "版本更新")) {
                        mListener.positionListener("banben");
                    }else if (TextUtils.equals(name, "意见反馈")) {
                        mListener.positionListener("yijian");
                    }else if (TextUtils.equals(name, "用户中心")) {
                        mListener.positionListener("yonghu");
                    }
                }
            }
        });
        holder.ll_root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only the fifth item through the second-to-last can show the delete icon; for
                // example with 10 items that is positions 4 to 8. Returning true consumes the long
                // press so no click follows it.
                if (position >= 4 && position < mList.size() - 1) {
                    holder.iv_delete.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's views once per inflated item; the outer adapter reads and writes these
     * fields directly on every bind.
     */
    class ActionHolder extends RecyclerView.ViewHolder {
        private RelativeLayout ll_root;
        private ImageView iv_action;
        private ImageView iv_delete;
        private TextView tv_mark;
        private TextView tv_action_name;

        public ActionHolder(View itemView) {
            super(itemView);

            ll_root = (RelativeLayout) itemView.findViewById(R.id.ll_root);
            iv_action = (ImageView) itemView.findViewById(R.id.iv_action);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            tv_mark = (TextView) itemView.findViewById(R.id.tv_mark);
            tv_action_name = (TextView) itemView.findViewById(R.id.tv_action_name);
        }
    }

}
