/*
 * Shows the certificate codes the server holds for the current factory under one source code,
 * which comes in as the source extra. onCreate starts the request and prepares the adapter. The
 * reply arrives on the main thread and either shows the no-data text or fills and attaches the
 * adapter. A tap opens the detail screen with the same source and the tapped certificate code.
 */
package com.bm.rt.factorycheck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.ExternalQualityFeedback2Adapter;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.databinding.ActivityExteranlQualityFeedback2Binding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.interfaces.OnItemClickListener;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExteranlQualityFeedback2Activity extends BaseActivity<ActivityExteranlQualityFeedback2Binding> implements OnItemClickListener<String> {
    private ExternalQualityFeedback2Adapter adapter;
    /**
     * Set only when a non-empty reply arrives. It is the same list handed to the adapter, so click
     * positions index into it.
     */
    private List<String> mList;
    /**
     * Kept so it can be forwarded to the detail screen along with the chosen code.
     */
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exteranl_quality_feedback2);
        showContentView();
        setTitle("证书列表");
        source = getIntent().getStringExtra("source");

        // The adapter is created after this call. The reply is delivered on the main thread after
        // onCreate returns, so the adapter exists by then.
        obtainData(source);

        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExternalQualityFeedback2Adapter();
        adapter.setOnItemClickListener(this);
    }

    private void obtainData(String source) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("factId", MyApp.getInstance().getCurrentUser().currentFactory.FACT_ID);
        params.put("infoSource", source);
        RetrofitHelper.getInstance().getHttpClient()
                .outBackCredCode(params)
                .compose(RxHelper.<List<String>>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(ExteranlQualityFeedback2Activity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<String> credCodes) {
                        // A null or empty reply hides the list and leaves the adapter unattached.
                        // No item click can then occur, and mList stays null.
                        if (credCodes == null || credCodes.size() == 0) {
                            bindingView.tvNoData.setVisibility(View.VISIBLE);
                            bindingView.recyclerView.setVisibility(View.GONE);
                        } else {
                            mList = credCodes;
                            adapter.addAll(credCodes);
                            bindingView.recyclerView.setAdapter(adapter);
                        }
                    }
                });
    }

    @Override
    public void onClick(String s, int position) {
        // The code is looked up in mList by position rather than taken from s.
        String credCode = mList.get(position);
        Intent intent = new Intent(this, ExteranlQualityFeedbackActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("credCode", credCode);
        startActivity(intent);
    }
}
