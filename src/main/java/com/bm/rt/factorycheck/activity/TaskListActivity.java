/*
 * Shows a list of task progress entries handed in by the caller and returns the one the user taps.
 * onCreate reads the list from the "taskList" extra, fills a TaskListAdapter shown as a vertical
 * list, and registers this activity as its click listener. onClick then puts the chosen item under
 * "result", sets RESULT_OK and closes, so the caller must start this screen for a result to
 * receive the pick.
 */
package com.bm.rt.factorycheck.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.TaskListAdapter;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.TaskProgress;
import com.bm.rt.factorycheck.databinding.ActivityTaskListBinding;
import com.bm.rt.factorycheck.interfaces.OnItemClickListener;

import java.util.List;

/*
 *  任务编号
 */
public class TaskListActivity extends BaseActivity<ActivityTaskListBinding> implements OnItemClickListener<TaskProgress> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        showContentView();
        setTitle("任务编号");

        // The cast is unchecked, so the caller must store a List of TaskProgress under this key.
        final List<TaskProgress> taskList = (List<TaskProgress>) getIntent().getSerializableExtra("taskList");

        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        final TaskListAdapter adapter = new TaskListAdapter();
        adapter.addAll(taskList);
        bindingView.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    @Override
    public void onClick(TaskProgress data, int position) {
        Intent intent=new Intent();
        intent.putExtra("result",data);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
