/*
 * Fetches the inspection group for one supervise id and shows it. onCreate reads the id from the
 * intent and calls obtainData. obtainData sends a single request; its result reaches onNext on the
 * main thread. onNext fills the header through the binding's group variable and fills the person
 * list through a new GroupPersonAdapter. The progress dialog shown before the request is dismissed
 * in onCompleted or onError.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.GroupPersonAdapter;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.CheckGroup;
import com.bm.rt.factorycheck.databinding.ActivityCheckGroupBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 历史检查任务 核查小组：核查机构与检查员
 */
public class CheckGroupActivity extends BaseActivity<ActivityCheckGroupBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_group);
        showContentView();
        setTitle("核查小组");
        // A missing extra gives null, which goes into the request map unchanged, since HashMap
        // accepts null values.
        String superviseId = getIntent().getStringExtra("superviseId");
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 列表在ScrollView内，随页面一起滚动
        bindingView.recyclerView.setNestedScrollingEnabled(false);
        // Runs after setContentView, because onNext writes into bindingView.
        obtainData(superviseId);
    }

    private void obtainData(String superviseId) {
        Map<String, String> params = new HashMap<>();
        params.put("superviseId", superviseId);
        showProgress();
        RetrofitHelper.getInstance().getHttpClient()
                .factAssiPersonInfo(params)
                .compose(RxHelper.<CheckGroup>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckGroup>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            // An error that is not an ApiException fails this cast and falls into
                            // the catch. The catch shows the generic network message, and the
                            // progress dialog has already been dismissed by then.
                            ApiException apiException = (ApiException) e;
                            ToastUtils.showToast(apiException.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(CheckGroupActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(CheckGroup checkGroup) {
                        bindingView.setGroup(checkGroup);
                        // A new adapter is built on each onNext, so a repeated emission replaces
                        // the list instead of adding to it.
                        GroupPersonAdapter adapter = new GroupPersonAdapter(CheckGroupActivity.this, false);
                        adapter.addAll(checkGroup.person);
                        bindingView.recyclerView.setAdapter(adapter);
                    }
                });
    }
}
