/*
 * Lists contacts in one of two modes, chosen by whether the intent carries a superviseId. Without
 * one, factInfoTouch loads the contacts of the current user's current factory into a
 * FactoryContactsAdapter. With one, factAssiPersonInfo loads that supervision's check group
 * persons into a GroupPersonAdapter. Both requests run on an io thread and deliver on the main
 * thread, where the filled adapter is attached to the RecyclerView. The screen title comes from
 * the intent's title extra.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.FactoryContactsAdapter;
import com.bm.rt.factorycheck.adapter.GroupPersonAdapter;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.Casuser;
import com.bm.rt.factorycheck.bean.CheckGroup;
import com.bm.rt.factorycheck.databinding.ActivityFactoryContactsBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FactoryContactsActivity extends BaseActivity<ActivityFactoryContactsBinding> {
    /**
     * Created only in the no-id branch of onCreate and filled by the no-argument obtainData.
     */
    private FactoryContactsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_contacts);
        showContentView();
        String title = getIntent().getStringExtra("title");
        String superviseId = getIntent().getStringExtra("superviseId");
        setTitle(title);
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as having no
        // id.
        if (TextUtils.isEmpty(superviseId)) {
            // Must be created before obtainData runs, because that request's onNext adds the
            // contacts to this adapter.
            mAdapter = new FactoryContactsAdapter(FactoryContactsActivity.this);
            obtainData();
        } else {
            obtainData(superviseId);
        }
    }

    private void obtainData(String superviseId) {
        Map<String, String> params = new HashMap<>();
        params.put("superviseId", superviseId);
        showProgress();
        RetrofitHelper.getInstance().getHttpClient()
                .factAssiPersonInfo(params)
                .compose(RxHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckGroup>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When e is not an ApiException, the failing cast is caught and the
                        // generic network toast is shown instead.
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException apiException = (ApiException) e;
                            ToastUtils.showToast(apiException.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(FactoryContactsActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(CheckGroup checkGroup) {
                        // A new adapter is built from each delivered group and replaces whatever
                        // adapter the list had before.
                        GroupPersonAdapter adapter = new GroupPersonAdapter(FactoryContactsActivity.this, true);
                        adapter.addAll(checkGroup.person);
                        bindingView.recyclerView.setAdapter(adapter);
                    }
                });
    }

    private void obtainData() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        // Takes the factory id from the user held by MyApp, so a current user with a current
        // factory must already be set when this screen opens without an id.
        params.put("factId", MyApp.getInstance().getCurrentUser().currentFactory.FACT_ID);
        RetrofitHelper.getInstance().getHttpClient()
                .factInfoTouch(params)
                .compose(RxHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Casuser>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException apiException = (ApiException) e;
                            ToastUtils.showToast(apiException.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(FactoryContactsActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<Casuser> contacts) {
                        // The adapter created in onCreate is filled first and only then attached
                        // to the list.
                        mAdapter.addAll(contacts);
                        bindingView.recyclerView.setAdapter(mAdapter);
                    }
                });
    }
}
