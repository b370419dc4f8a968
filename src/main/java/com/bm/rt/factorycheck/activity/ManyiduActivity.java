/*
 * Shows the current user's satisfaction-survey question list in a RecyclerView and reloads it from
 * the server each time the screen starts. obtainList sends the userId, runs the request on an io
 * thread and handles the result on the main thread. It then shows either the list or a no-data
 * view.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.ManyiduAdapter;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.ManyiduItem;
import com.bm.rt.factorycheck.databinding.ActivityManyiduBinding;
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

public class ManyiduActivity extends BaseActivity<ActivityManyiduBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manyidu);
        showContentView();
        setTitle("满意度调查");
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        obtainList();
    }

    /**
     * The progress indicator shown here is dismissed in onCompleted on success or in onError on
     * failure.
     */
    private void obtainList() {
        showProgress();
        Map<String,String> map = new HashMap<String,String>();
        map.put("userId",MyApp.getInstance().getCurrentUser().casuser.userId+"");
        RetrofitHelper.getInstance().getHttpClient().questionList(
                map)
                .compose(RxHelper.<List<ManyiduItem>>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ManyiduItem>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // dismissProgress runs before the cast, so it happens on every error. An
                        // error that is not an ApiException fails the cast and falls into the
                        // catch, which shows a generic network-unavailable toast instead of a
                        // server message.
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException  exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        }catch (Exception e2){
                            Toast.makeText(ManyiduActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<ManyiduItem> manyiduItems) {
                        // A null or empty list hides the RecyclerView and shows tvNoData; the old
                        // adapter stays attached but hidden.
                        if (manyiduItems==null|| manyiduItems.size()==0)
                        {
                            bindingView.recyclerView.setVisibility(View.GONE);
                            bindingView.tvNoData.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Every load replaces the previous adapter with a new one, and shows the
                        // list again after an empty load.
                        bindingView.recyclerView.setVisibility(View.VISIBLE);
                        bindingView.tvNoData.setVisibility(View.GONE);
                        bindingView.recyclerView.setAdapter(new ManyiduAdapter(ManyiduActivity.this, manyiduItems));
                    }
                });
    }
}
