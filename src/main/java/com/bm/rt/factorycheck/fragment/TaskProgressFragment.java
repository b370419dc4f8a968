/*
 * Shows one factory's supervision tasks, either initial inspections ("INSPECT") or supervision
 * tasks ("TRACE"), with a header for the current task and a child list of its progress entries.
 * obtainTaskList fetches the tasks for the current type on a background thread, keeps the ones not
 * yet flagged, orders the ended ones first and picks one to show. setStatus fills the header and
 * buttons from the task's status codes and then passes the task's entries, newest first, to
 * TaskProgressListFragment. The tabs in onClick switch mAppraiseType and refetch, and
 * TaskListActivity can return a different task through onActivityResult.
 */
package com.bm.rt.factorycheck.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.activity.EvaluateActivity;
import com.bm.rt.factorycheck.activity.FactoryContactsActivity;
import com.bm.rt.factorycheck.activity.SampleDetectionDetailActivity;
import com.bm.rt.factorycheck.activity.TaskListActivity;
import com.bm.rt.factorycheck.app.Constants;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseFragment;
import com.bm.rt.factorycheck.bean.TaskProgress;
import com.bm.rt.factorycheck.databinding.FragmentTaskProgressBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;
import com.bm.rt.factorycheck.widget.DialogManger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Works through shared fields: taskProgress is the task on screen, taskList is the last filtered
 * result and mAppraiseType is the selected tab. onNext, onActivityResult and onClick all read or
 * replace them on the main thread.
 */
public class TaskProgressFragment extends BaseFragment<FragmentTaskProgressBinding> implements View.OnClickListener {

    /**
     * Child fragment created in onActivityCreated. judgeStatus hands it the progress entries, so
     * it must exist before the first fetch returns.
     */
    private TaskProgressListFragment fragment;
    /**
     * Task currently on screen, or null until a fetch finds one. onClick uses it to build the
     * extras for the evaluate, contacts and sample screens.
     */
    private TaskProgress taskProgress;
    /**
     * Holds the filtered and ordered tasks. Its first element is the one displayed after a fetch,
     * unless the task displayed before is still among them.
     */
    private LinkedList<TaskProgress> taskList = new LinkedList<>();

    @Override
    public int setContent() {
        return R.layout.fragment_task_progress;
    }

