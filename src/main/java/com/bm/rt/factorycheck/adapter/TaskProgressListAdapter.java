/*
 * Draws a vertical timeline of TaskProgress.TaskFragment entries. Each row shows the fragment's
 * date split into a year line and a month/day line, its title, and a tv_check link that opens a
 * detailed result screen. Styling depends only on position: the first row gets yellow styling and
 * hides its top connector, and later rows get blue styling. The last row hides its bottom
 * connector and view_excess so the line ends at the final circle. The superviseId given at
 * construction goes to whichever result screen a link opens, so every row refers to the same
 * supervision record.
 */
package com.bm.rt.factorycheck.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.activity.FactoryCheckDetailResultActivity;
import com.bm.rt.factorycheck.activity.SimpleCheckDetailResultActivity;
import com.bm.rt.factorycheck.bean.TaskProgress;
import com.bm.rt.factorycheck.bean.TaskStatus;
import com.bm.rt.factorycheck.utils.Util;

import java.util.List;

/**
 * 进度列表Adapter
 */
public class TaskProgressListAdapter extends RecyclerView.Adapter<TaskProgressListAdapter.TaskProgressListHolder> {
    private Context mContext;
    private List<TaskProgress.TaskFragment> mList;
    /**
     * Shared by all rows and sent as the superviseId extra whichever row's link is tapped.
     */
    private String mSuperviseId;

    /**
     * The list is kept by reference, so changes the caller makes to it appear once the adapter is
     * notified.
     */
    public TaskProgressListAdapter(Context context, List<TaskProgress.TaskFragment> list, String superviseId) {
        mContext = context;
        mList = list;
        mSuperviseId = superviseId;
    }

