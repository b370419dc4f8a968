/*
 * Shows task execution times for the superviseId passed in the intent. onCreate hands the id to
 * obtainData, which fetches a TaskTime from factAssiTimeSTE, and onNext passes it to the layout
 * through setTask so the data binding fills the views. The request runs on the io scheduler and
 * delivers on the main thread. Its subscription is kept so that onDestroy can cancel it.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.TaskTime;
import com.bm.rt.factorycheck.databinding.ActivityTaskExecuteInfoBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskExecuteInfoActivity extends BaseActivity<ActivityTaskExecuteInfoBinding> {
    /**
     * Assigned by obtainData, which onCreate always calls, so onDestroy finds it set.
     */
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_execute_info);
        showContentView();
        setTitle("任务执行信息");
        String superviseId = getIntent().getStringExtra("superviseId");
        obtainData(superviseId);
    }

    private void obtainData(String superviseId) {
        Map<String,String> params=new HashMap<>();
        params.put("superviseId",superviseId);
        showProgress();
        mSubscription = RetrofitHelper.getInstance().getHttpClient().factAssiTimeSTE(params)
                .compose(RxHelper.<TaskTime>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskTime>() {
                    @Override
                    public void onCompleted() {
                        // Rx ends with either onCompleted or onError, so both dismiss the progress
                        // indicator.
                        dismissProgress();
                    }
                    @Override
                    public void onError(Throwable e) {
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            // A throwable that is not an ApiException fails the cast and falls
                            // through to the generic network toast.
                            ApiException apiException = (ApiException) e;
                            ToastUtils.showToast(apiException.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(TaskExecuteInfoActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onNext(TaskTime taskTime) {
                        bindingView.setTask(taskTime);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first stops a request that is still running from calling onNext or onError
        // on a destroyed activity.
        mSubscription.unsubscribe();
        super.onDestroy();
    }
}