    /**
     * Either "INSPECT" or "TRACE". It sets the request parameter, the filter in onNext, the codes
     * that checkCommit and setStatus treat as ended, and the "type" extra sent to
     * EvaluateActivity.
     */
    private String mAppraiseType = "INSPECT";
    private CompositeSubscription mSubscriptions = new CompositeSubscription();//视图销毁时取消未完成的请求

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Adds the child list fragment and highlights the "INSPECT" tab to match the default
        // mAppraiseType. The data itself is loaded later, in onStart.
        super.onActivityCreated(savedInstanceState);
        showLoading();
        showContentView();
        fragment = new TaskProgressListFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_task_content, fragment).commit();
        bindingView.tvInit.setOnClickListener(this);
        bindingView.tvSupervision.setOnClickListener(this);
        bindingView.tvCheckGroup.setOnClickListener(this);
        bindingView.tvSampleDetection.setOnClickListener(this);
        bindingView.tvCode.setOnClickListener(this);
        bindingView.tvInit.setBackgroundResource(R.drawable.blue_circle_bg);
        bindingView.tvSupervision.setBackgroundDrawable(null);
    }

    @Override
    public void onStart() {
        // Refetches each time the fragment starts again, for example on return from any activity
        // opened in onClick.
        super.onStart();
        obtainTaskList();
    }

    /**
     * Sends the request for the current factory and type, then rebuilds taskList and the screen in
     * onNext. A progress indicator is shown here and closed in onCompleted or onError.
     */
    public void obtainTaskList() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        // Assumes a current user with a current factory is set; the factory id is the only key of
        // the request besides the type.
        params.put("factId", MyApp.getInstance().getCurrentUser().currentFactory.FACT_ID);
        params.put("appraiseType", mAppraiseType);
        // The request runs on the io scheduler and the callbacks on the main thread, so they can
        // touch bindingView. Keeping the subscription in mSubscriptions lets onDestroyView cancel
        // it before the views are gone.
        mSubscriptions.add(RetrofitHelper.getInstance().getHttpClient().assiSupe(params).compose(RxHelper.<List<TaskProgress>>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TaskProgress>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If e is not an ApiException, the cast throws, and the catch shows the
                        // generic network toast instead of the server message.
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(getActivity(), "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<TaskProgress> taskProgresses) {
                        taskList.clear();
                        List<TaskProgress> tempList = new ArrayList<>();
                        for (int i = 0; i < taskProgresses.size(); i++) {
                            TaskProgress taskProgress = taskProgresses.get(i);
                            // A task passes only if both isFly and isComment are 0; all others are
                            // left out of taskList and of the task picker.
                            if (taskProgress.isFly == 0 && taskProgress.isComment == 0) {
                                tempList.add(taskProgress);
                            }
                        }
                        // finished tasks of the current type are moved to the front
                        int finished = 0;
                        for (int i = tempList.size(); i > 0; i--) {
                            // Walking backwards, addFirst keeps finished tasks in their server
                            // order, and adding each other task right after them keeps theirs.
                            // Example: tempList [A, B, C] with A and C finished gives C, then
                            // [C, B], then [A, C, B].
                            TaskProgress taskProgress = tempList.get(i - 1);
                            // With any other type value nothing is added, and the empty state is
                            // shown.
                            if (TextUtils.equals("INSPECT", mAppraiseType)) {
                                // These two codes are the ones setStatus labels as ended for
                                // "INSPECT" and the ones checkCommit accepts, so the tasks put
                                // first are the ones that open the comment dialog.
                                if (TextUtils.equals("103007", taskProgress.superviseStutas)
                                        || TextUtils.equals("103008", taskProgress.superviseStutas)) {
                                    taskList.addFirst(taskProgress);
                                    finished++;
                                } else {
                                    taskList.add(finished, taskProgress);
                                }
                            } else if (TextUtils.equals("TRACE", mAppraiseType)) {
                                // For "TRACE" the ended codes are 103005 and 103006, which
                                // "INSPECT" still treats as in progress.
                                if (TextUtils.equals("103005", taskProgress.superviseStutas)
                                        || TextUtils.equals("103006", taskProgress.superviseStutas)) {
                                    taskList.addFirst(taskProgress);
                                    finished++;
                                } else {
                                    taskList.add(finished, taskProgress);
                                }
                            }
                        }
                        if (taskList.size() > 0) {
                            bindingView.rlNoTask.setVisibility(View.GONE);
                            bindingView.flTaskContent.setVisibility(View.VISIBLE);
                            // The first task is shown, unless the task shown before (as picked in
                            // TaskListActivity) is still in the list: that one stays shown.
                            TaskProgress shown = taskProgress;
                            taskProgress = taskList.getFirst();
                            for (TaskProgress task : taskList) {
                                // Matches on superviseId, not on the object, because each fetch
                                // brings new instances. If two tasks share that id, the later one
                                // in taskList wins.
                                if (shown != null && TextUtils.equals(task.superviseId, shown.superviseId)) {
                                    taskProgress = task;
                                }
                            }
                            if (checkCommit(taskProgress)) {
                                // The dialog gets this fragment as its click listener, and its
                                // tv_comment click is handled in onClick. It opens every time a
                                // fetch returns with a finished task shown.
                                DialogManger.getInstance().showNeedComment(getActivity(), TaskProgressFragment.this);
                            }
                            // The binding is given the task before setStatus runs, so the bound
                            // fields and the status texts come from the same task.
                            bindingView.setTask(taskProgress);
                            setStatus(taskProgress);
                        } else {
                            // With no tasks, the header texts are reset and every action button is
                            // hidden. Without this, the last task's number and buttons would stay
                            // on screen after switching tabs.
                            bindingView.rlNoTask.setVisibility(View.VISIBLE);
                            bindingView.flTaskContent.setVisibility(View.GONE);
                            bindingView.tvCode.setText("任务编号：暂无");
                            bindingView.tvStatus.setText("任务阶段：暂无");
                            bindingView.tvCheckGroup.setVisibility(View.GONE);
                            bindingView.tvSampleDetection.setVisibility(View.GONE);
                            bindingView.rlEvaluate.setVisibility(View.GONE);
                            // For a type other than the two known ones, tvNoTask keeps whatever
                            // text it had.
                            if (TextUtils.equals(mAppraiseType, "INSPECT")) {
                                bindingView.tvNoTask.setText("贵企业尚无追踪的初始任务");
                            } else if (TextUtils.equals(mAppraiseType, "TRACE")) {
                                bindingView.tvNoTask.setText("贵企业尚无追踪的监督任务");
                            }
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // clear() unsubscribes the pending request but leaves the CompositeSubscription usable, so
        // a fetch after the view is recreated can still be added to it.
        mSubscriptions.clear();
        super.onDestroyView();
    }

    /**
     * True only when the task has one of the ended codes of the current type. For example, "TRACE"
     * with 103005 gives true, while "INSPECT" with 103005 gives false. Any other type always gives
     * false.
     */
    private boolean checkCommit(TaskProgress taskProgress) {
        return TextUtils.equals("INSPECT", mAppraiseType) ?
                TextUtils.equals("103007", taskProgress.superviseStutas) || TextUtils.equals("103008", taskProgress.superviseStutas) :
                (TextUtils.equals("TRACE", mAppraiseType) && (TextUtils.equals("103005", taskProgress.superviseStutas) || TextUtils.equals("103006", taskProgress.superviseStutas)));
    }

    /**
     * Branches first on mAppraiseType, then on assignState, then on superviseStutas. A combination
     * that matches no branch leaves the header texts and button visibility as the previous task
     * set them. The progress list is rebuilt in every case.
     */
    private void setStatus(TaskProgress taskProgress) {

        if (TextUtils.equals("INSPECT", mAppraiseType)) {

            if (TextUtils.equals("104001", taskProgress.assignState)) {

                if (TextUtils.equals("103001", taskProgress.superviseStutas)) {
                    bindingView.tvStatus.setText("任务阶段：待安排");
                    bindingView.tvCheckGroup.setVisibility(View.GONE);
                    bindingView.tvSampleDetection.setVisibility(View.GONE);
                    bindingView.rlEvaluate.setVisibility(View.GONE);
                } else if (TextUtils.equals("103002", taskProgress.superviseStutas)
                        || TextUtils.equals("103003", taskProgress.superviseStutas)
                        || TextUtils.equals("103004", taskProgress.superviseStutas)
                        || TextUtils.equals("103005", taskProgress.superviseStutas)
                        || TextUtils.equals("103006", taskProgress.superviseStutas)) {
                    bindingView.tvStatus.setText("任务阶段：进行中");
                    bindingView.tvCheckGroup.setVisibility(View.VISIBLE);
                    // The sample detection button appears only when the task has a
                    // supSamTestHouse, which onClick passes on as the "data" extra.
                    if (taskProgress.supSamTestHouse == null) {
                        bindingView.tvSampleDetection.setVisibility(View.GONE);
                    } else {
                        bindingView.tvSampleDetection.setVisibility(View.VISIBLE);
                    }
                    bindingView.rlEvaluate.setVisibility(View.GONE);
                } else if (TextUtils.equals("103007", taskProgress.superviseStutas)
                        || TextUtils.equals("103008", taskProgress.superviseStutas)) {
                    bindingView.tvStatus.setText("任务阶段：工厂检查任务结束");
                    bindingView.tvCheckGroup.setVisibility(View.GONE);
                    bindingView.tvSampleDetection.setVisibility(View.GONE);
                    bindingView.rlEvaluate.setVisibility(View.VISIBLE);
                    // An isComment of 1 shows the already-evaluated text. Only 0 attaches the
                    // click that opens EvaluateActivity; any other value does neither.
                    if (taskProgress.isComment == 1) {
                        bindingView.tvEvaluate.setText("工厂检查任务已评价");
                    } else if (taskProgress.isComment == 0) {
                        bindingView.tvEvaluate.setOnClickListener(this);
                    }
                }
            } else if (TextUtils.equals("104002", taskProgress.assignState)) {
                bindingView.tvStatus.setText("任务阶段：异常");
                bindingView.tvCheckGroup.setVisibility(View.GONE);
                bindingView.rlEvaluate.setVisibility(View.GONE);
                bindingView.tvSampleDetection.setVisibility(View.GONE);
            } else if (TextUtils.equals("104003", taskProgress.assignState)) {
                bindingView.tvStatus.setText("任务阶段：撤销");
                bindingView.tvCheckGroup.setVisibility(View.GONE);
                bindingView.rlEvaluate.setVisibility(View.GONE);
                bindingView.tvSampleDetection.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("TRACE", mAppraiseType)) {
            // Same mapping as "INSPECT", except that 103005 and 103006 count as ended here, not as
            // in progress.
            if (TextUtils.equals("104001", taskProgress.assignState)) {

                if (TextUtils.equals("103001", taskProgress.superviseStutas)) {
                    bindingView.tvStatus.setText("任务阶段：待安排");
                    bindingView.tvCheckGroup.setVisibility(View.GONE);
                    bindingView.tvSampleDetection.setVisibility(View.GONE);
                    bindingView.rlEvaluate.setVisibility(View.GONE);
                } else if (TextUtils.equals("103002", taskProgress.superviseStutas)
                        || TextUtils.equals("103003", taskProgress.superviseStutas)
                        || TextUtils.equals("103004", taskProgress.superviseStutas)) {
                    bindingView.tvStatus.setText("任务阶段：进行中");
                    bindingView.tvCheckGroup.setVisibility(View.VISIBLE);
                    if (taskProgress.supSamTestHouse == null) {
                        bindingView.tvSampleDetection.setVisibility(View.GONE);
                    } else {
                        bindingView.tvSampleDetection.setVisibility(View.VISIBLE);
                    }
                    bindingView.rlEvaluate.setVisibility(View.GONE);
                } else if (TextUtils.equals("103005", taskProgress.superviseStutas)
                        || TextUtils.equals("103006", taskProgress.superviseStutas)) {
                    bindingView.tvStatus.setText("任务阶段：工厂检查任务结束");
                    bindingView.tvCheckGroup.setVisibility(View.GONE);
                    bindingView.tvSampleDetection.setVisibility(View.GONE);
                    bindingView.rlEvaluate.setVisibility(View.VISIBLE);
                    if (taskProgress.isComment == 1) {
                        bindingView.tvEvaluate.setText("工厂检查任务已评价");
                    } else if (taskProgress.isComment == 0) {
                        bindingView.tvEvaluate.setOnClickListener(this);
                    }
                }
            } else if (TextUtils.equals("104002", taskProgress.assignState)) {
                bindingView.tvStatus.setText("任务阶段：异常");
                bindingView.tvCheckGroup.setVisibility(View.GONE);
                bindingView.rlEvaluate.setVisibility(View.GONE);
                bindingView.tvSampleDetection.setVisibility(View.GONE);
            } else if (TextUtils.equals("104003", taskProgress.assignState)) {
                bindingView.tvStatus.setText("任务阶段：撤销");
                bindingView.tvCheckGroup.setVisibility(View.GONE);
                bindingView.rlEvaluate.setVisibility(View.GONE);
                bindingView.tvSampleDetection.setVisibility(View.GONE);
            }
        }

        // Runs after every status branch, including those that match nothing, so the child list
        // always follows the task passed in.
        generateTaskStatusList(taskProgress);
    }

    /**
     * Sorts taskProgress.list in place, so the task object itself is reordered; the list must not
     * be null.
     */
    private void generateTaskStatusList(TaskProgress taskProgress) {
        Collections.sort(taskProgress.list, new Comparator<TaskProgress.TaskFragment>() {
            @Override
            public int compare(TaskProgress.TaskFragment o1, TaskProgress.TaskFragment o2) {
                // Returns the sign of the difference rather than casting the long to int, which
                // could drop the high bits. For example, times 7 and 3 give 4, so the result is 1
                // and 3 sorts first.
                long result = o1.time - o2.time;
                if (result > 0) {
                    return 1;
                } else if (result < 0) {
                    return -1;
                }
                return 0;
            }
        });
        judgeStatus(taskProgress.list);
    }

    private void judgeStatus(List<TaskProgress.TaskFragment> taskStatusList) {
        // After the ascending sort, reversing puts the newest entry first. For example, times [5,
        // 2, 9] sort to [2, 5, 9] and are shown as [9, 5, 2].
        Collections.reverse(taskStatusList);
        // Takes the id from the taskProgress field, not from the list's owner. Both callers of
        // setStatus pass that field, so the two match.
        fragment.setData(taskStatusList, taskProgress.superviseId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code:
                // Opens the task picker with the current filtered list. The chosen task comes back
                // in onActivityResult under request code Constants.FOR_RESULT.
                Intent intent = new Intent(getActivity(), TaskListActivity.class);
                // Copies taskList into an ArrayList in its current order, with ended tasks first,
                // and passes it as a Serializable extra.
                List<TaskProgress> resultList = new ArrayList<>();
                for (int i = 0; i < taskList.size(); i++) {
                    resultList.add(taskList.get(i));
                }
                intent.putExtra("taskList", (Serializable) resultList);
                startActivityForResult(intent, Constants.FOR_RESULT);
                break;

            case R.id.tv_evaluate://工厂检查评价
            case R.id.tv_comment:
                // Reached from the header button or from the need-comment dialog opened in onNext.
                // The dialog is closed first so it is not still open on return.
                if (DialogManger.getInstance().mDialog.isShowing()) {
                    DialogManger.getInstance().dismiss();
                }
                Intent evaluateIntent = new Intent(getActivity(), EvaluateActivity.class);
                // Sends the shown task and the current type. After EvaluateActivity closes,
                // onStart refetches the list.
                evaluateIntent.putExtra("taskProgress", taskProgress);
                evaluateIntent.putExtra("type", mAppraiseType);
                startActivity(evaluateIntent);
                break;
            case R.id.tv_check_group:
                Intent contactsIntent = new Intent(getActivity(), FactoryContactsActivity.class);
                contactsIntent.putExtra("title", "检查员详情");
                // The contacts screen gets only the task's superviseId and a fixed title.
                contactsIntent.putExtra("superviseId", taskProgress.superviseId);
                startActivity(contactsIntent);
                break;
            case R.id.tv_sample_detection:
                Intent sampleIntent = new Intent(getActivity(), SampleDetectionDetailActivity.class);
                // Both extras come from the shown task. This button is visible only when
                // supSamTestHouse is not null.
                sampleIntent.putExtra("list", (Serializable) taskProgress.sampleFormList);
                sampleIntent.putExtra("data", taskProgress.supSamTestHouse);
                startActivity(sampleIntent);

                break;
            case R.id.tv_init:
                // Set before fetching, because both the request and the result handler read
                // mAppraiseType.
                mAppraiseType = "INSPECT";
                obtainTaskList();
                // The tab highlight is changed right after the request starts; the list itself
                // changes only when onNext runs.
                bindingView.tvInit.setBackgroundResource(R.drawable.blue_circle_bg);
                bindingView.tvSupervision.setBackgroundDrawable(null);
                break;
            case R.id.tv_supervision:
                // Same as the "INSPECT" tab. Switching type changes which tasks pass the filter
                // and which codes count as ended.
                mAppraiseType = "TRACE";
                obtainTaskList();
                bindingView.tvSupervision.setBackgroundResource(R.drawable.blue_circle_bg);
                bindingView.tvInit.setBackgroundDrawable(null);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a confirmed pick from TaskListActivity. A cancelled pick, or one with no
        // data, leaves the shown task unchanged.
        if (requestCode == Constants.FOR_RESULT && resultCode == Activity.RESULT_OK && data != null) {
            // Replaces the shown task. A later fetch keeps it on screen as long as its superviseId
            // is still in the list, through the lookup in onNext.
            taskProgress = (TaskProgress) data.getSerializableExtra("result");
            bindingView.setTask(taskProgress);
            setStatus(taskProgress);
        }

    }
}
