/*
 * Shows the detail page of one past check, read from the serialized "historyTask" extra. Three
 * tiles open the task execution, check group and check result screens, each given the task's
 * supervise_id as a String "superviseId" extra. The fourth tile opens the check record screen with
 * no extras.
 */
package com.bm.rt.factorycheck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.HistoryTask;
import com.bm.rt.factorycheck.databinding.ActivityHistoryCheckDetailBinding;

/**
 * @ 文件描述:历史核查--详情页面
 */

public class HistoryCheckDetailActivity extends BaseActivity<ActivityHistoryCheckDetailBinding> {

    private HistoryTask historyTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_check_detail);
        showContentView();
        setTitle("详情");
        // There is no null check, so the caller must always supply the "historyTask" extra.
        historyTask = (HistoryTask) getIntent().getSerializableExtra("historyTask");
        bindingView.tvCode.setText(historyTask.assi_code);
        bindingView.rlPurple.setOnClickListener(this);
        bindingView.rlGreen.setOnClickListener(this);
        bindingView.rlYellow.setOnClickListener(this);
        bindingView.rlRed.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_purple:
                //任务执行信息
                Intent taskIntent = new Intent(this, TaskExecuteInfoActivity.class);
                // Prefixing "" turns supervise_id into a String, so the receiving screen reads it
                // as a String extra.
                taskIntent.putExtra("superviseId", "" + historyTask.supervise_id);
                startActivity(taskIntent);
                break;
            case R.id.rl_green:
                //核查小组
                Intent groupIntent = new Intent(this, CheckGroupActivity.class);
                groupIntent.putExtra("superviseId", "" + historyTask.supervise_id);
                startActivity(groupIntent);
                break;
            case R.id.rl_yellow:
                //核查结果
                Intent resultIntent = new Intent(this, FactoryCheckResultActivity.class);
                resultIntent.putExtra("superviseId", "" + historyTask.supervise_id);
                startActivity(resultIntent);
                break;
            case R.id.rl_red:
                // Unlike the other tiles, this one passes no superviseId.
                openActivity(CheckRecordInfoActivity.class);
                break;
        }
    }
}