    @Override
    public TaskProgressListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_task_progress_list, parent, false);
        return new TaskProgressListHolder(convertView);
    }

    @Override
    public void onBindViewHolder(TaskProgressListHolder holder, int position) {
        // The fragment is final so the click listener created below can capture it. Each bind
        // replaces the previous listener, so a recycled row always opens the screen for its
        // current fragment.
        final TaskProgress.TaskFragment taskFragment = mList.get(position);
        // A time of zero or less counts as no date, and both text views are cleared so a recycled
        // row does not keep an older date.
        if (taskFragment.time > 0) {
            // The formatted date from Util.getDateTime1 is split on slashes and three pieces are
            // read: for a result of the form A/B/C, tv_year shows A and tv_date shows B/C.
            String[] sourceDate = Util.getDateTime1(taskFragment.time).split("/");
            if (sourceDate.length > 0) {
                holder.tv_year.setText(sourceDate[0]);
                holder.tv_date.setText(sourceDate[1] + "/" + sourceDate[2]);
            }
        } else {
            holder.tv_year.setText("");
            holder.tv_date.setText("");
        }
        // TextUtils.isEmpty also treats a null type as empty and hides the link. Visibility is set
        // on every bind because rows are recycled.
        if (TextUtils.isEmpty(taskFragment.type)) {
            holder.tv_check.setVisibility(View.GONE);
        } else {
            holder.tv_check.setVisibility(View.VISIBLE);
        }
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //1 为工厂检查、2为简单检查
                if (TextUtils.equals("1", taskFragment.type)) {
                    // Both target screens receive the same two extras, and isFormCheck is always
                    // true when opened from this list.
                    Intent intent = new Intent(mContext, FactoryCheckDetailResultActivity.class);
                    intent.putExtra("superviseId", mSuperviseId);
                    intent.putExtra("isFormCheck", true);
                    mContext.startActivity(intent);
                } else if (TextUtils.equals("2", taskFragment.type)) {
                    Intent intent = new Intent(mContext, SimpleCheckDetailResultActivity.class);
                    intent.putExtra("superviseId", mSuperviseId);
                    intent.putExtra("isFormCheck", true);
                    mContext.startActivity(intent);
                }
            }
        });
        holder.tv_content.setText(taskFragment.title);
        // Row 0 is the highlighted head of the timeline. Its top connector is made INVISIBLE
        // rather than GONE, so it still takes up space and the circle stays aligned with the rows
        // below.
        if (position == 0) {
            holder.view_top.setVisibility(View.INVISIBLE);
            holder.rl_circle.setBackgroundResource(R.drawable.yellow_ball);
            holder.tv_date.setTextColor(mContext.getResources().getColor(R.color.text_black));
            holder.tv_year.setTextColor(mContext.getResources().getColor(R.color.text_black));
            holder.ll_content.setBackgroundResource(R.drawable.shape_yellow_twig);
            holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.text_black));
            holder.tv_check.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            holder.view_top.setVisibility(View.VISIBLE);
            holder.rl_circle.setBackgroundResource(R.drawable.blue_ball);
            holder.tv_date.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_year.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.ll_content.setBackgroundResource(R.drawable.shape_blue_twig);
            holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_check.setTextColor(mContext.getResources().getColor(R.color.text_yellow));
        }
        // With a single item, position 0 is also the last, so that row gets both the yellow head
        // styling and the hidden bottom connector.
        if (position == mList.size() - 1) {
            holder.view_bottom.setVisibility(View.INVISIBLE);
            holder.view_excess.setVisibility(View.INVISIBLE); //遮盖最后一个Item圆圈下方尾部没用的竖线
        } else {
            holder.view_bottom.setVisibility(View.VISIBLE);
            holder.view_excess.setVisibility(View.VISIBLE); //遮盖最后一个Item圆圈下方尾部没用的竖线
        }
    }

    private String getContent(TaskStatus taskStatus, boolean isFirst, TaskProgressListHolder holder) {
        String content = null;
        //任务下达
        if (TextUtils.equals(taskStatus.statusName, "任务下达")) {
            holder.tv_check.setVisibility(View.GONE);
            if (isFirst) {
                content = "检查任务已下达。";
            } else {
                content = "任务已下达，待安排检查组";
            }
        } else if (TextUtils.equals(taskStatus.statusName, "安排检查组")) {
            holder.tv_check.setVisibility(View.GONE);
            if (isFirst) {
                content = "已安排检查组。";
            } else {
                content = "已安排检查组，任务待执行。";
            }
        } else if (TextUtils.equals(taskStatus.statusName, "计划检查执行")) {
            holder.tv_check.setVisibility(View.GONE);
            if (isFirst) {
                content = "已完成现场检查";
            } else {
                content = "计划2016-02-20现场验证";
            }
        } else if (TextUtils.equals(taskStatus.statusName, "上报检查结果")) {
            holder.tv_check.setVisibility(View.VISIBLE);
            content = "检查组已上报检查结果";
        } else if (TextUtils.equals(taskStatus.statusName, "抽样检查报告")) {
            holder.tv_check.setVisibility(View.VISIBLE);
            content = "抽样检查报告已上传";
        } else if (TextUtils.equals(taskStatus.statusName, "完成现场检查")) {
            // no content for this status
        } else if (TextUtils.equals(taskStatus.statusName, "等待接收整改资料")) {
            holder.tv_check.setVisibility(View.GONE);
            if (isFirst) {
                content = "检查组已收到整改资料，报认证中心评价";
            } else {
                content = "等待接收整改资料";
            }
        } else if (TextUtils.equals(taskStatus.statusName, "工厂检查资料评价中")) {
            holder.tv_check.setVisibility(View.GONE);
            content = "工厂检查资料评价进行中";
        } else if (TextUtils.equals(taskStatus.statusName, "工厂检查评价完毕")) {
            holder.tv_check.setVisibility(View.GONE);
            if (taskStatus.status == 1) {
                content = "工厂检查资料评价，已通过。工厂检查任务结束。";
            } else if (taskStatus.status == 2) {
                content = "工厂检查资料评价，未通过。若有疑仪请致电所属分中心。";
            }
        } else if (TextUtils.equals(taskStatus.statusName, "下达计划现场检查验证")) {
            holder.tv_check.setVisibility(View.GONE);
            if (isFirst) {
                content = "已完成现场验证";
            } else {
                content = "计划2016-02-20现场验证";
            }
        } else if (TextUtils.equals(taskStatus.statusName, "上报现场检查结果")) {
            if (taskStatus.status == 1) {
                holder.tv_check.setVisibility(View.VISIBLE);
                content = "检查组已上报检查结果，工厂检查任务结束。";
            } else if (taskStatus.status == 2) {
                holder.tv_check.setVisibility(View.GONE);
                content = "现场验证完毕，未通过。若有疑仪请致电所属分中心。";
            }
        }
        return content;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since its size is read directly
        // here.
        return mList.size();
    }

    /**
     * Holds the row's views, looked up once per holder. onBindViewHolder sets every one of them on
     * each bind, because holders are reused across positions.
     */
    class TaskProgressListHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        View view_top;
        View view_bottom;
        View view_excess;
        TextView tv_date;
        TextView tv_year;
        TextView tv_check;
        TextView tv_content;
        RelativeLayout rl_circle;

        public TaskProgressListHolder(View itemView) {
            super(itemView);
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
            view_top = itemView.findViewById(R.id.view_top);
            view_bottom = itemView.findViewById(R.id.view_bottom);
            view_excess = itemView.findViewById(R.id.view_excess);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_year = (TextView) itemView.findViewById(R.id.tv_year);
            tv_check = (TextView) itemView.findViewById(R.id.tv_check);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            rl_circle = (RelativeLayout) itemView.findViewById(R.id.rl_circle);
        }
    }
}
